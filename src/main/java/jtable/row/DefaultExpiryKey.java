package jtable.row;

/**
 * The expiry key of securities that have no expiry.
 */
final class DefaultExpiryKey extends ExpiryKey {

    DefaultExpiryKey(int expiry) {
        super(expiry);
    }

    @Override
    public String toString() {
        return "No expiry";
    }
}
