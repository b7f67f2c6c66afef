package ia.altatec;

/**
 * What the tooltip of a volatility chart shows.
 */
public enum ToolTipMode {
    /** The point under the cursor. */
    POINT,
    /** Every series at the strike under the cursor. */
    STRIKE
}
