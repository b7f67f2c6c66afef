package obtator.feature.welcome;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import obtator.jutils.TimedThread;
import obtator.trader.common.tag.Tags;

/**
 * Ends the program from a window after the user confirmed it.
 */
class ExitHelper {
    final JFrame frame;

    ExitHelper(JFrame frame) {
        this.frame = frame;
    }

    /** Asks for confirmation, then exits on a thread of its own. */
    void exit() {
        int answer = JOptionPane.showConfirmDialog(frame, Tags.EXIT_DIALOG_MSG.getText(),
                Tags.EXIT_DIALOG_TITLE.getText(), JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION)
            new TimedThread(new ExitRunnable(this, frame), "ExitThread").start();
    }
}
