package scanner;

import jutils.ErrorLog;

import jmdclient.MarketDataListener;

import belvalio.ScannerContent;

import jfix.FixMessageBase;

/**
 * A scan that runs on the server: what it scans, the request id of its current subscription and
 * the window that shows its results. Its results come back under its item name, the key with the
 * request id appended.
 */
public abstract class ScannerItem {
    static final int SUBSCRIBE_REQUEST = 10003;

    static final int CANCEL_REQUEST = 10004;

    private final ScannerContent m_content;

    private MarketDataListener m_listener;

    private ScanItemSettings m_settings;

    private Integer m_countLimit = Integer.valueOf(50);

    private int m_requestId = -1;

    private volatile ScanResult m_currentResult;

    protected ScannerItem(ScannerContent content) {
        m_content = content;
    }

    public ScannerContent getContent() {
        return m_content;
    }

    protected ScannerItemRegistry getRegistry() {
        return ScannerService.getInstance().getRegistry();
    }

    /**
     * The key of the scan: its scan code and locations.
     */
    public String getKey() {
        String code = m_content.getScanType() == null ? "" : m_content.getScanType().getCode();
        return "MKTSCAN_" + code + ":" + ErrorLog.nullToEmpty(m_content.getLocations());
    }

    public int getRequestId() {
        return m_requestId;
    }

    public String getItemName() {
        return getKey() + ":" + m_requestId;
    }

    public MarketDataListener getListener() {
        return m_listener;
    }

    public void setListener(MarketDataListener listener) {
        m_listener = listener;
    }

    public ScanItemSettings getSettings() {
        return m_settings;
    }

    public void setSettings(ScanItemSettings settings) {
        m_settings = settings;
    }

    /**
     * The most rows to ask for; null for the server's default.
     */
    public void setCountLimit(Integer countLimit) {
        m_countLimit = countLimit;
    }

    public boolean isDuplicateFilterEnabled() {
        return true;
    }

    /**
     * Registers the scan and asks the server for its results, which then come on every change.
     */
    public void subscribe() {
        m_requestId = getRegistry().nextId();
        getRegistry().addItem(this);
        ScannerService.getInstance().send(new FixMessageBase() {
            @Override
            public void appendFields(StringBuilder sb) {
                appendField(sb, 6040, SUBSCRIBE_REQUEST);
                appendField(sb, 6556, getItemName());
                appendField(sb, 6730, m_content.getScanType() == null ? null : m_content.getScanType().getCode());
                appendField(sb, 167, m_content.getInstrument() == null ? null : m_content.getInstrument().getCode());
                appendField(sb, 6731, m_countLimit);
                appendField(sb, 6732, m_content.getLocations());
                appendField(sb, 6733, m_content.getAdvancedFilter() == null ? null : m_content.getAdvancedFilter().toString());
            }

            @Override
            protected Appendable newBuffer() {
                return new StringBuilder(128);
            }
        });
    }

    /**
     * Stops the scan on the server and takes it out of the registry.
     */
    public void destroy() {
        if (m_requestId < 0) {
            return;
        }
        final String itemName = getItemName();
        getRegistry().removeItem(this);
        m_requestId = -1;
        ScannerService.getInstance().send(new FixMessageBase() {
            @Override
            public void appendFields(StringBuilder sb) {
                appendField(sb, 6040, CANCEL_REQUEST);
                appendField(sb, 6556, itemName);
            }

            @Override
            protected Appendable newBuffer() {
                return new StringBuilder(32);
            }
        });
    }

    /**
     * After new parameters: a scan whose item name no longer finds it subscribes again.
     *
     * @param current the item found under this item's name, or null
     */
    public void refresh(ScannerItem current) {
        if (current != this && m_requestId >= 0) {
            getRegistry().removeItem(this);
            subscribe();
        }
    }

    public void onScanParameterResponseReset() {
    }

    public void onSessionExit() {
        m_requestId = -1;
    }

    /**
     * The scanner parameters that the scan runs with; {@link ScanParameterResponse#EMPTY} until they
     * arrive.
     */
    public ScanParameterResponse getResponse() {
        return getRegistry().getScanParameters(ScanParametersContext.Default, null);
    }

    /** The last result of the scan; null before one arrived. */
    public ScanResult getCurrentResult() {
        return m_currentResult;
    }

    protected void setCurrentResult(ScanResult result) {
        m_currentResult = result;
    }

    public abstract void onScanResponse(ScanResponse response);

    public abstract void showError(String reason);
}
