/*
 * Keeps a KoinScope for the lifetime of a view model. In onCleared it logs and closes the scope if
 * it is still open, then drops the reference.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Holds a scope and closes it when this view model is cleared.
 */
public final class ScopeViewModel extends ViewModel {

    public KoinScope scope;

    public final KoinScope getScope() {
        return this.scope;
    }

    public final void setScope(KoinScope scope) {
        this.scope = scope;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        KoinScope currentScope = this.scope;
        // A null scope or an already closed one is skipped without logging. The field is set to
        // null in every case.
        if (currentScope != null ? currentScope.isOpen() : false) {
            Logger logger = currentScope.getLogger();
            String message = "Closing scope " + this.scope;

            logger.debug(message);
            currentScope.close();
        }

        this.scope = null;
    }
}
