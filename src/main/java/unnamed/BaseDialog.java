package unnamed;

import android.app.Dialog;

public abstract class BaseDialog extends Dialog {

    protected BaseDialog() {
        // Hands Dialog a null Context rather than one from the caller.
        super(null);
    }

}
