package scanner;

import belvalio.ScannerContent;

import jutils.ErrorLog;

/**
 * A scan subscription whose results are handled in code: each result goes through onResponse,
 * then onComplete.
 */
public class ScanSubscription extends ScannerItem {
    public ScanSubscription(ScannerContent content) {
        super(content);
    }

    /**
     * A subscription of the scan code for the instrument type in the selected locations of the
     * tree, with an empty filter.
     *
     * @param persistent true to keep the scan in the saved settings
     * @param enabled true to run the scan
     * @param shared true to show its results to other windows
     * @param readOnly true for a scan that users may not change; the scanner's content holds no
     *        such mark, so nothing records it
     */
    public static ScanSubscription create(Instrument instrument, String scanCode, String name,
            LocationTree locations, boolean persistent, boolean enabled, boolean shared, boolean readOnly) {
        ScannerContent content = new ScannerContent();
        content.setInstrument(instrument);
        content.setScanType(findScanType(scanCode));
        content.setLocations(locations.getSelectedCodes());
        content.setAdvancedFilter(new AdvancedFilter());
        content.setEnabled(enabled);
        content.setPersistent(persistent);
        content.setInternal(!shared);
        ErrorLog.log("Scan subscription " + name + " for " + scanCode);
        return new ScanSubscription(content);
    }

    private static ScanType findScanType(String scanCode) {
        ScanParameterResponse parameters = ScannerService.getInstance().getRegistry()
                .getScanParameters(ScanParametersContext.Default, null);
        if (parameters.getScanTypes() != null) {
            for (ScanType type : parameters.getScanTypes()) {
                if (ErrorLog.areEqual(type.getCode(), scanCode)) {
                    return type;
                }
            }
        }
        return ScanType.create(scanCode);
    }

    public void setInternal(boolean internal) {
        getContent().setInternal(internal);
    }

    /**
     * The rows of the result that the subscription keeps; all of them here.
     */
    public Contracts onResponse(ScanResponse response) {
        return response.getContracts();
    }

    public void onComplete(ScanCompletion completion) {
    }

    public void onError(String error) {
        ErrorLog.warn(getItemName() + " scan failed: " + error);
    }

    @Override
    public void onScanResponse(ScanResponse response) {
        onComplete(new ScanCompletion(response, onResponse(response)));
    }

    @Override
    public void showError(String reason) {
        onError(reason);
    }
}
