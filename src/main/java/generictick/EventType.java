package generictick;

/**
 * A tick type that series and listeners of a market data record follow.
 */
public interface EventType extends TickType {
}
