package scanner;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jcolumn.LayoutCatalog;

import belvalio.ScannerContent;

import jtable.basic.ScrollTable;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;
import trader.tab.TabContent;
import trader.tab.TabWindow;

/**
 * A scanner tab: it runs the scan of its content on the server and shows the contracts of each
 * result in a table. The scan stops while the tab is out of its window and starts again when the
 * tab is shown.
 */
public class ScannerWindow extends JPanel implements TabContent, TabWindow {
    private static final long serialVersionUID = 1L;

    private final ScannerContent m_content;

    private final ScannerView m_view = new ScannerView(LayoutCatalog.SCANNER.newLayout());

    private final Scan m_scan;

    /**
     * @param startNow true to start the scan at once rather than when the tab is first shown
     */
    public ScannerWindow(ScannerContent content, boolean startNow) {
        super(new BorderLayout());
        m_content = content;
        m_scan = new Scan(this, content);
        m_view.setScanState(m_scan);
        ScrollTable scrollPane = new ScrollTable(new ScannerTable(m_view), 22, 30);
        m_view.setComponent(scrollPane);
        add(scrollPane, BorderLayout.CENTER);
        if (startNow) {
            m_scan.subscribe();
        }
    }

    @Override
    public ScannerContent getContent() {
        return m_content;
    }

    @Override
    public String getTabTitle() {
        return TimeTagLabels.SCANNER.getText();
    }

    @Override
    public void setActive(boolean active) {
        m_view.setActive(active);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        if (m_scan.getRequestId() < 0) {
            m_scan.subscribe();
        }
    }

    @Override
    public void removeNotify() {
        m_scan.destroy();
        super.removeNotify();
    }

    /** The scan of the tab: each result replaces the rows of the table. */
    private static final class Scan extends ScannerItem {
        private final ScannerWindow m_tab;

        Scan(ScannerWindow tab, ScannerContent content) {
            super(content);
            m_tab = tab;
        }

        @Override
        public void onScanResponse(final ScanResponse response) {
            setCurrentResult(new ScanResult(getContent(), response.getContracts()));
            ErrorLog.invokeLater(new Runnable() {
                @Override
                public void run() {
                    m_tab.m_view.setContracts(response.getContracts());
                }
            });
        }

        @Override
        public void showError(String reason) {
            ErrorLog.warn(getItemName() + " scan failed: " + reason);
        }
    }
}
