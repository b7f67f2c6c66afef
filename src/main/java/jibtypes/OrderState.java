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
    SLB,
    FILLED,
    CANCELLED;

    /** The name the state is stored under. */
    public String getName() {
        return name();
    }

    /**
     * The FIX order status (tag 39) of the state: pending new until the exchange works the order,
     * then new, partially filled, filled or canceled.
     */
    public char getCode() {
        switch (this) {
            case SUBMITTED:
                return '0';
            case PARTIAL:
            case ALLOCATION:
            case PTA:
            case SLB:
                return '1';
            case FILLED:
                return '2';
            case CANCELLED:
                return '4';
            default:
                return 'A';
        }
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

    /** True once the order is done: filled or cancelled. */
    public boolean isFinal() {
        return this == FILLED || this == CANCELLED;
    }

    /** True once the order is done: filled or cancelled, as {@link #isFinal()}. */
    public boolean isDone() {
        return isFinal();
    }

    /** True once the server took the order: every state after the order was sent and pending. */
    public boolean isAcknowledged() {
        return this != NEW && this != PREVIEW && this != PENDING;
    }

    /** True while the order is sent and not done: pending or working at the exchange. */
    public boolean isActive() {
        return this == PENDING || isSubmitted(this);
    }

    /** True for a state in which the order works at the exchange. */
    public static boolean isSubmitted(OrderState state) {
        return state == PRE_SUBMITTED || state == SUBMITTED || state == PARTIAL;
    }
}
