package cybezo;

import jclient.MarketDataContract;

/**
 * A request to link a contract to its indicative contract once the contract has loaded: the rule
 * that keeps the answers, the contract and the callback that hears the outcome.
 */
class EcCreationRequest {
    final IndicativeContractCache owner;
    final MarketDataContract target;
    final ContractResolveCallback callback;

    EcCreationRequest(IndicativeContractCache owner, MarketDataContract target, ContractResolveCallback callback) {
        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }
}
