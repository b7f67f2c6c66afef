package feature.rss.newswire;

import trader.tab.Tab;

import veldaren.plaf.blade.BladeView;

/**
 * The blade view of a news tab.
 */
public class NewswireView extends BladeView {
	private static final long serialVersionUID = 1L;

	public NewswireView(Tab tab) {
		super(tab);
	}
}
