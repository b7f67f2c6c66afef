package feature.rss.newswire;

import trader.common.tag.ActionTag;

/**
 * A news provider as the news windows list it: its code in the news service, whether it must be
 * paid for, and the label that names it.
 */
public class NewsSource extends NewsProvider {
	/** No source: getSource answers it for an unknown code. */
	public static final NewsSource NONE = new NewsSource("", "", "", false, false);

	private final String ccpNewsCode;
	private final ActionTag label;
	private final boolean paid;

	public NewsSource(String sourceCode, String ccpNewsCode, String name, boolean paid, boolean subscribed,
			SourceCapability... capabilities) {
		super(sourceCode, subscribed, capabilities);
		this.ccpNewsCode = ccpNewsCode;
		this.label = new ActionTag(name);
		this.paid = paid;
	}

	public String ccpNewsCode() {
		return ccpNewsCode;
	}

	public boolean isPaid() {
		return paid;
	}

	/** The label that names the provider in menus and notices. */
	public ActionTag copyright() {
		return label;
	}
}
