package feature.mt.shared.reuters;

/**
 * The text of one article. The text of the request is what the middle tier is sent.
 */
public class ArticleRequest
{
    private final String id;

    private final String articleId;

    public ArticleRequest(String id, String articleId)
    {
        this.id = id;
        this.articleId = articleId;
    }

    @Override
    public String toString()
    {
        return "type=article\nid=" + id + "\narticleId=" + articleId + "\n";
    }
}
