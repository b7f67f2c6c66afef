/*
 * One-shot listener for a beta value keyed by a contract pair. It forwards the beta with the
 * registry's as-of value, or an error message, to the callback for the pair it was built with. It
 * then unregisters itself from the registry.
 */
package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.Objects;

import ia.ref.BetaRegistry;
import ia.ref.ContractPair;

import calvarel.IaAdapterIf;

class BetaArrivalListener implements app.dependency.ValueResolver<ContractPair, Double>
{
	final BetaRegistry registry;
	final ContractPairOwner owner;
	final ContractID conidA;
	final ContractID conidB;
	final IaAdapterIf.BetaResultIf callback;

	BetaArrivalListener(ContractPairOwner contractPairOwner, ContractID conid1, ContractID conid2, IaAdapterIf.BetaResultIf betaResultIf, BetaRegistry betaRegistry)
	{
		this.owner = contractPairOwner;
		this.conidA = conid1;
		this.conidB = conid2;
		this.callback = betaResultIf;
		this.registry = betaRegistry;
	}

	@Override
	public void onArrived(ContractPair pairId, Double beta)
	{
		boolean strict = RiskDataFeeder.strictMode;
		if (!strict)
		{
			// Outside strict mode the beta is forwarded only when both ids of the arriving pair
			// equal this listener's ids in the same order, so a swapped pair counts as a mismatch.
			if (Objects.equals(pairId.getFirstId(), this.conidA) && Objects.equals(pairId.getSecondId(), this.conidB))
			{
				this.callback.onBetaArrived(this.conidA, this.conidB, beta, this.registry.getAsOf(), null);
				this.registry.removeListener(pairId, this);
				return;
			}
			// On a mismatch the callback gets a null beta and as-of with the message, then control
			// falls through to the removal below.
			this.callback.onBetaArrived(this.conidA, this.conidB, null, null, "conid mismatch");
		}
		if (strict)
			this.callback.onBetaArrived(this.conidA, this.conidB, beta, this.registry.getAsOf(), null);
		this.registry.removeListener(pairId, this);
	}

	@Override
	public void onError(ContractPair pairId, String message)
	{
		this.callback.onBetaArrived(this.conidA, this.conidB, null, null, message);
		this.registry.removeListener(pairId, this);
	}
}
