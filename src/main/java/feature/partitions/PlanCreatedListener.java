/*
 * Logs the result of an investment plan request and forwards it to the builder's result callback
 * in every case, null included.
 */
package feature.partitions;

import jutils.ErrorLog;
import jutils.ValueCallback;

// call with the result of creating an investment plan
class PlanCreatedListener implements ValueCallback<InvestmentPlan> {

	final InvestmentModelBuilder owner;

	PlanCreatedListener(InvestmentModelBuilder owner_) {
		owner = owner_;
	}

	@Override
	public void accept(InvestmentPlan plan) {
		if (plan == null) {
			ErrorLog.log("NULL investment plan returned for %s", InvestmentModelBuilder.getModel(owner).getAccountSpec());
			InvestmentModelBuilder.getResultCallback(owner).accept(null);
			return;
		}

		// A non-empty name marks a failed plan: the name holds the error text, and the plan is
		// still forwarded unchanged.
		if (ErrorLog.isNotEmpty(plan.getName())) {
			ErrorLog.log("Could not create investment plan for %s error %s", InvestmentModelBuilder.getModel(owner).getAccountSpec(), plan.getName());
			InvestmentModelBuilder.getResultCallback(owner).accept(plan);
			return;
		}

		// The lists are read here, and the full-form constructor is the one that supplies them.
		ErrorLog.log("Successfully created investment plan for %s base_transfer %s other_transfers %s orders %s modelToBeDeleted %s", 
				InvestmentModelBuilder.getModel(owner).getAccountSpec(), plan.getBaseTransfer() != null ? "PRESENT" : "NULL", plan.getOtherTransfers().size(), plan.getOrders().size(), plan.isModelToBeDeleted());
		InvestmentModelBuilder.getResultCallback(owner).accept(plan);
	}

}
