package feature.error;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns sending of the report on or off from the dialog's tool bar and shows the new state on the
 * toggle button.
 */
class SendReportToggle implements ActionListener {
    final ReportToggleButton button;
    final ReportPanel panel;

    SendReportToggle(ReportToggleButton button, ReportPanel panel) {
        this.button = button;
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        ReportPanel.setSending(panel, !ReportPanel.isSending(panel));
        ReportToggleButton.refreshIcon(button);
    }
}
