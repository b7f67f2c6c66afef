package jcolumn;

import java.awt.AWTEvent;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Panel that shows a hover popup for its columns. The popup hides when the mouse leaves it, and
 * mouse events over other components are passed on so that tool tips keep working.
 */
public class ColumnHost extends JPanel {
	private static final long serialVersionUID = 1L;
	private static final Timer TIMER = new Timer("ColumnHost popup", true);
	private static final Set<Window> HOST_WINDOWS = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());
	private static final long HIDE_DELAY = 1500;

	private JWindow popup;
	private TimerTask hideTimer = new HideTask(this);
	private final TooltipMouseFilter mouseFilter = new TooltipMouseFilter(this);

	/** Shows the content in a popup at the point of this panel; it hides after a delay unless hovered. */
	public void showPopup(JComponent content, Point location) {
		hidePopup(this);
		Window owner = SwingUtilities.getWindowAncestor(this);
		popup = new JWindow(owner);
		popup.getContentPane().add(content);
		popup.pack();
		Point onScreen = new Point(location);
		SwingUtilities.convertPointToScreen(onScreen, this);
		popup.setLocation(onScreen);
		popup.addMouseListener(new HoverCloseListener(this, null));
		HOST_WINDOWS.add(popup);
		Toolkit.getDefaultToolkit().addAWTEventListener(mouseFilter, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
		popup.setVisible(true);
		hideTimer = new HideTask(this);
		TIMER.schedule(hideTimer, HIDE_DELAY);
	}

	/** Whether the window is a popup of a column host. */
	public static boolean isHostWindow(Window window) {
		return window != null && HOST_WINDOWS.contains(window);
	}

	static TimerTask getHideTimer(ColumnHost host) {
		return host.hideTimer;
	}

	static void hidePopup(ColumnHost host) {
		host.hideTimer.cancel();
		if (host.popup != null) {
			Toolkit.getDefaultToolkit().removeAWTEventListener(host.mouseFilter);
			HOST_WINDOWS.remove(host.popup);
			host.popup.dispose();
			host.popup = null;
		}
	}

	static JComponent getComponent(ColumnHost host) {
		return host;
	}

	/** Passes a mouse event over another component on to this panel, in its coordinates. */
	static void dispatchMouseEvent(ColumnHost host, MouseEvent event) {
		if (event.getComponent() == host || !(event.getSource() instanceof JComponent)) {
			return;
		}
		host.dispatchEvent(SwingUtilities.convertMouseEvent(event.getComponent(), event, host));
	}

	/**
	 * Hides the popup on the event thread when the delay is over.
	 */
	private static final class HideTask extends TimerTask {
		private final ColumnHost host;

		HideTask(ColumnHost host) {
			this.host = host;
		}

		@Override
		public void run() {
			SwingUtilities.invokeLater(() -> hidePopup(host));
		}
	}
}
