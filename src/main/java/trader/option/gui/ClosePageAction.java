package trader.option.gui;

import javax.swing.Action;
import javax.swing.Icon;

import jclient.ApplicationMode;

import trader.action.PageAction;
import trader.common.tag.ActionTag;

/**
 * Closes an option trader page: runs the close task of the frame through the page's close
 * action.
 */
class ClosePageAction extends PageAction {
	private static final long serialVersionUID = 1L;

	final OptionTraderPage page;

	ClosePageAction(OptionTraderPage page, Runnable task, Action delegate, ActionTag tag, Icon icon, ApplicationMode mode) {
		super(task, delegate, tag, icon, mode);
		this.page = page;
	}
}
