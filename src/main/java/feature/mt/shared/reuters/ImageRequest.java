package feature.mt.shared.reuters;

/**
 * One image of an article. The text of the request is what the middle tier is sent.
 */
public class ImageRequest
{
    private final String id;

    private final String imageId;

    public ImageRequest(String id, String imageId)
    {
        this.id = id;
        this.imageId = imageId;
    }

    @Override
    public String toString()
    {
        return "type=image\nid=" + id + "\nimageId=" + imageId + "\n";
    }
}
