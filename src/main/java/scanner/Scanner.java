package scanner;

import javax.swing.JFrame;

import jutils.ErrorLog;

import trader.tab.TabPanel;

/**
 * The scan of a scanner panel: it runs the panel's content on the server and hands each response
 * to the panel on the event thread. It also tells the panel's preferences, frame and window group.
 */
public class Scanner extends ScannerItem {
    private final AbstractScannerPanel m_host;

    private final ScannerPreferences m_preferences;

    Scanner(AbstractScannerPanel host, ScannerPreferences preferences) {
        super(host.getScannerContent());
        m_host = host;
        m_preferences = preferences;
    }

    public ScannerPreferences getPreferences() {
        return m_preferences;
    }

    /** The frame that shows the panel, or null while it is not shown. */
    public JFrame getOwnerFrame() {
        return m_host.getTabFrame();
    }

    /** The panel of the tab, which knows the window group it is in. */
    public TabPanel getGroupSettings() {
        return m_host.tabPanel;
    }

    @Override
    public void onScanResponse(final ScanResponse response) {
        setCurrentResult(new ScanResult(getContent(), response.getContracts()));
        ErrorLog.invokeLater(new Runnable() {
            @Override
            public void run() {
                m_host.processResponse(response);
            }
        });
    }

    @Override
    public void showError(String reason) {
        ErrorLog.warn(getItemName() + " scan failed: " + reason);
    }
}
