/*
 * Holds settings for a similar-products scan: a maximum item count, which is 50 unless set, and a
 * scan list.
 */
package belvalio;

import scanner.similarproducts.SimilarProductsScanList;

public class SimilarProductsSettings
{

    public SimilarProductsSettings()
    {
    }

    public int getMaxItems()
    {
        return m_maxItems;
    }

    public void setMaxItems(int i)
    {
        m_maxItems = i;
    }

    public SimilarProductsScanList getSimilarProducts()
    {
        SimilarProductsScanList similarProducts = m_similarProducts;
        if(AbstractContent.controlFlag == 0)
        {
            // A list that was never set, or was set to null, is replaced here by a new empty one,
            // so this path always returns a list.
            if(similarProducts == null)
                m_similarProducts = new SimilarProductsScanList();
            similarProducts = m_similarProducts;
        }
        return similarProducts;
    }

    public void setSimilarProducts(SimilarProductsScanList similarproductsscanlist)
    {
        m_similarProducts = similarproductsscanlist;
    }

    private int m_maxItems = 50;

    private SimilarProductsScanList m_similarProducts;
}
