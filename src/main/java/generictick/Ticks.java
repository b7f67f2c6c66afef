package generictick;

/**
 * Ticks that option subscriptions read.
 */
public final class Ticks {
    public static final tick LAST_PRICE = new GenericTick("LAST_PRICE");
    public static final tick VOLATILITY = new GenericTick("VOLATILITY");

    private Ticks() {
    }
}
