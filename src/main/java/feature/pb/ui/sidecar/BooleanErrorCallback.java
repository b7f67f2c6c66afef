/*
 * Shows the message of a failed boolean async call in an error dialog placed over the window that
 * owns the sidecar panel's dialog; a successful result is ignored.
 */
package feature.pb.ui.sidecar;

import veldaren.MessageDialogs;

class BooleanErrorCallback
        implements jutils.async.AsyncCallback<Boolean> {
    final PartitionLoadCallback owner;

    BooleanErrorCallback(PartitionLoadCallback partitionLoadCallback) {
        this.owner = partitionLoadCallback;
    }

    @Override
    public void onSuccess(Boolean result) {
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The owner of the panel's dialog is used as the parent, so the error appears over that
        // window.
        MessageDialogs.showError(this.owner.sidecarPanel.getDialog()
                .getOwner(), throwable.getMessage());
    }

}
