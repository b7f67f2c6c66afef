package feature.probabilitylab.model;

/**
 * What an expiry row of the lab stands for.
 */
public enum ExpiryType {
    /** An expiry listed for the underlying. */
    REGULAR,
    /** A spread that the user built under a listed expiry. */
    CUSTOM,
    /** Stands in while the expiries are still being requested. */
    PLACEHOLDER,
    /** The underlying has no expiries. */
    NONE,
    /** The expiries could not be had. */
    UNAVAILABLE
}
