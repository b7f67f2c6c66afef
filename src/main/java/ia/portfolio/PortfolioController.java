package ia.portfolio;

import javax.swing.JOptionPane;


/**
 * Decides for a portfolio frame whether it may close: never while a save is running, and an
 * edited portfolio only when the user confirms.
 */
abstract class PortfolioController {
    final AbstractPortfolioFrame frame;
    private volatile boolean saving;

    PortfolioController(AbstractPortfolioFrame frame) {
        this.frame = frame;
    }

    void setSaving(boolean saving) {
        this.saving = saving;
    }

    boolean isVetoed() {
        return saving;
    }

    /** True when the portfolio is unchanged or the user agrees to close it. */
    boolean confirmClose() {
        if (!frame.isPortfolioEdited())
            return true;
        return JOptionPane.showConfirmDialog(frame, confirmText(), frame.getTitle(),
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
    }

    /** The question asked before an edited portfolio is closed. */
    protected abstract String confirmText();
}
