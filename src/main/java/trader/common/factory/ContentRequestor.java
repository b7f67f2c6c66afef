package trader.common.factory;

/**
 * Creates the content of a restored window and hands it to the factory.
 */
public interface ContentRequestor
{
    void requestContent(PageContentFactory factory, ContentRestoredCallback callback);
}
