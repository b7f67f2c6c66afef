package cybezo;

import jclient.MarketDataContract;

import trader.common.data.ContractLoadListener;

/**
 * When the target contract loads, attaches an EC built by IndicativeContractCache. A load error goes to the
 * request's callback with the reason.
 */
class EcCreationCallback implements ContractLoadListener {
    final EcCreationRequest context;

    EcCreationCallback(EcCreationRequest context) {
        this.context = context;
    }

    @Override
    public void onContractLoaded(MarketDataContract contract) {
        contract.setLinked(IndicativeContractCache.createEc(this.context.owner, contract, this.context.callback));
    }

    @Override
    public void onContractError(String reason) {
        this.context.callback.onResolveFailed("Cannot create EC for:" + this.context.target + " reason:" + reason);
    }
}
