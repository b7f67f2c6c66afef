package jclient;

/**
 * How volatilities are shown.
 */
public final class VolatilityFormattingMgr {

    /** Flags that change how a volatility is written. */
    public enum Option {
        /** Written for editing or files: a plain number, without the percent sign or grouping. */
        FOR_EDIT,
        /** The value is a daily volatility, small enough to need more decimals. */
        DAILY_VOL
    }

    private VolatilityFormattingMgr() {
    }
}
