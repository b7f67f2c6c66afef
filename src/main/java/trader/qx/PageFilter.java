/*
 * Matches a page model only if it is the exact instance held by the owner panel's tab, compared by
 * identity.
 */
package trader.qx;

import jclient.PageMatcher;
import jclient.PageModel;

class PageFilter implements PageMatcher {

	final PageScope owner;

	PageFilter(final PageScope owner) {
		this.owner = owner;
	}
	@Override
	public boolean matches(final PageModel model) {
		return model == this.owner.panel.tab.page();
	}
}
