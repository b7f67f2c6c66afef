package feature.mutualfundcomparison;

import javax.swing.text.html.HTMLEditorKit;

/**
 * The HTML kit of the lookup link; the link takes the panel's link style.
 */
class LookupLinkSupport extends HTMLEditorKit {
	private static final long serialVersionUID = 1L;

	final MutualFundComparisonPanel panel;

	LookupLinkSupport(MutualFundComparisonPanel panel) {
		this.panel = panel;
	}
}
