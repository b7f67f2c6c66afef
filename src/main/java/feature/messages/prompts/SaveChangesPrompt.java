package feature.messages.prompts;

import java.awt.Window;

import javax.swing.JOptionPane;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * Asks whether the changes of a window are saved before it closes.
 */
public final class SaveChangesPrompt {
    private static final ActionTag TEXT = new ActionTag("SAVE_CHANGES_PROMPT");

    private SaveChangesPrompt() {
    }

    /**
     * @return JOptionPane.YES_OPTION to save, NO_OPTION to drop the changes, CANCEL_OPTION or
     *         CLOSED_OPTION to keep the window open
     */
    public static int show(Window owner) {
        return JOptionPane.showConfirmDialog(owner, TEXT.getText(), TimeTagLabels.MESSAGE_TAG.getText(),
            JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
    }
}
