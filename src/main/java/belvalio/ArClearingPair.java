/*
 * Keeps at most 20 ClearingPair entries ordered oldest to newest and finds the newest one that
 * fits an account or a clearing dialog's allocation. addPair moves a re-added pair to the end and
 * drops the oldest, so both searches walk backwards. findClearing turns a matching pair's firm
 * into a Clearing and asks the dialog's operation lookup, moving on to older pairs when none is
 * found.
 */
package belvalio;

import feature.clearing.EnteredClearing;
import feature.clearing.ClearingOperation;

import norrivio.attribs.Clearing;

import java.util.ArrayList;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

@SuppressWarnings("serial")
public class ArClearingPair extends ArrayList implements ListOfXmlables,
		DontObfuscate {
	private static final int MAX = 20;

	public ArClearingPair() {
	}

	// implement interface ListOfXmlables
	@Override
	public String getElementName() {
		return null;
	}

	@Override
	public Class getElementClass() {
		return ClearingPair.class;
	}

	private ClearingPair getPair(int ii) {
		return (ClearingPair) get(ii);
	}

	/**
	 * remove(pair) relies on ClearingPair equality; when the list already holds 20 entries, adding
	 * a new one drops index 0.
	 */
	public void addPair(ClearingPair pair) {
		remove(pair); // move to end as most recent
		super.add(pair);
		if (!(size() <= MAX))
			remove(0); // remove earliest
	} 

	public ClearingPair findPair(String acct) {

		// An empty account starts the index at -1, so the loop is skipped and null is returned.
		int ii = ErrorLog.isEmpty(acct) ? -1 : size() - 1;

		for (; ii >= 0; ii--) {
			ClearingPair pair = getPair(ii);
			if (ErrorLog.isEqual(pair.getAccount(), acct)) {
				return pair;
			}
		}
		return null;
	}

	// search for most recent pair
	public ClearingOperation findClearing(EnteredClearing clearDlg,
			String allocation) {
		int ii = size() - 1;

		for (; ii >= 0; ii--) { // most recent first
			ClearingPair pair = getPair(ii);

			boolean choose = ErrorLog.isNotEmpty(allocation) ? ErrorLog.isEqual(
					allocation, pair.getAccount()) && ErrorLog.isEqual(
					clearDlg.getAllocation(), pair.getAllocation()) : ErrorLog.isEqual(
					clearDlg.getAllocation(), pair.getAllocation());

			if (!choose)
				continue;

			// One fixed firm code marks a clearing pair and a second is neither clearing nor away;
			// every other firm is away and becomes the Clearing's first part with "Away" second,
			// otherwise the firm goes second after an empty string.
			Boolean isClearing = ErrorLog.isEqual(pair.getFirm(), "IB");
			boolean isAway = !isClearing
					&& !ErrorLog.isEqual(pair.getFirm(), "PTA");

			Clearing clr = isAway ? Clearing.of(pair.getFirm(), "Away") : Clearing
					.of("", pair.getFirm());

			ClearingOperation order = clearDlg.getOperationLookup() == null ? null : clearDlg
					.getOperationLookup().find(pair.getAccount(), clr, clearDlg.getAllocation());

			if (order != null) {
				return order;
			}
		}
		return null;
	}
	
} // end class ArClearingPair
