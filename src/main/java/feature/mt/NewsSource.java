package feature.mt;

import feature.mt.client.NewsClient;
import feature.mt.client.NewsClientFactory;
import feature.mt.client.UrlUtils;
import feature.rss.newswire.NewsProvider;

import jutils.ErrorLog;

/**
 * A news source with its URL.
 */
public class NewsSource
{

    /**
     * @return if the URL is empty
     */
    public boolean isUrlEmpty()
    {
        // Checks the raw url, while isValid was derived from the normalized one.
        return ErrorLog.isEmpty(url);
    }
    /** Source status. */
    private final boolean valid;
    /** Source description. */
    private final String description;
    /** Source URL. */
    private final String url;
    /** The source */
    private final NewsProvider source;
    /** The client */
    private NewsClient client;

    public boolean isValid()
    {
        return valid;
    }

    public String getDescription()
    {
        return description;
    }

    public NewsProvider getSource()
    {
        return source;
    }

    public String getUrl()
    {
        return url;
    }

    /**
     * Constructor.
     * @param url source url
     */
    public NewsSource(String url)
    {
        // Uses NewsProvider.NONE and an empty description.
        this(url, NewsProvider.NONE, "");
    }

    /**
     * Constructor.
     * @param url source url
     * @param source code correspondant
     * @param description source description
     */
    public NewsSource(String url, NewsProvider source,
        String description)
    {
        this.url = url;
        /* prepare */
        this.source = source;
        this.description = description;
        // Computed once from the normalized URL. The raw url is what is stored and used for the
        // client.
        valid = UrlUtils
            .isValid(ErrorLog.normalize(url));
    }

    /**
     * Lazily creates the client for the URL.
     */
    public NewsClient getClient()
    {
        // Created on the first call and reused afterwards. There is no locking around the
        // creation.
        if (client == null) {
            client = NewsClientFactory.create(url);
        }

        return client;
    }
    
    /**
     * Encode the client's URL, or the plain URL if the client is not resolved.
     */
    public String getEncodedUrl()
    {
        // Once the client is resolved, its toString is encoded. Otherwise the raw URL is encoded,
        // and the client is created first if it does not exist yet.
        return UrlUtils
            .encode(getClient().isResolved() ? getClient().toString() : url);
    }
}
