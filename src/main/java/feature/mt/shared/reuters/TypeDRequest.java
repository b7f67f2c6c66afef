package feature.mt.shared.reuters;

/**
 * A request of kind D. The text of the request is what the middle tier is sent.
 */
public class TypeDRequest
{
    private final String id;

    private final String query;

    public TypeDRequest(String id, String query)
    {
        this.id = id;
        this.query = query;
    }

    @Override
    public String toString()
    {
        return "type=typeD\nid=" + id + "\nquery=" + query + "\n";
    }
}
