package feature.mt.shared.reuters;

/**
 * A request of kind E. The text of the request is what the middle tier is sent.
 */
public class TypeERequest
{
    private final String id;

    private final String query;

    public TypeERequest(String id, String query)
    {
        this.id = id;
        this.query = query;
    }

    @Override
    public String toString()
    {
        return "type=typeE\nid=" + id + "\nquery=" + query + "\n";
    }
}
