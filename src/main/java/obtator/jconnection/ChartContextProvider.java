package obtator.jconnection;

/**
 * Holds the context of the connection that the program works for; none until one is set.
 */
public final class ChartContextProvider {
    private static volatile ChartContext s_current;

    private ChartContextProvider() {
    }

    public static ChartContext current() {
        return s_current;
    }

    public static void set(ChartContext context) {
        s_current = context;
    }
}
