package feature.messages.prompts;

import java.awt.Window;

import javax.swing.JOptionPane;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * Asks whether a saved item is overwritten.
 */
public final class OverwritePrompt {
    private static final ActionTag TEXT = new ActionTag("OVERWRITE_PROMPT");

    private OverwritePrompt() {
    }

    /**
     * @return JOptionPane.YES_OPTION to overwrite, NO_OPTION or CLOSED_OPTION to keep it
     */
    public static int show(Window owner) {
        return JOptionPane.showConfirmDialog(owner, TEXT.getText(), TimeTagLabels.MESSAGE_TAG.getText(),
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    }
}
