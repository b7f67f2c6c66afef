package trader.action.rfq;

import jclient.Refreshable;

import veldaren.TitledMenu;

import trader.common.tag.ActionTag;

/**
 * Makes the request-for-quote menu of a popup.
 */
public class RfqMenuFactory {
	private static final ActionTag RFQ_MENU = new ActionTag("RFQ_MENU", "RFQ");

	public TitledMenu createMenu() {
		return new RfqMenu();
	}

	/** Enabled while it holds items. */
	private static class RfqMenu extends TitledMenu implements Refreshable {
		RfqMenu() {
			super(RFQ_MENU);
		}

		@Override
		public void refreshSelection() {
			setEnabled(getMenuComponentCount() > 0);
		}
	}
}
