/*
 * Completes the save of one property value. On success it puts the saved PropertyBounds into the
 * owner's configuration under the owner's key; on failure it only logs an error.
 */
package feature.fyi;

import feature.fyi.lib.communication.ResponseCallback;
import feature.fyi.lib.configuration.PropertyBounds;
import jutils.ErrorLog;

class FyiSaveCallback implements ResponseCallback {
    final PropertyBounds detail;
    final FyiSelectionManager owner;
    
    FyiSaveCallback(final FyiSelectionManager owner, final PropertyBounds detail) {
        super();
        this.owner = owner;
        this.detail = detail;
    }
    
    @Override
    public void onSaved(final int requestId) {
        // The key and configuration are read when the save completes, not when this callback was
        // created.
        FyiSelectionManager.getConfiguration(this.owner).getProperties().put(FyiSelectionManager.getKey(this.owner), this.detail);
    }

    @Override
    public void onSaveFailed(final String message) {
        ErrorLog.logError("Could not save PB change to FYI");
    }
}
