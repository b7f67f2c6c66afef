package scanner;

import jmdclient.MarketDataListener;

/**
 * Runs once the scanner parameters have arrived: sets up the scanner layouts, marks the registry
 * ready and hands the parameters to the listeners waiting for them.
 */
class ScanParametersReadyTask implements Runnable {
    private final ScannerItemRegistry m_registry;

    ScanParametersReadyTask(ScannerItemRegistry registry) {
        m_registry = registry;
    }

    @Override
    public void run() {
        ScannerItemRegistry.runLayoutSetup(m_registry);
        m_registry.setState(ScannerState.READY);
        for (MarketDataListener window : ScannerItemRegistry.getSubscriptions(m_registry).takeWaiting()) {
            if (window instanceof ScanParameterListener) {
                ScanParameterListener listener = (ScanParameterListener) window;
                listener.onScanParameterResponse(m_registry.getScanParameters(listener.getParametersContext(), listener));
            }
        }
    }
}
