package feature.spreadanalyzer;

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
}
