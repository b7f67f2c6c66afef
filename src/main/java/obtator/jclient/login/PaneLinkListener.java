/*
 * A hyperlink that, when clicked, hands the text pane it was built with to its URL action.
 */
package obtator.jclient.login;

import javax.swing.JTextPane;

import obtator.jutils.LinkListener;
import obtator.trader.common.url.UrlAction;

final class PaneLinkListener extends LinkListener {
	final UrlAction urlResolver;
	final JTextPane textPane;

	PaneLinkListener(String text,
			UrlAction action, JTextPane pane) {
		super(text);
		urlResolver = action;
		textPane = pane;
	}

	@Override
	public void onLinkClicked() {
		urlResolver.perform(textPane);
	}
}
