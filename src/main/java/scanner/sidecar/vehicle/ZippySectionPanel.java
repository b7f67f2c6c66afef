package scanner.sidecar.vehicle;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import veldaren.zippy.Zippy;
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

    /** Adds a section that folds under the title. */
    void addSection(String title, JComponent content, Zippy.ZippyState state) {
        m_group.addPanel(new FontZippy(this, m_group, title, new ZippySection(content), state, m_view));
    }
}
