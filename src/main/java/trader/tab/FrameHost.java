package trader.tab;

import java.awt.Frame;

import jclient.ClientFrame;

/**
 * What kind of window shows a tool.
 */
public enum FrameHost {
	/** A window of its own. */
	DEFAULT,
	/** A tab of an existing tabbed window. */
	TAB;

	/**
	 * Shows the frame, restored if it was minimized, in front of the other windows.
	 *
	 * @param focus true to give the frame the keyboard focus too
	 */
	public void activate(ClientFrame frame, boolean focus) {
		if (frame == null) {
			return;
		}
		if ((frame.getExtendedState() & Frame.ICONIFIED) != 0) {
			frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
		}
		if (!frame.isVisible()) {
			frame.setVisible(true);
		}
		frame.toFront();
		if (focus) {
			frame.requestFocus();
		}
	}
}
