package obtator.jconnection;

/**
 * Holds the context of the connection that the program works for; none until one is set.
 */
public final class BrandingContextProvider {
    private static volatile BrandingContext s_current;

    private BrandingContextProvider() {
    }

    public static BrandingContext current() {
        return s_current;
    }

    public static void set(BrandingContext context) {
        s_current = context;
    }
}
