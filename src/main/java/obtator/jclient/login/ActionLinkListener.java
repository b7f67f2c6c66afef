/*
 * A hyperlink that runs the default common action when clicked.
 */
package obtator.jclient.login;

import obtator.jutils.LinkListener;
import obtator.trader.common.CommonAction;

final class ActionLinkListener extends LinkListener {
	ActionLinkListener(String text) {
		super(text);
	}

	@Override
	public void onLinkClicked() {
		CommonAction.DEFAULT.perform();
	}
}
