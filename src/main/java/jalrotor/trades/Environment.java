package jalrotor.trades;

import elrelin.SecDef;

import jalrorio.ComboLegsDefinition;

import jclient.AccountModel;
import jclient.AppContext;
import jclient.MarketDataContract;

/**
 * The session that the trade storages work in, and the factory that makes the contracts of the
 * resolved trades through the session's accounts.
 */
class Environment {

	private final ContractFactory contractFactory;

	private Environment(AppContext context) {
		this.contractFactory = new ContractFactory(context.getAccounts());
	}

	static Environment current() {
		return new Environment(AppContext.getInstance());
	}

	ContractFactory getContractFactory() {
		return contractFactory;
	}

	/** Makes the contract of a trade from the definition that the server sent for it. */
	static class ContractFactory {
		private final AccountModel accounts;

		ContractFactory(AccountModel accounts) {
			this.accounts = accounts;
		}

		/** The combo contract of the definition, with the legs of the combo it was asked for. */
		MarketDataContract create(SecDef bag, ComboLegsDefinition combo) {
			return accounts.buildCombo(bag, combo);
		}
	}
}
