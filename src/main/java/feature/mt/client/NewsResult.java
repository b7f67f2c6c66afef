package feature.mt.client;

import java.util.Properties;

/**
 * The fields of one answer of the news middle tier.
 */
public class NewsResult
{
    private final Properties fields;

    public NewsResult(Properties fields)
    {
        this.fields = fields;
    }

    @Override
    public String toString()
    {
        return "NewsResult" + fields;
    }
}
