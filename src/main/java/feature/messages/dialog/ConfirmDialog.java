package feature.messages.dialog;

import java.awt.Window;

import javax.swing.JOptionPane;

import trader.common.tag.TimeTagLabels;

/**
 * Asks the user to confirm a text.
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    /**
     * @param owner the window the question shows over, null for the screen
     * @return true if the user answered yes
     */
    public static boolean confirm(Window owner, String text) {
        return JOptionPane.showConfirmDialog(owner, text, TimeTagLabels.MESSAGE_TAG.getText(),
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
    }
}
