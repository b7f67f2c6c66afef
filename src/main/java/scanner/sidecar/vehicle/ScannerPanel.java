package scanner.sidecar.vehicle;

import feature.font.FontType;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.AppContext;

import scanner.sidecar.SidecarScannerFeature;

/**
 * A panel of the scanner sidecar: a column of sections, separators and links, shown in the
 * sidecar frame of a scanner window.
 */
public class ScannerPanel extends JPanel {
    private final ScannerView m_view;

    public ScannerPanel(String title, ScannerView view) {
        m_view = view;
        setName(title);
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public ScannerView getView() {
        return m_view;
    }

    /** The sidecar frame that shows the panel: its view. */
    public SidecarFrame getFrame() {
        return (SidecarFrame) m_view;
    }

    /** The sidecar scanner of the session, with its templates and the scanner parameters. */
    public SidecarScannerFeature getContext() {
        return AppContext.getInstance().getSidecarScanner();
    }

    public FontType getFontType() {
        return m_view.getFontType();
    }

    /** Builds the panel's content again; a panel with changing content overrides it. */
    public void rebuild() {
    }

    /** A separator with the gap above and below it. */
    public void addSeparator(int gap) {
        add(SidecarWidgets.createSpacer(gap));
        addSection(SidecarWidgets.createSeparator());
        add(SidecarWidgets.createSpacer(gap));
    }

    /** Adds a link that runs the listener when it is clicked. */
    public HighlightLabel addLink(String text, ActionListener listener) {
        HighlightLabel link = SidecarWidgets.createButton(getFontType().font(), text, listener);
        link.setForeground(ThemeColors.get(".Link.foreground"));
        addSection(link);
        return link;
    }

    private void addSection(JComponent section) {
        section.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(section);
    }
}
