/*
 * Caches a Double per account spec, filled by requests that report back through the value and
 * error methods, and offers a static lookup that reads an account's value straight from the
 * current summary. The lookup returns Double.MAX_VALUE when the summary is missing, when the spec
 * is neither active nor model-level, or when no matching entry is found.
 */
package feature.partitions;

import jalrotor.AccountEntry;
import jalrotor.def.AccountSpec;

import jutils.ErrorLog;
import jutils.async.Request;

import trader.cm.AccountSummary;
import trader.common.data.DataCache;

public class AccountValueCache extends DataCache<AccountSpec, Double> {

	@Override
	protected boolean isEnabled() {
		return true;
	}


	@Override
	protected Request<Double> createRequest(AccountSpec spec) {

		return new NlvRequest(this, spec, null);
	}
	
	/** The NLV of the account arrived. */
	void publish(AccountSpec spec, Double nlv) {
		setValue(spec, nlv);
	}

	/**
	 * Same effect as publish: both store the value under the spec.
	 */
	void onValue(AccountSpec spec, Double nlv) {
		setValue(spec, nlv);
	}

	/** The NLV of the account could not be had. */
	void publishError(AccountSpec spec, Throwable error) {
		setError(spec, error);
	}

	void onError(AccountSpec spec, Throwable error) {
		setError(spec, error);
	}

	public static double getAccountValue(AccountSpec spec) {
		
		AccountSummary summary = getContext().getSummaryProvider().getSummary(spec);
		
		if (AccountSummary.isMissing(summary))
			return Double.MAX_VALUE;
		
		if (spec.isActive()) {
			
			// Looks up the entry for the account id and "BASE"; no match yields MAX_VALUE rather
			// than zero.
			AccountEntry nlv = summary.find(spec.getId(), "BASE", true);
			if (nlv != null)
				return nlv.getValue();
			return Double.MAX_VALUE;
		}
		
		if (spec.isModelLevel()) {
			
			AccountEntry nlv = summary.getTopEntry();
			
			// A model-level spec with no top entry falls back to the summary's default instead of
			// MAX_VALUE.
			if (nlv == null)
				return summary.getDefaultValue();
			
			// A top entry that belongs to another account is rejected.
			if (!ErrorLog.areEqual((Object) nlv.getAccountSpec(), (Object) spec))
				return Double.MAX_VALUE;
			
			return nlv.getValue();
		}
	
		return Double.MAX_VALUE;
	}


}
