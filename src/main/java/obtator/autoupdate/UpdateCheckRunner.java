package obtator.autoupdate;

import javax.swing.JOptionPane;

import obtator.i18n.Language2;
import obtator.jutils.Log2;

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
                Log2.logError(e);
                Object[] options = {Language2.getString("Run_Update_Again"), Language2.getString("Exit_Application")};
                int n = JOptionPane.showOptionDialog(null, e.getMessage(), Language2.getString("Update_Error"), JOptionPane.YES_NO_OPTION,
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
