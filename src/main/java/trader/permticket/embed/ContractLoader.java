package trader.permticket.embed;

import jclient.MarketDataContract;

/**
 * What shows a contract and can be given another one to show.
 */
public interface ContractLoader {

	void loadContract(MarketDataContract contract);
}
