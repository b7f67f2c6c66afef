package trader.common.factory;

/**
 * A window or component that takes part in hibernation and in the connection state.
 */
public interface Hibernatable
{
    void prepareToHibernate(boolean hibernate);

    void checkObservers();

    void goPink(boolean isPink);

    void destroyWindow(boolean quitting);

    default boolean isDisposed()
    {
        return false;
    }

    default boolean isReleased()
    {
        return isDisposed();
    }
}
