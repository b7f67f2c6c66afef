/*
 * Handles scan-parameter events for the SidecarScannerFeature it was built with. A response may
 * clear the feature model's scan parameters, a reset event resets them, and either event then
 * refreshes the feature.
 */
package scanner.sidecar;

import scanner.ScanParameterResponse;
import scanner.ScanParametersContext;
import scanner.ScanParameterListener;

class ScanParameterResponseListener extends ScanParameterListener {

    final SidecarScannerFeature feature;
    ScanParameterResponseListener(SidecarScannerFeature sidecarscannerfeature) {
        feature = sidecarscannerfeature;
    }

    @Override
    public void onScanParameterResponse(ScanParameterResponse scanparameterresponse) {
        boolean unchanged = false;
        // With the flag off, a response that ScanParameterResponse.isUnchanged reports as
        // unchanged ends here, with no clear and no refresh. Any other response clears the model's
        // parameters first. With the flag on, only the refresh below runs.
        if (!SidecarScannerFeature.enabled) {
            unchanged = ScanParameterResponse.isUnchanged(scanparameterresponse);
            if (unchanged) return;
            if (!unchanged) {
                ScanParametersReset.clear(SidecarScannerFeature.getModel(feature));

            }
        }
        SidecarScannerFeature.refresh(feature);
    } /* method onScanParameterResponse */

    @Override
    public void onScanParameterResponseReset() {
        // A reset event resets the model and refreshes whatever the flag's value.
        ScanParametersReset.reset(SidecarScannerFeature.getModel(feature));
        SidecarScannerFeature.refresh(feature);
    } /* method onScanParameterResponseReset */

    @Override
    public ScanParametersContext getParametersContext() {
        return ScanParametersContext.MosaicScanner;
    } /* method getParametersContext */
}
