package cybezo;

import jclient.Contract2;

/**
 * A request to link a contract to its indicative contract once the contract has loaded: the rule
 * that keeps the answers, the contract and the callback that hears the outcome.
 */
class EcCreationRequest {
    final IndicativeContractCache owner;
    final Contract2 target;
    final ContractResolveCallback callback;

    EcCreationRequest(IndicativeContractCache owner, Contract2 target, ContractResolveCallback callback) {
        this.owner = owner;
        this.target = target;
        this.callback = callback;
    }
}
