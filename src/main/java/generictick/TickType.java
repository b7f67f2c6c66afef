package generictick;

/**
 * A kind of tick that is requested by type.
 */
public interface TickType extends tick {
    TickType HISTORICAL_VOLATILITY = new GenericTick("HISTORICAL_VOLATILITY");
}
