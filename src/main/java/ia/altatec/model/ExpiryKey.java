package ia.altatec.model;

import java.util.Objects;

/**
 * Key of an options chain: its expiry (YYYYMMDD) and the symbol of its options.
 */
final class ExpiryKey {
    private final String expiry;
    private final String symbol;

    ExpiryKey(String expiry, String symbol) {
        this.expiry = expiry;
        this.symbol = symbol;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExpiryKey))
            return false;
        ExpiryKey other = (ExpiryKey) o;
        return Objects.equals(expiry, other.expiry) && Objects.equals(symbol, other.symbol);
    }

    @Override
    public int hashCode() {
        return Objects.hash(expiry, symbol);
    }

    @Override
    public String toString() {
        return symbol + " " + expiry;
    }
}
