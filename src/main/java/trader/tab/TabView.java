package trader.tab;

import java.awt.Component;

/**
 * A view shown in a tab.
 */
public interface TabView {
	Component getView();

	void setActive(boolean active);
}
