package talrenex.history;

/**
 * How strongly the trades window blinks for a completed order.
 */
public enum BlinkVolume {
    NONE,
    NORMAL,
    STRONG
}
