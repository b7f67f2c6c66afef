package scanner;

import jclient.AppContext;

import jfix.FixMessageBase;

/**
 * The scanner of the session: the registry of its running scans, and the way its requests go to
 * the server.
 */
public class ScannerService {
    private static final ScannerService INSTANCE = new ScannerService();

    private final ScannerItemRegistry m_registry = new ScannerItemRegistry();

    private final HistogramService m_histogramService = new HistogramService();

    public static ScannerService getInstance() {
        return INSTANCE;
    }

    public ScannerItemRegistry getRegistry() {
        return m_registry;
    }

    public HistogramService getHistogramService() {
        return m_histogramService;
    }

    /**
     * Sends a scanner request over the session's connection.
     */
    public void send(FixMessageBase request) {
        AppContext.getInstance().send(request);
    }
}
