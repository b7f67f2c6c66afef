package feature.rss.topnews;

import feature.rss.newswire.NewsSource;
import feature.rss.newswire.TopNewsLayout;
import feature.ssoserver.SsoAction;

import java.util.Collections;

import javax.swing.JFrame;

import pelbetec.selection.Context;

import trader.common.tag.TimeTagLabels;

import feature.messages.dialogs.ConfirmDialog;

/**
 * Opens the top news of a source, or offers the subscription that the source needs.
 */
public final class TopNewsLauncher {
	private TopNewsLauncher() {
	}

	/** Opens the top news window of the source, at its default size. */
	public static void open(NewsSource source, Context context) {
		JFrame frame = new JFrame(source.copyright().getText());
		frame.setName(context.name());
		frame.setSize(TopNewsLayout.getDefaultSize());
		frame.setLocationByPlatform(true);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	}

	/** Asks whether to open the subscription page of the source, and opens it when confirmed. */
	public static void offerSubscription(NewsSource source) {
		String msg = TimeTagLabels.SUBSCRIBE_NEWS_SOURCES.format(new String[] {source.sourceCode()});
		if (ConfirmDialog.confirm(msg)) {
			SsoAction.NEWS_SUBSCRIPTION.open(SsoAction.forSources(Collections.singleton(source.sourceCode())));
		}
	}
}
