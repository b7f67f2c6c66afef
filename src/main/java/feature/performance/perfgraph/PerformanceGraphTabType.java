/*
 * Tab type for the graph window. open() opens a window whose title and tab spec both use
 * WINDOW_TITLE. openTabable builds a host (and so the tabable and panel) for the given content,
 * installs the tab as the frame's main component, refreshes the frame, and then readies the tab
 * and attaches its cheat sheet. accepts matches only TemplateCache frames that already contain a
 * PerformanceGraphTabable.
 */
package feature.performance.perfgraph;

import jclient.ClientFrame;
import jclient.TabSpec;

import trader.common.cheatsheet.TabCheatSheetButton;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.constrained.ConstrainedTabType;
import trader.tab.MultiTabFrame;
import trader.tab.TemplateCache;

public class PerformanceGraphTabType extends ConstrainedTabType {
	private static final String WINDOW_TITLE = "Strategy Performance Graph Window";

	@Override
	public ActionTag getTag() {
		return TimeTagLabels.PERFORMANCE_GRAPH;
	}

	@Override
	public String getTitle() {
		return WINDOW_TITLE;
	}

	@Override
	protected boolean accepts(ClientFrame frame) {
		return frame instanceof TemplateCache
				&& ((TemplateCache) frame).contains(PerformanceGraphTabable.class);
	}

	@Override
	public void open(int idGroup, boolean force) {
		openWindow(idGroup, getTitle(), new TabSpec(getTitle()));
	}

	public void openTabable(TemplateCache invoker, PerformanceGraphContent content) {
		PerformanceGraphHost host = new PerformanceGraphHost(content,invoker);
		PerformanceGraphTabable tabable = host.getTabable();
		invoker.addTab(tabable, MultiTabFrame.DEFAULT);
		invoker.setMainComponent(tabable.getTabComponent());
		invoker.refresh();
		// onTabableReady looks the frame up by slot id and calls attachTo only if a frame is
		// found, which is why it runs after the tab has been added and the frame refreshed.
		tabable.onTabableReady();
		TabCheatSheetButton.attach(invoker,tabable.getCheatSheet());
	}
}
