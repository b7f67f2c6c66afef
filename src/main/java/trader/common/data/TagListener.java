package trader.common.data;

import jclient.MarketDataContract;

/**
 * Is told about the contract that a news tag relates to, or why the tag was rejected.
 */
public interface TagListener
{
    void onRelated(MarketDataContract contract);

    void onRejected(String reason);
}
