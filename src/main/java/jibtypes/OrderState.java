package jibtypes;

/**
 * The state of an order in its life from entry to done.
 */
public enum OrderState {
    NEW,
    PREVIEW,
    INACTIVE,
    PENDING,
    PRE_SUBMITTED,
    SUBMITTED,
    PARTIAL,
    ALLOCATION,
    PTA,
    SLB;

    /** The name the state is stored under. */
    public String getName() {
        return name();
    }

    /** The state stored under the name, in any case; null for an unknown name. */
    public static OrderState fromName(String name) {
        for (OrderState s : values()) {
            if (s.name().equalsIgnoreCase(name)) {
                return s;
            }
        }
        return null;
    }

    /** True for a state in which the order works at the exchange. */
    public static boolean isSubmitted(OrderState state) {
        return state == PRE_SUBMITTED || state == SUBMITTED || state == PARTIAL;
    }
}
