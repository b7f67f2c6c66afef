package trader.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Menu separators that show only while the item they belong to shows.
 */
public final class SeparatorGroups {
	private SeparatorGroups() {
	}

	/** The separator is shown and hidden with the item. */
	public static void link(JMenuItem item, JPopupMenu.Separator separator) {
		separator.setVisible(item.isVisible());
		item.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				separator.setVisible(true);
			}

			@Override
			public void componentHidden(ComponentEvent e) {
				separator.setVisible(false);
			}
		});
	}
}
