package generictick;

/**
 * The generic ticks that the client asks for by name.
 */
public final class EventTypes {
    public static final GenericTick BID = new GenericTick("BID");
    public static final GenericTick ASK = new GenericTick("ASK");
    public static final GenericTick VOLUME = new GenericTick("VOLUME");
    public static final GenericTick NAV_BID_ASK = new GenericTick("NAV_BID_ASK");
    public static final GenericTick PRIMARY = new GenericTick("PRIMARY");
    public static final GenericTick SECONDARY = new GenericTick("SECONDARY");
    public static final GenericTick CONTRACT_IV = new GenericTick("CONTRACT_IV");
    public static final GenericTick CONTRACT_IV_FALLBACK = new GenericTick("CONTRACT_IV_FALLBACK");
    public static final GenericTick NORMALIZED_IV = new GenericTick("NORMALIZED_IV");
    public static final GenericTick NORMALIZED_IV_FALLBACK = new GenericTick("NORMALIZED_IV_FALLBACK");
    public static final GenericTick LAGGED_CLOSE = new GenericTick("LAGGED_CLOSE");
    public static final GenericTick MONTH_TO_DATE_CLOSE = new GenericTick("MONTH_TO_DATE_CLOSE");
    public static final GenericTick PL_YIELD = new GenericTick("PL_YIELD");
    public static final GenericTick SHORTABLE = new GenericTick("SHORTABLE");
    public static final GenericTick SHORTABLE_SHARES = new GenericTick("SHORTABLE_SHARES");

    private EventTypes() {
    }
}
