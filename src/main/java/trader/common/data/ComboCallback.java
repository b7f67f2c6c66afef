package trader.common.data;

import jclient.Contract2;

/**
 * Receives the combo contract that was built, or the reason it could not be.
 */
public interface ComboCallback
{
    void onSuccess(Contract2 contract);

    void onError(String error);
}
