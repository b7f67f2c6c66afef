/*
 * Wraps a TabBar as its strip holder, installs the TabBarUI delegate, and with the toggle off
 * raises both preferred and minimum width to at least 7 pixels; for example, a reported width of 3
 * becomes 7, while 40 stays 40.
 */
package feature.tabs;

import java.awt.Dimension;

import veldaren.plaf.blade.TabStrip;
import veldaren.plaf.blade.TabStripHolder;

/**
 * Holder for the {@link TabBar} that enforces a minimum width.
 */
@SuppressWarnings("serial")
class TabBarWrapper
	extends TabStripHolder
{
	final TabBar tabBar;
	
	TabBarWrapper(
		TabBar tabBar,
		TabStrip content)
	{
		super(content);
		this.tabBar = tabBar;
	}

	@Override
	public void updateUI() {
		setUI(new TabBarUI());
	}

	@Override
	public Dimension getPreferredSize() {
		final Dimension result = super.getPreferredSize();
		if (!DesktopTabContainer.toggle && (result.width < 7))
			result.width = 7;

		return result;
	}
	
	
	@Override
	public Dimension getMinimumSize() {
		final Dimension result = super.getMinimumSize();
		
		if (!DesktopTabContainer.toggle && (result.width < 7))
			result.width = 7;

		return result;
	}
}
