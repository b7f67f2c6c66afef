package jclient;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JPanel;

/**
 * What a dock panel shows of a docked frame: the frame's content, moved out of the frame.
 */
class DockContent extends JPanel {
	private static final long serialVersionUID = 1L;

	DockContent(AbstractDockablePanel panel, CloseableFrame frame) {
		super(new BorderLayout());
		setOpaque(false);
		Container content = frame.getContentPane();
		frame.setContentPane(new JPanel());
		add(content, BorderLayout.CENTER);
	}

	/** The dock panel became active: the frame's content takes the focus. */
	void onActivate() {
		if (getComponentCount() > 0) {
			getComponent(0).requestFocusInWindow();
		}
	}
}
