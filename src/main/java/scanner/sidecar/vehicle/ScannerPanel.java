package scanner.sidecar.vehicle;

import feature.font.FontType;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.PageModel;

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

    /** The sections of the column line up on the left. */
    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        if (comp instanceof JComponent) {
            ((JComponent) comp).setAlignmentX(Component.LEFT_ALIGNMENT);
        }
        super.addImpl(comp, constraints, index);
    }

    /** The sidecar frame that shows the panel. */
    public SidecarFrame getView() {
        return (SidecarFrame) m_view;
    }

    /** The window of the panel: its sidecar frame. */
    public SidecarFrame getWindow() {
        return getFrame();
    }

    /** The sidecar frame that shows the panel: its view. */
    public SidecarFrame getFrame() {
        return (SidecarFrame) m_view;
    }

    /** The scanner that the panel's templates run in, as {@link #getContext()}. */
    public SidecarScannerFeature getScannerController() {
        return getContext();
    }

    /** The sidecar scanner of the session, with its templates and the scanner parameters. */
    public SidecarScannerFeature getContext() {
        return AppContext.getInstance().getSidecarScanner();
    }

    public FontType getFontType() {
        return m_view.getFontType();
    }

    /** The result pages of the scanner window that the panel's sidecar belongs to. */
    public ResultModel getResultModel() {
        return m_view.getResultModel();
    }

    /** The titles of the result pages, by position. */
    public List<String> getPageTitles() {
        return getResultModel().getTitles();
    }

    /** True when a result page of the window holds a row. */
    static boolean hasResults(ScannerPanel panel) {
        for (PageModel page : panel.getResultModel().getPages().keySet()) {
            if (page.hasRows()) {
                return true;
            }
        }
        return false;
    }

    /** The window that the panel's dialogs and errors are shown over: its sidecar frame. */
    static Component getDialogParent(ScannerPanel panel) {
        return panel.getFrame();
    }

    /** Builds the panel's content again; a panel with changing content overrides it. */
    public void rebuild() {
    }

    /** The panel became the shown one of its sidecar: it follows what it shows from now on. */
    public void addListeners() {
    }

    /** The panel is no longer shown: it stops following what it shows. */
    public void removeListeners() {
    }

    /** A separator with the usual gap above and below it. */
    public void addSeparator() {
        addSeparator(5);
    }

    /** A separator with the gap above and below it. */
    public void addSeparator(int gap) {
        add(SidecarWidgets.createSpacer(gap));
        addSection(SidecarWidgets.createSeparator());
        add(SidecarWidgets.createSpacer(gap));
    }

    /** Adds a link that runs the listener when it is clicked. */
    public HighlightLabel addLink(String text, ActionListener listener) {
        HighlightLabel link = createLink(text, listener);
        addSection(link);
        return link;
    }

    /** A link that runs the listener when it is clicked, not added yet. */
    public HighlightLabel createLink(String text, ActionListener listener) {
        HighlightLabel link = SidecarWidgets.createButton(getFontType().font(), text, listener);
        link.setForeground(ThemeColors.get(".Link.foreground"));
        return link;
    }

    /** A title over the sections that follow it. */
    public void addTitle(String title) {
        JLabel label = new JLabel(title);
        label.setFont(getFontType().biggerFont().deriveFont(Font.BOLD));
        addSection(label);
        add(SidecarWidgets.createSpacer(3));
    }

    /** Ends the panel's header: a separator parts it from the content. */
    public void finishHeader() {
        addSeparator();
    }

    /** The content under the header. */
    public void setContent(JComponent content) {
        addSection(content);
        revalidate();
    }

    /** A gap between two rows, as wide as the indent of the rows. */
    public void addRowGap(int width) {
        add(Box.createRigidArea(new Dimension(width, 2)));
    }

    public void addSection(JComponent section) {
        section.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(section);
    }
}
