package trader.common.factory;

/**
 * Hibernates one registered window: the window's state is kept while the window is released.
 */
public interface HibernateAdapter
{
}
