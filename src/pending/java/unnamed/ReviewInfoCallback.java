/*
 * Callback that, when zzb is delivered, passes its task completion source to the manager's service
 * through finishTask and then logs the event name. The Bundle contents are not read.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ReviewInfoCallback extends InAppReviewCallbackStub {
    public final ReviewClient manager;
    public final TaskCompletionSource taskSource;
    public final ReviewLogger logger;

    public ReviewInfoCallback(ReviewClient manager2, ReviewLogger listener, TaskCompletionSource taskCompletionSource) {
        this.manager = manager2;
        this.logger = listener;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public void zzb(Bundle bundle) {
        BinderClient sessionManagerClient = this.manager.service;
        // When service is null, the task source is left untouched and only the log line runs.
        if (sessionManagerClient != null) {
            sessionManagerClient.finishTask(this.taskSource);
        }
        this.logger.log("onGetLaunchReviewFlowInfo");
    }
}
