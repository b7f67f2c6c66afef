/*
 * Reacts to failed downloads: with BaseFrame.phaseCounter at zero it either retries every recorded
 * failure and returns, or ends the process. The retry is taken without a prompt when the system
 * property restart reads as true; otherwise an OK/Cancel dialog over the login window decides.
 */
package obtator.jclient;

import javax.swing.JOptionPane;

import obtator.download.DownloadManager;
import obtator.download.util.DownloadResult;

/**
 * Asks whether failed downloads should be retried and exits the
 * application otherwise.
 */

class DownloadErrorTask implements Runnable {

    final LoginController owner;

    DownloadErrorTask(LoginController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int phase = BaseFrame.phaseCounter;
        String message = obtator.i18n.LanguageBundles.getString("Obtator_download_error");
        // Holds 1 when restart is set and 0 otherwise; below, a non-zero value is turned into
        // OK_OPTION, so the dialog is skipped.
        int option = obtator.jutils.TextUtils.isTrue(System.getProperty("restart")) ? 1 : 0;
        if (phase == 0) {
            // on restart the retry is taken without asking
            option = option != 0 ? JOptionPane.OK_OPTION : JOptionPane.showConfirmDialog(
                            LoginController.getView(owner).getWindow(), message, "",
                            JOptionPane.OK_CANCEL_OPTION);
        }
        int exitCode = option;
        if (phase == 0) {
            if (exitCode == JOptionPane.OK_OPTION) {
                // Each failed item is retried in turn, and afterwards the task returns without
                // exiting.
                for (DownloadResult result : DownloadManager.getInstance().getFailures()) {
                    DownloadManager.getInstance().retry(result.getItem());
                    if (phase != 0) {
                        return;
                    }
                    if (phase != 0) {
                        break;
                    }
                }
                if (phase == 0) {
                    return;
                }
            }
            // Cancel (2) or a closed dialog (-1) leads here, so the process exits with status 1.
            exitCode = 1;
        }
        System.exit(exitCode);
    }

}
