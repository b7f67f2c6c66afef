package elradex;

/**
 * A column whose values come from the volatility of the option model, so that a table showing
 * it needs the volatility data.
 */
public interface VolatilityColumn {
}
