/*
 * Completes a partition save for a divest check. Both outcomes hand Boolean.TRUE to the check's
 * load task, using forwardResult on success and emitResult on failure. A dialog showing either the
 * saved message or the failure is then queued.
 */
package feature.pb.ui.sidecar;

class PartitionSaveCallback
implements jutils.async.AsyncCallback<feature.partitions.Partition> {
    final DivestOrderCheck owner;

    PartitionSaveCallback(DivestOrderCheck divestOrderCheck) {
        this.owner = divestOrderCheck;
    }

    @Override
    public void onSuccess(feature.partitions.Partition partition) {
        LoadConfigTask.forwardResult(this.owner.task, Boolean.TRUE);
        // The dialog is queued through ErrorLog.invokeLater and is not shown directly inside the
        // callback.
        jutils.ErrorLog.invokeLater(new ErrorMessageTask(this));
    }

    @Override
    public void onFailure(Throwable throwable) {
        LoadConfigTask.emitResult(this.owner.task, Boolean.TRUE);
        jutils.ErrorLog.invokeLater(new SaveFailedMessageTask(this, throwable));
    }

}
