package talrenex;

/**
 * Who pays a fee of a trade.
 */
public enum FeePayer {
    CLIENT,
    BROKER
}
