/*
 * Reports the outcome of a partition transfer to both the transfer owner's log and ErrorLog: a
 * completion line on success, the exception message on failure.
 */
package pelbetec.privatehk;

import jutils.ErrorLog;
import jutils.async.ResultCallback;

class TransferResultCallback  implements ResultCallback<Boolean>
{
    final TransferCallback transfer;

    TransferResultCallback(TransferCallback transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onSuccess(Boolean result) {
        this.transfer.owner.log().write("Positions transfer completed");
        ErrorLog.log("Positions transfer completed");
    }

    @Override
    public void onFailure(Throwable error) {
        this.transfer.owner.log().write("Positions transfer failure " + error.getMessage());
        ErrorLog.log("Positions transfer failure " + error.getMessage());
    }
}
