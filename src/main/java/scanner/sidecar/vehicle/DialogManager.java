package scanner.sidecar.vehicle;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * Shows the dialogs of a window beside it, one at a time: a dialog that is shown closes the one
 * shown before.
 */
public class DialogManager {
    private final Window m_owner;

    private JDialog m_dialog;

    public DialogManager(Window owner) {
        m_owner = owner;
    }

    public void showDialog(JDialog dialog) {
        if (m_dialog != null && m_dialog != dialog) {
            m_dialog.dispose();
        }
        m_dialog = dialog;
        dialog.pack();
        dialog.setLocation(m_owner.getX() + m_owner.getWidth(), m_owner.getY());
        dialog.setVisible(true);
    }
}
