package app.dependency;

import com.ib.jolt.ref.contract.ContractID;

import jclient.MarketDataContract;

/**
 * Gives the contracts that are known by their id.
 */
public interface EcSource {
  /**
   * @param id id of the contract
   * @return the contract, or null while it is not known
   */
  MarketDataContract getContract(ContractID id);
}
