/*
 * Ignores a successful result and shows any failure as a warning over the panel, as the error
 * label followed by the error's message.
 */
package feature.pb.ui.sidecar;

import javax.swing.JOptionPane;
import jutils.ErrorLog;
import jutils.async.ResultListener;
import trader.common.tag.TimeTagLabels;

class ErrorReportingCallback implements ResultListener<Boolean> {
    final BacktestingToolPanel panel;

    ErrorReportingCallback(BacktestingToolPanel backtestingToolPanel) {
        this.panel = backtestingToolPanel;
    }

    @Override
    public void onSuccess(Boolean result) {
    }

    @Override
    public void onFailure(Throwable error) {
        ErrorLog.showMessage(this.panel, TimeTagLabels.ERROR_LABEL.getText() + ": " + error.getMessage(), JOptionPane.WARNING_MESSAGE, true);
    }
}
