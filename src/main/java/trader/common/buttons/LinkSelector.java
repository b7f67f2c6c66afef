package trader.common.buttons;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import belvalio.WindowGroup;

import trader.tab.MultiTabFrame;

/**
 * Shows the window group that the window of the panel is linked to; its popup links the window
 * to another group.
 */
public class LinkSelector extends JLabel {
	private static final long serialVersionUID = 1L;
	private static final WindowGroup[] GROUPS = { WindowGroup.GROUP_NONE, WindowGroup.GROUP_1, WindowGroup.GROUP_2,
			WindowGroup.GROUP_3, WindowGroup.GROUP_4, WindowGroup.GROUP_5, WindowGroup.GROUP_6, WindowGroup.GROUP_7 };

	/** Shows the group of the window, or the group given when it is one. */
	public void update(Object group) {
		WindowGroup shown = group instanceof WindowGroup ? (WindowGroup) group : WindowGroup.of(this);
		if (shown == null) {
			shown = WindowGroup.GROUP_NONE;
		}
		setText(shown.getDisplayName());
		setIcon(shown.getIcon());
	}

	/** Shows, on a popup click, the groups that the window can be linked to. */
	public MouseListener getPopupAdapter() {
		return new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				showGroups(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				showGroups(e);
			}
		};
	}

	private void showGroups(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		for (WindowGroup group : GROUPS) {
			JMenuItem item = new JMenuItem(group.getDisplayName(), group.getIcon());
			item.addActionListener(event -> link(e.getComponent(), group));
			menu.add(item);
		}
		menu.show(e.getComponent(), e.getX(), e.getY());
	}

	private void link(Component source, WindowGroup group) {
		MultiTabFrame frame = (MultiTabFrame) SwingUtilities.getAncestorOfClass(MultiTabFrame.class, source);
		if (frame != null) {
			frame.setWindowGroup(group);
		}
		update(group);
	}
}
