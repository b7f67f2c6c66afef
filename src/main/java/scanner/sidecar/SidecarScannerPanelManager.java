package scanner.sidecar;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

import jclient.ClientContext;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.LayoutCatalog;

import pelbetec.selection.TradingContext;

import belvalio.ScannerContent;

import scanner.Instrument;
import scanner.ScanParameterResponse;
import scanner.ScanType;
import scanner.ScanValueColumn;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

import trader.tab.MultiTabFrame;

/**
 * The content panel of a sidecar scanner tab: it builds the scanner panel that runs the
 * template of the tab's content, and passes the tab's events on to it.
 */
class SidecarScannerPanelManager extends JPanel {
    private static final long serialVersionUID = 1L;

    private final SidecarScannerTab m_tab;

    private final TradingContext m_selection;

    private final List<SidecarScannerPanel> m_panels = new ArrayList<SidecarScannerPanel>();

    private boolean m_complexEnabled;

    private MultiTabFrame m_frame;

    SidecarScannerPanelManager(SidecarScannerTab tab, TradingContext selection) {
        super(new BorderLayout());
        m_tab = tab;
        m_selection = selection;
    }

    /** Builds the panel of the content; the complex layout shows the side panel of columns. */
    void initialize(SidecarScannerContent content, boolean complexEnabled) {
        m_complexEnabled = complexEnabled;
        build(content);
    }

    List<SidecarScannerPanel> getPanels() {
        return Collections.unmodifiableList(m_panels);
    }

    TradingContext getSelection() {
        return m_selection;
    }

    private void build(SidecarScannerContent content) {
        SidecarScannerTemplate template = content.getTemplate();
        Layout layout = LayoutCatalog.SCANNER.newLayout();
        if (template != null) {
            List<Column> columns = SidecarScannerTab.convertColumns(template.getColumns());
            for (Column column : columns) {
                if (column != null) {
                    layout.getColumns().add(column);
                }
            }
        }
        ScanValueColumn.applyTo(layout.getColumns());
        layout.refresh();
        SidecarScannerPanel panel = new SidecarScannerPanel(createScannerContent(template), m_tab, content,
                m_complexEnabled, layout);
        m_panels.add(panel);
        m_tab.getModel().setContractPanel(panel);
        add(panel.getTabPanel(), BorderLayout.CENTER);
        if (m_frame != null) {
            panel.attachFrame(m_frame, false);
            panel.onShow();
        }
        revalidate();
        repaint();
    }

    /**
     * What the scanner of a panel scans: the template's security type under its filter, ranked by
     * the first scan type that the parameters offer for that security type.
     */
    private ScannerContent createScannerContent(SidecarScannerTemplate template) {
        ScannerContent scanner = new ScannerContent();
        scanner.setInternal(true);
        scanner.setPersistent(false);
        ScanParameterResponse parameters = m_tab.getModel().getScanParameters();
        if (template != null) {
            scanner.setAdvancedFilter(template.getFilter());
            if (parameters.getInstruments() != null) {
                for (Instrument instrument : parameters.getInstruments()) {
                    if (instrument.getCode().equals(template.getSecType())) {
                        scanner.setInstrument(instrument);
                    }
                }
            }
        }
        if (parameters.getScanTypes() != null) {
            String secType = template == null ? null : template.getSecType();
            for (ScanType scanType : parameters.getScanTypes()) {
                if (secType == null || scanType.getInstrumentCodes().isEmpty()
                        || scanType.getInstrumentCodes().contains(secType)) {
                    scanner.setScanType(scanType);
                    break;
                }
            }
        }
        return scanner;
    }

    /** The panels are built again for the new content. */
    void applyContent(SidecarScannerContent content, ContentState state) {
        destroy();
        build(content);
    }

    /** Panels that take updates show each new result; the others keep what they show. */
    void applyUpdateFlag(boolean update) {
        for (SidecarScannerPanel panel : m_panels) {
            panel.getTableModel().setActive(update);
        }
    }

    void onWindowEvent(WindowEvent event) {
        for (SidecarScannerPanel panel : m_panels) {
            panel.onWindowEvent(event);
        }
    }

    /** The panels are shown in the frame: their scans start. */
    void attachFrame(MultiTabFrame frame) {
        m_frame = frame;
        for (SidecarScannerPanel panel : m_panels) {
            panel.attachFrame(frame, false);
            panel.onShow();
        }
    }

    /** The symbol of the contract of the row selected in the first panel, or null. */
    String getSelectionName() {
        if (m_panels.isEmpty()) {
            return null;
        }
        PageModel model = m_panels.get(0).getTableModel();
        int index = model.getSelectedRowIndex();
        ClientContext row = index < 0 || index >= model.getRowCount() ? null : model.getRow(index);
        return row == null ? null : row.getContract().symbol();
    }

    PageModel getPageModel() {
        return m_panels.isEmpty() ? null : m_panels.get(0).getTableModel();
    }

    void setComplexEnabled(boolean complexEnabled) {
        if (m_complexEnabled != complexEnabled) {
            m_complexEnabled = complexEnabled;
            refreshPanels();
        }
    }

    /** Builds the panels again for the tab's current content. */
    void refreshPanels() {
        destroy();
        build(m_tab.getContent());
    }

    /** Closes the panels: their scans stop. */
    void destroy() {
        for (SidecarScannerPanel panel : m_panels) {
            panel.onTabClosed(m_frame);
        }
        m_panels.clear();
        removeAll();
    }
}
