package feature.mt.shared;

/**
 * A message of the news middle tier: its text and the source that sent it.
 */
public class NewsMessage
{
    /** No message yet. */
    public static final NewsMessage EMPTY = new NewsMessage("", "");

    /** The middle tier could not be reached. */
    public static final NewsMessage ERROR = new NewsMessage("error_code=unavailable", "");

    private final String data;

    private final String source;

    public NewsMessage(String data, String source)
    {
        this.data = data;
        this.source = source;
    }

    public String getData()
    {
        return data;
    }

    public String getSource()
    {
        return source;
    }

    @Override
    public String toString()
    {
        return source + ": " + data;
    }
}
