package jalrotor.models;

import jclient.AppContext;

import jfix.TransferCancelRequest;
import jfix.TransferOrder;

/**
 * The account operations of the trading tools that go to the server.
 */
public class AccountService
{
	/**
	 * Asks the server to cancel the pending transfers of the transfer's plan. False, and nothing
	 * sent, without a transfer or while the session is not connected; the callback is told once the
	 * request is on its way.
	 */
	public boolean cancelTransfer(TransferOrder transfer, Callback<Boolean> callback)
	{
		if (transfer == null || !AppContext.isConnected())
			return false;
		AppContext.getInstance().sendRequest(new TransferCancelRequest(transfer));
		if (callback != null)
			callback.execute(Boolean.TRUE);
		return true;
	}
}
