package app.dependency;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Gives the channel that the prices of a contract arrive on.
 */
public interface PriceSource {
  /**
   * @param id id of the contract
   * @return a dependency that resolves once the contract's price channel delivers, or null when
   *         the contract has no price channel
   */
  Dependency getChannel(ContractID id);
}
