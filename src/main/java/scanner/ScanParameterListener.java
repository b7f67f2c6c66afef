package scanner;

import jmdclient.MarketDataListener;

/**
 * Waits for the scanner parameters of its context.
 */
public abstract class ScanParameterListener implements MarketDataListener {
    public abstract void onScanParameterResponse(ScanParameterResponse response);

    public abstract void onScanParameterResponseReset();

    public abstract ScanParametersContext getParametersContext();
}
