package trader.common;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import trader.common.tag.TimeTagLabels;

/**
 * The help menu of a frame: one item for each help page that has been added.
 */
public class FrameMenu extends JMenu {
	private final List<HelpPage> pages = new ArrayList<HelpPage>();

	public FrameMenu() {
		super(TimeTagLabels.HELP_BUTTON.getText());
	}

	/** Drops the pages and the items. */
	public void clear() {
		pages.clear();
		removeAll();
	}

	public void addHelp(HelpPage page) {
		pages.add(page);
	}

	/** Builds the items from the pages. */
	public void build() {
		removeAll();
		for (final HelpPage page : pages) {
			JMenuItem item = new JMenuItem(TimeTagLabels.HELP_BUTTON.getText());
			item.addActionListener(e -> page.showHelp());
			add(item);
		}
	}
}
