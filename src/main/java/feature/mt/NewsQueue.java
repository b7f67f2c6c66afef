package feature.mt;

import feature.mt.client.NewsResult;
import feature.mt.client.news.NewsCallback;
import feature.mt.shared.ResponseCallback;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the session's news requests one after another on its own thread. As a supplier it queues
 * every request for the session's middle tier.
 */
public class NewsQueue extends QueuedSupplier
{
    /** The name of the middle tier route. */
    public static final String ROUTE = "news-hmds";

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "NewsQueue");
        t.setDaemon(true);
        return t;
    });

    public void enqueue(Runnable task)
    {
        executor.execute(task);
    }

    /**
     * The fields of the answer that the callback holds, written as properties. An answer that
     * names another request id than the key is refused.
     */
    static Properties parseResponse(String key, ResponseCallback callback) throws IOException
    {
        Properties fields = new Properties();
        fields.load(new StringReader(callback.getResponse().getData()));
        String id = fields.getProperty("id");
        if (key != null && id != null && !key.equals(id)) {
            throw new IOException("answer for request " + id + " instead of " + key);
        }
        return fields;
    }

    void process(NewsResult result, NewsCallback callback)
    {
        callback.onResult(result);
    }
}
