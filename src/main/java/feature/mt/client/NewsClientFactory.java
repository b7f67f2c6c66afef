package feature.mt.client;

/**
 * Creates the client of a news URL.
 */
public final class NewsClientFactory
{
    private NewsClientFactory()
    {
    }

    public static NewsClient create(String url)
    {
        return new NewsClient(url == null ? "" : url);
    }
}
