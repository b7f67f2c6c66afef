package talrenex;

/**
 * Whether a trade was made at an exchange or away from one and reported after the fact.
 */
public enum TradeType {
    EXCHANGE,
    AWAY
}
