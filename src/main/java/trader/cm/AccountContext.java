package trader.cm;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import jfix.FixDimensionRequest.RequestType;
import jfix.ModelResponse;

/**
 * The accounts that model management works on.
 */
public interface AccountContext {
	/** The current account, or null before one is chosen. */
	String getCurrentAccount();

	/** The account used while none is current. */
	String getDefaultAccount();

	/**
	 * Takes the model answers that another session caused. By default the account data is read
	 * again, so that the change shows here too.
	 */
	default ResponseHandler getResponseHandler() {
		return response -> AppContext.getInstance().getAccountDataManager().refresh();
	}

	/** Told after a model answer was applied; model is null when the answer names none. */
	default void onModelsUpdated(AccountSpec account, RequestType type, String model) {
	}

	/** Whether models may be set up for the account: any account with an id. */
	static boolean isAdministrable(String accountId) {
		return AccountFilter.accepts(accountId);
	}

	/**
	 * Handles a model answer.
	 */
	interface ResponseHandler {
		void handle(ModelResponse response);
	}
}
