package trader.qx;

import java.awt.BorderLayout;
import java.awt.Component;

import veldaren.plaf.blade.BladeView;

import trader.tab.Tab;

/**
 * The monitor tab of a blade: it shows the tab's own component.
 */
public class MonitorView extends BladeView {

	public MonitorView(final Tab tab) {
		super(tab);
		if (tab instanceof Component) {
			add((Component) tab, BorderLayout.CENTER);
		}
	}
}
