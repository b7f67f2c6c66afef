package trader.action;

import javax.swing.Action;
import javax.swing.Icon;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * An action of a page, such as closing it: it runs the page's task, then the action it wraps.
 */
public class PageAction extends RunnableAction {
	public PageAction(Runnable task, Action delegate, ActionTag tag, Icon icon, ApplicationMode mode) {
		super(task, delegate, tag, icon, mode);
	}
}
