package feature.spreadanalyzer;

import feature.spreadscanner.ScannerParams;

import jutils.ErrorLog;

/**
 * Content that draws several contracts.
 */
public class SpreadAnalyzerContentMulti extends SpreadAnalyzerContent {
    private static final long serialVersionUID = 1L;

    @Override
    public Type getType() {
        return Type.MULTI;
    }

    /** True when the other content draws the same contracts, measure and expiry. */
    public boolean isSame(SpreadAnalyzerContentMulti other) {
        return other != null
                && getType() == other.getType()
                && getDataType() == other.getDataType()
                && ErrorLog.areEqual(getExpiry(), other.getExpiry())
                && getContracts().keySet().equals(other.getContracts().keySet());
    }

    /**
     * The parameters that the contracts are scanned with: the settings' volatility at the default
     * step; null before the settings are taken.
     */
    public ScannerParams getScannerParams() {
        SpreadAnalyzerSettings settings = getSettings();
        return settings == null ? null : new ScannerParams(0, true, settings.getVolatility());
    }
}
