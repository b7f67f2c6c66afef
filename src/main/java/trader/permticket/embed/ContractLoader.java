package trader.permticket.embed;

import jclient.Contract2;

/**
 * What shows a contract and can be given another one to show.
 */
public interface ContractLoader {

	void loadContract(Contract2 contract);
}
