/*
 * Job node that links a child job to its parent. When invoked, it casts the cause to Throwable and
 * passes it to onCancel, which calls childJob.parentCancelled with the parent job. childCancelled
 * forwards a child's cause to the parent's cancelChild, and getParent returns that same job.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeOnCancel extends CancellingJobNode implements ParentChildLink {

   public final ChildJobRef childJob;

   public ResumeOnCancel(ChildJobRef childJob) {
      this.childJob = childJob;
   }

   @Override
   public boolean childCancelled(Throwable cause) {
      return getJob().cancelChild(cause);
   }

   @Override
   public Job getParent() {
      return getJob();
   }

   @Override
   public Object invoke(Object o) {
      onCancel((Throwable) o);
      return Unit.INSTANCE;
   }

   @Override
   public void onCancel(Throwable cause) {
      childJob.parentCancelled(getJob());
   }
}
