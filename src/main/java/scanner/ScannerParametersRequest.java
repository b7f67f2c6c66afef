package scanner;

import jfix.FixMessageBase;

/**
 * The request for the scanner parameters (6040=10001). Run, it sends itself; the answer comes
 * back as 6040=10002 to the registry.
 */
class ScannerParametersRequest extends FixMessageBase implements Runnable {
    static final int PARAMETERS_REQUEST = 10001;

    private final ScannerItemRegistry m_registry;

    private final int m_requestId;

    ScannerParametersRequest(ScannerItemRegistry registry) {
        m_registry = registry;
        m_requestId = registry.nextId();
    }

    @Override
    public void appendFields(StringBuilder sb) {
        appendField(sb, 6040, PARAMETERS_REQUEST);
        appendField(sb, 6556, m_requestId);
    }

    @Override
    protected Appendable newBuffer() {
        return new StringBuilder(32);
    }

    @Override
    public void run() {
        ScannerService.getInstance().send(this);
    }
}
