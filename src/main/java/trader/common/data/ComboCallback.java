package trader.common.data;

import jclient.MarketDataContract;

/**
 * Receives the combo contract that was built, or the reason it could not be.
 */
public interface ComboCallback
{
    void onSuccess(MarketDataContract contract);

    void onError(String error);
}
