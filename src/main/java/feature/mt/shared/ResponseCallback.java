package feature.mt.shared;

/**
 * Receives the answer of the news middle tier to one request and keeps it for the parser.
 */
public abstract class ResponseCallback
{
    private volatile NewsMessage response = NewsMessage.EMPTY;

    public void onResponse(NewsMessage message)
    {
        response = message;
    }

    /** The last answer; EMPTY before one arrived. */
    public NewsMessage getResponse()
    {
        return response;
    }
}
