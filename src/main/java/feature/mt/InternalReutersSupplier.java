/*
 * Supplies news by opening a new TCP socket to a configured host and port for each request and
 * passing it, with the request and callback, to SocketFetcher.fetch. The fetch methods differ only
 * in their request and callback types; supply is inherited from BaseSupplier. A connection that
 * cannot be opened is logged and handed to the fetcher as null, so how that request ends is up to
 * SocketFetcher.
 */
package feature.mt;

import feature.mt.client.SocketFetcher;
import feature.mt.client.rss.ArticleCallback;
import feature.mt.client.rss.ImageCallback;
import feature.mt.client.rss.TypeADCallback;
import feature.mt.client.rss.TypeAECallback;
import feature.mt.client.rss.TypeAHCallback;
import feature.mt.client.rss.TypeDCallback;
import feature.mt.client.rss.TypeECallback;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.HeadlineRequest;
import feature.mt.shared.reuters.ImageRequest;
import feature.mt.shared.reuters.TypeDRequest;
import feature.mt.shared.reuters.TypeERequest;

import java.net.Socket;

import jutils.ErrorLog;

/**
 * The news feed interface.
 * Will connect to a given host and port.
 */
public class InternalReutersSupplier extends BaseSupplier
{
    /// The TCP host name.
    private final String host;
    
    /// The TCP port.
    private final int port;

    /**
     * Default constructor.
     */
    public InternalReutersSupplier()
    {
        // The no-argument form connects to the local host on port 7778.
        this("localhost", 7778);
    }

    /**
     * Constructor.
     * 
     * @param host the host name
     * @param port the TCP port
     */
    public InternalReutersSupplier(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    /**
     * Try to connect the host.
     * 
     * @return socket, or null if the connection failed
     */
    private Socket connect()
    {
        try {
            // The Socket constructor connects at once, so an unknown host or a refused connection
            // throws here; no socket is kept between requests.
            return new Socket(host, port);
        }
        catch (Exception e) {
            // Any exception is caught and logged as text, so callers see only the null below,
            // never the exception itself.
            ErrorLog.logError(e.toString());
        }
        return null;
    }

    @Override
    public String toString()
    {
        // With the default constructor this gives "InternalReutersSupplier host [localhost], port
        // [7778]".
        return "InternalReutersSupplier host ["
            + host + "], port ["
            + port + "]";
    }

    @Override
    public void fetchTypeD(TypeDRequest headlineRequest, TypeDCallback cbk)
    {
        // Every fetch method in this class passes true as the last argument; its meaning lies in
        // SocketFetcher.fetch.
        SocketFetcher.fetch(connect(), headlineRequest, cbk,
            true);
    }

    @Override
    public void fetchTypeADOne(HeadlineRequest headlineRequest, TypeADCallback cbk)
    {
        SocketFetcher.fetch(connect(), headlineRequest, cbk,
            true);
    }

    @Override    
    public void fetchTypeE(TypeERequest headlineRequest, TypeECallback cbk)
    {
        SocketFetcher.fetch(connect(), headlineRequest, cbk,
            true);
    }

    @Override    
    public void fetchTypeAE(HeadlineRequest headlineRequest, TypeAECallback cbk)
    {
        SocketFetcher.fetch(connect(), headlineRequest, cbk,
            true);
    }
    
    @Override
    public void fetchTypeAH(HeadlineRequest request, TypeAHCallback cbk)
    {
        SocketFetcher.fetch(connect(), request, cbk,
            true);
    }

    @Override
    public void fetchTypeBG(ArticleRequest article, ArticleCallback cbk)
    {
        SocketFetcher.fetch(connect(), article, cbk,
            true);
    }

    @Override
    public void fetchTypeCA(ImageRequest request, ImageCallback cbk)
    {
        SocketFetcher.fetch(connect(), request, cbk,
            true);
    }
}
