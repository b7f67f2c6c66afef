package jhelp;

import javax.swing.SwingUtilities;

/**
 * Runs help commands: each command is a help link, opened in the help browser. Failures go to the
 * application log.
 */
public final class HelpManager {
    private static final HelpManager INSTANCE = new HelpManager();

    private HelpManager() {
    }

    public static HelpManager getInstance() {
        return INSTANCE;
    }

    /** Opens the help link; a link that cannot be opened is logged. */
    public void execute(String command) {
        if (!HelpBrowser.getInstance().open(command)) {
            SwingUtilities.invokeLater(new LogMessageTask(this, "Help could not be opened: " + command));
        }
    }
}
