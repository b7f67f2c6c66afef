package trader.cm;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;
import jalrotor.models.ModelManager;

import jclient.AppContext;

/**
 * The models that the server keeps for the accounts: a model is subscribed when it is created on
 * the server, fetched again with the models of its account, and renamed by an update. Each
 * callback hears whether the server took the request.
 */
public class Subscriptions {

	public void subscribe(AccountSpec model, Callback<Boolean> callback) {
		models().createModel(model, callback);
	}

	public void fetch(AccountSpec model, Callback<Boolean> callback) {
		models().refreshAccountModels(model, callback);
	}

	/** Sends the model's new name, which its account data holds already. */
	public void rename(AccountSpec model, Callback<Boolean> callback) {
		models().updateModel(model, callback);
	}

	private static ModelManager models() {
		return AppContext.getInstance().getModelManager();
	}
}
