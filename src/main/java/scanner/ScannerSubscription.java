package scanner;

import belvalio.ScannerContent;

/**
 * A scan subscription that waits for the scanner parameters before it subscribes.
 */
public class ScannerSubscription extends ScanSubscription {
    private final ScannerService m_service;

    public ScannerSubscription(ScannerContent content, ScannerService service) {
        super(content);
        m_service = service;
    }

    /**
     * Asks for the parameters; the scan starts with them, at once if they are there.
     */
    public void start() {
        final ScannerSubscription self = this;
        ScanParameterResponse parameters = m_service.getRegistry().getScanParameters(ScanParametersContext.Default,
                new ScanParameterListener() {
                    @Override
                    public void onScanParameterResponse(ScanParameterResponse response) {
                        self.onParameters(response);
                    }

                    @Override
                    public void onScanParameterResponseReset() {
                    }

                    @Override
                    public ScanParametersContext getParametersContext() {
                        return ScanParametersContext.Default;
                    }
                });
        if (!ScanParameterResponse.isEmpty(parameters)) {
            onParameters(parameters);
        }
    }

    /**
     * Subscribes once the parameters are known.
     */
    public void onParameters(ScanParameterResponse response) {
        subscribe();
    }
}
