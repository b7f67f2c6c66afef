package jalrotor;

/**
 * Hears about the positions of an account. Listeners are kept by the account's position
 * subscriptions and told through the more specific interfaces that extend this one.
 */
public interface PositionListener
{
}
