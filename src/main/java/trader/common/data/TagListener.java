package trader.common.data;

import jclient.Contract2;

/**
 * Is told about the contract that a news tag relates to, or why the tag was rejected.
 */
public interface TagListener
{
    void onRelated(Contract2 contract);

    void onRejected(String reason);
}
