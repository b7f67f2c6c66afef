package trader.common.factory;

/**
 * A service whose single instance the application creates and keeps for the session.
 */
public interface ManagedService
{
}
