package jalrorio;

/**
 * The names under which the option chain filters keep their settings.
 */
public final class FilterKeys {
   public static final String STRIKES = "strikes";
   public static final String EXPIRIES = "expiries";
   public static final String EXCHANGE = "exchange";
   public static final String MULTIPLIER = "multiplier";
   public static final String TRADING_CLASS = "tradingClass";

   private FilterKeys() {
   }
}
