/*
 * Marks a single contract resolved when a child dependency resolves, but keeps a known contract
 * lacking cached details unresolved while its details are NONE or it is a basket.
 */
package app.dependency;

import com.ib.jolt.ref.contract.ContractID;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;

/**
 * Set dependency for a single contract; it does not resolve for baskets.
 */
class ContractDependency extends SetDependency {
  final ContractID contractId;
  final ContractCache owner;

  ContractDependency(ContractCache owner, ContractID contractId) {
    this.owner = owner;
    this.contractId = contractId;
  }
  
  /** {@inheritDoc} */
  @Override
  public void onDependencyResolved(Dependency dpd) {
    MarketDataContract contract = AppContext.getInstance().getContracts().getContract(contractId.getConid());
    // These checks apply only when stopEarly is off and the owner's cache has no details for this
    // id.
    if (!DependencyRegistry.stopEarly
            && ContractCache.getDetailsCache(owner).get(contractId) == null
            && contract != null) {
      if (contract.getDetails() == InstrumentDetails.NONE)
        return;
      if ("BASKET".equals(contract.getSecType()))
        return;
    }
    // Resolving happens once, because later callbacks find the state already RESOLVED.
    if (getState().isResolving()
            && (DependencyRegistry.stopEarly || getChildren().contains(dpd))) {
      changeState(State.RESOLVED);
      notifyObservers();
    }
  }
}
