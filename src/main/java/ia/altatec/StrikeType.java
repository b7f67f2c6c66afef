package ia.altatec;

/**
 * How the strikes of a chart are chosen.
 */
public enum StrikeType {
    /** Every strike of the chain. */
    ALL,
    /** The strikes the user picked. */
    CUSTOM
}
