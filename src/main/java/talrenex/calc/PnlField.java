package talrenex.calc;

/**
 * A profit and loss figure of a position that a view can ask for.
 */
public enum PnlField {
    /** The profit and loss of the trades closed so far. */
    REALIZED
}
