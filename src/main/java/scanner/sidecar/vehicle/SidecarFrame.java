package scanner.sidecar.vehicle;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * The sidecar window beside a scanner window: its panels edit and choose the template that the
 * scanner window runs, and the contents they load go to that window.
 */
public abstract class SidecarFrame extends JDialog implements ScannerView {
    private final DialogManager m_dialogManager = new DialogManager(this);

    protected SidecarFrame(Window owner, String title) {
        super(owner, title);
    }

    /**
     * Opens the template in the sidecar, in the section of the type.
     */
    public abstract void showTemplate(SidecarScannerTemplate template, ZippyType type);

    /** Shows the dialogs that the sidecar's panels open, beside the sidecar. */
    public DialogManager getDialogManager() {
        return m_dialogManager;
    }
}
