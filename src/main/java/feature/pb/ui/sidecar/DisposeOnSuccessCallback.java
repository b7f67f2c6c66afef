/*
 * Closes the panel's sidecar when an asynchronous boolean result is true and leaves it open when
 * it is false; errors go to ErrorLog.post inside an ErrorReporter.
 */
package feature.pb.ui.sidecar;

import jutils.ErrorLog;
import jutils.async.ResultAdapter;

class DisposeOnSuccessCallback extends ResultAdapter<Boolean> {
    final OpenDialogListener listener;

    DisposeOnSuccessCallback(OpenDialogListener openDialogListener) {
        this.listener = openDialogListener;
    }

    @Override
    public void onResult(Boolean result) {
        if (result.booleanValue()) {
            this.listener.panel.getSidecar().dispose();
        }
    }

    @Override
    public void onError(Throwable error) {
        ErrorLog.post(new ErrorReporter(this, error));
    }
}
