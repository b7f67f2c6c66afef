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

    public static ScannerService getInstance() {
        return INSTANCE;
    }

    public ScannerItemRegistry getRegistry() {
        return m_registry;
    }

    /**
     * Sends a scanner request over the session's connection.
     */
    public void send(FixMessageBase request) {
        AppContext.getInstance().send(request);
    }
}
