package feature.mt.shared.reuters;

/**
 * The headlines of a query. The text of the request is what the middle tier is sent.
 */
public class HeadlineRequest
{
    private final String id;

    private final String query;

    public HeadlineRequest(String id, String query)
    {
        this.id = id;
        this.query = query;
    }

    @Override
    public String toString()
    {
        return "type=headline\nid=" + id + "\nquery=" + query + "\n";
    }
}
