/*
 * Caches the entry list for each account spec and keeps it current by merging field updates into
 * it. Listeners register through subscribe and are removed through unsubscribe.
 */
package feature.partitions;

import jalrotor.AccountEntry;
import jalrotor.def.AccountSpec;

import jfix.AccountEntries;
import jfix.AccountUpdate;

import jutils.ErrorLog;
import jutils.async.AsyncListener;
import jutils.async.Request;

import trader.common.data.DataCache;

public class PartitionDataCache extends DataCache<AccountSpec, AccountEntries> {

	@Override
	protected boolean isEnabled() {
		return true;
	}


	@Override
	protected Request<AccountEntries> createRequest(AccountSpec spec) {

		return new PartitionSubscription(this, spec, null);
	}

	/** The listener gets the entries of the account as they change. */
	void subscribe(AccountSpec spec, AsyncListener<AccountEntries> listener) {
		get(spec, listener);
	}

	void unsubscribe(AccountSpec spec, AsyncListener<AccountEntries> listener) {
		unregister(spec, listener);
	}

	/** A value of the account changed: it replaces the account's entry of that field. */
	void accountUpdated(AccountSpec spec, AccountUpdate update) {
		// Builds a new list instead of editing the cached one; when nothing is cached, the list
		// starts empty.
		AccountEntries entries = new AccountEntries();
		AccountEntries cached = getValue(spec);
		if (cached != null) {
			for (AccountEntry entry : cached) {
				// Drops the cached entry for the updated field, so the update replaces that entry
				// instead of adding a duplicate.
				if (!ErrorLog.equal(entry.getDetails(), update.getFieldName())) {
					entries.add(entry);
				}
			}
		}
		// The value string is parsed to a double, and the entry's flag is true only when the
		// update state is 0.
		entries.add(new AccountEntry(update.getAccountSpec(), ErrorLog.parseDouble(update.getValue()),
			update.getFieldName(), update.getState() == 0));
		setValue(spec, entries);
	}


}
