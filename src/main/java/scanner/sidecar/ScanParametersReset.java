package scanner.sidecar;

import scanner.ScanParameterResponse;

/**
 * Drops the scanner parameters a sidecar model plots with, so that the next refresh takes the
 * current ones.
 */
final class ScanParametersReset {
    private ScanParametersReset() {
    }

    static void clear(SidecarScannerModel model) {
        model.setScanParameters(ScanParameterResponse.EMPTY);
    }

    /**
     * After the parameters were reset: drops them and the content's pending filter.
     */
    static void reset(SidecarScannerModel model) {
        clear(model);
        model.getContent().setFilterApplyPending(false);
    }
}
