/*
 * Counts down the checker's pending replies on each plain or detailed dividend reply and calls
 * onAllReady once the count is zero or less.
 */
package elradex;

import feature.dividends.DividendDetails;
import feature.dividends.DividendListener;

class DividendCallback implements DividendListener {
	final DividendChecker checker;

	DividendCallback(DividendChecker checker) {
		this.checker = checker;
	}

	@Override
	public void onReply() {
		// decrementPending returns the old value, so the count is read again: with 2 pending, the
		// first reply leaves 1 and returns, the second leaves 0 and fires.
		DividendChecker.decrementPending(checker);
		if (DividendChecker.getPending(checker) > 0)
			return;
	
		checker.onAllReady();
	}
	
	@Override
	public void onReplyDetail(DividendDetails m) {
		DividendChecker.decrementPending(checker);
		if (DividendChecker.getPending(checker) > 0)
			return;
	
		checker.onAllReady();
	}
}
