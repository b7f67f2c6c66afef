/*
 * A hyperlink that performs its given action and then ends the whole program with exit status
 * zero.
 */
package obtator.jclient.login;

import obtator.jutils.LinkListener;
import obtator.trader.common.CommonAction;

final class ExitLinkListener extends LinkListener {
	final CommonAction tradingInfo;

	ExitLinkListener(String text,
			CommonAction action) {
		super(text);
		tradingInfo = action;
	}

	@Override
	public void onLinkClicked() {
		tradingInfo.perform();
		System.exit(0);
	}
}
