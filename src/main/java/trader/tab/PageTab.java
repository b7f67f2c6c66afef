package trader.tab;

import jtoolbar.JtsToolbar;

/**
 * An open tab of a page, with the toolbar that its frame shows for it.
 */
public interface PageTab extends TabContent {
	JtsToolbar getToolbar();
}
