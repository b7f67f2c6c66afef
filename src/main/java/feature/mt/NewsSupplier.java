package feature.mt;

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

/**
 * A source of the news middle tier's answers; each answer goes to the callback of its request.
 */
public interface NewsSupplier
{
    void supply(SupplyCallback cbk);

    void fetchTypeD(TypeDRequest request, TypeDCallback cbk);

    void fetchTypeADOne(HeadlineRequest request, TypeADCallback cbk);

    void fetchTypeE(TypeERequest request, TypeECallback cbk);

    void fetchTypeAE(HeadlineRequest request, TypeAECallback cbk);

    void fetchTypeAH(HeadlineRequest request, TypeAHCallback cbk);

    void fetchTypeBG(ArticleRequest request, ArticleCallback cbk);

    void fetchTypeCA(ImageRequest request, ImageCallback cbk);
}
