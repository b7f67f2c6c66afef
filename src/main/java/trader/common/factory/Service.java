package trader.common.factory;

/**
 * A service of the session, created once and shared by the windows that use it.
 */
public interface Service
{
}
