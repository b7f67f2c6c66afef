package obtator.autoupdate;

import javax.swing.JOptionPane;

import obtator.i18n.LanguageBundles;
import obtator.jutils.Logging;

/**
 * Helper to start an update check logic.
 */
public class UpdateCheckRunner {

    private UpdateCheckRunner() {
        // hides implicit constructor
    }

    /**
     * Runs the update check logic.
     */
    public static void runUpdateCheck() {
        boolean runUpdateCheckAgain = true;
        // Repeats until a check completes without AutoUpdateException; other exceptions propagate,
        // and only the user's choice ends the retries.
        while (runUpdateCheckAgain) {
            try {
                AutoUpdateServiceHolder.getService().checkForUpdate();
                runUpdateCheckAgain = false;
            } catch (AutoUpdateException e) {
                Logging.logError(e);
                Object[] options = {LanguageBundles.getString("Run_Update_Again"), LanguageBundles.getString("Exit_Application")};
                int n = JOptionPane.showOptionDialog(null, e.getMessage(), LanguageBundles.getString("Update_Error"), JOptionPane.YES_NO_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, options, null);
                // Index 0, Run Update Again, falls through and the loop checks again.
                if (n == -1 || n == 1) {
                    // the dialog is closed or 'Exit Application' is pressed
                    System.exit(0);
                }
            }
        }
    }
}
