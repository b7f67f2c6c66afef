package feature.spreadanalyzer;

import com.ib.jolt.ref.time.Expiry;

/**
 * Picks the expiry that an analysis shows.
 */
public final class ExpiryResolver {

    /** The content's expiry; without one, the base expiry. */
    public static Expiry resolve(Expiry expiry, Expiry base) {
        return expiry != null ? expiry : base;
    }

    private ExpiryResolver() {
    }
}
