package feature.mt.client;

import java.net.URI;

/**
 * The client of one news URL. The URL is resolved when it parses as an absolute URI with a host;
 * the client then stands for the normalized form.
 */
public class NewsClient
{
    private final String url;

    private final URI resolved;

    public NewsClient(String url)
    {
        this.url = url;
        URI uri = null;
        try {
            uri = new URI(url.trim()).normalize();
            if (!uri.isAbsolute() || uri.getHost() == null) {
                uri = null;
            }
        }
        catch (Exception e) {
            uri = null;
        }
        resolved = uri;
    }

    public boolean isResolved()
    {
        return resolved != null;
    }

    @Override
    public String toString()
    {
        return resolved != null ? resolved.toString() : url;
    }
}
