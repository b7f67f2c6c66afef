package trader.account;

import jclient.AppContext;

/**
 * The models that the session's accounts are registered in.
 */
public class ModelRegistry {
	/** True when the model is one of the models of the session's accounts. */
	public boolean isRegistered(String model) {
		return model != null && AppContext.getInstance().getModelManager().getModels().contains(model);
	}
}
