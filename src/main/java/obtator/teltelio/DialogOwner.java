package obtator.teltelio;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * A login dialog that is laid out again on the Swing thread after its content changed.
 */
public class DialogOwner {
    private final Window m_dialog;

    public DialogOwner(Window dialog) {
        m_dialog = dialog;
    }

    public void refreshLater() {
        SwingUtilities.invokeLater(new DialogOwnerTask(this));
    }

    static void refresh(DialogOwner owner) {
        owner.m_dialog.validate();
        owner.m_dialog.repaint();
    }
}
