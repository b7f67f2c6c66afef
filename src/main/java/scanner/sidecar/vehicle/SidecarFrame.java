package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The sidecar window beside a scanner window: its panels edit and choose the template that the
 * scanner window runs, and the contents they load go to that window.
 */
public abstract class SidecarFrame extends JDialog implements ScannerView {
    private final DialogManager m_dialogManager = new DialogManager(this);

    private final JPanel m_content = new JPanel(new BorderLayout());

    private final PanelStack m_panels = new PanelStack(m_content);

    protected SidecarFrame(Window owner, String title) {
        super(owner, title);
    }

    /**
     * Opens the template in the sidecar, in the section of the type.
     */
    public abstract void showTemplate(SidecarScannerTemplate template, ZippyType type);

    /** The sidecar's panels: the one on top is shown in the content. */
    public PanelStack getPanelStack() {
        return m_panels;
    }

    /** The part of the sidecar that shows its top panel. */
    public JPanel getContent() {
        return m_content;
    }

    @Override
    public void dispose() {
        ScannerPanel shown = m_panels.peek();
        if (shown != null) {
            shown.removeListeners();
        }
        super.dispose();
    }

    /** Shows the dialogs that the sidecar's panels open, beside the sidecar. */
    public DialogManager getDialogManager() {
        return m_dialogManager;
    }
}
