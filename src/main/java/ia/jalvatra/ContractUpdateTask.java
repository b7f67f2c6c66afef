/*
 * Runnable that brings a contract up to date for a risk contract. It subscribes the contract's
 * record to the feeder's listener with an argument of 100 and dispatches primary and secondary
 * events, each step only if the gate reports it not yet done.
 */
package ia.jalvatra;

import generictick.EventTypes;

import jclient.MarketDataContract;

class ContractUpdateTask implements Runnable
{
	final MarketDataContract contract;
	final UpdateGate gate;
	final RiskContract feeder;

	ContractUpdateTask(RiskContract riskContract, UpdateGate riskUpdateGate, MarketDataContract contract)
	{
		this.feeder = riskContract;
		this.gate = riskUpdateGate;
		this.contract = contract;
	}

	@Override
	public void run()
	{
			if (!(this.gate.isRecordSubscribed()))
			{
				this.contract.getRecord().subscribe(RiskContract.getListener(feeder), 100);
			}
			if (!this.gate.isPrimaryDispatched())
			{
				EventDispatch.dispatch(this.contract, EventTypes.PRIMARY, RiskContract.getListener(feeder));
			}
			if (!this.gate.isSecondaryDispatched())
			{
				EventDispatch.dispatch(this.contract, EventTypes.SECONDARY, RiskContract.getListener(feeder));
			}
	}
}
