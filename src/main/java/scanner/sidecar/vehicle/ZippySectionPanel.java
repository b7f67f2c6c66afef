package scanner.sidecar.vehicle;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import veldaren.zippy.ZippyGroup;

/**
 * The folding sections of a sidecar panel, in one group, titled in the fonts of the view.
 */
class ZippySectionPanel extends JPanel {
    private final ZippyGroup m_group = new ZippyGroup();

    private final ScannerView m_view;

    ZippySectionPanel(ScannerView view) {
        super(new BorderLayout());
        setOpaque(false);
        m_view = view;
        add(m_group, BorderLayout.CENTER);
    }

    ScannerView getView() {
        return m_view;
    }
}
