package feature.probabilitylab;

import jclient.AppContext;

import pelbetec.selection.SelectionScope;

import trader.common.factory.ToolWindow;

/**
 * The probability lab as a tool window of the application factory, and the settings that its
 * windows open with.
 */
public class ProbLabSettings implements ToolWindow {
	/** The settings of a lab window that has none of its own. */
	public static final ProbLabSettings DEFAULTS = new ProbLabSettings();

	private int m_views;

	/** Opens a new lab window as the next view, in a free slot of the session's desktop. */
	@Override
	public void open(SelectionScope scope) {
		new ProbLabWindowFactory(this).createWindow(++m_views, null, AppContext.getInstance().getDesktop().findFreeSlot(getTitle()));
	}
}
