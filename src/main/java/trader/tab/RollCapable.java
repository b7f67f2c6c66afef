package trader.tab;

import javax.swing.JComponent;

import jclient.ClientContext;

import pelbetec.selection.Context;

/**
 * What a tab's view offers to the tools that work on it: the selection context it works in and
 * the client contexts it shows; destroy lets go of the view.
 */
public class RollCapable {
	private final Context m_context;
	private JComponent m_view;

	/**
	 * @param context the selection context, or null when a subclass works it out
	 * @param view the component that shows the page
	 */
	public RollCapable(Context context, JComponent view) {
		m_context = context;
		m_view = view;
	}

	public Context getContext() {
		return m_context;
	}

	/** The client contexts the page shows; none unless a subclass says so. */
	public ClientContext[] getClientContexts() {
		return new ClientContext[0];
	}

	public void destroy() {
		m_view = null;
	}
}
