package trader.common.factory;

/**
 * The factory that receives the content of a page once the content has been created.
 */
public interface PageContentFactory
{
}
