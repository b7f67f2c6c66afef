/*
 * One performance graph tab. The constructor builds the panel, registers the tab with the
 * GroupRegistry, listens on the host's selection and records the tab in a static instance list.
 * Framework contract selections go to selection.update, which is ignored while a spread builder
 * window is bound. Windows bind through acceptSpread and unbind through spreadBuilderClosing.
 * Selection events return through PerformanceGraphEventListener to handleEvent, which refreshes
 * the tab in its frame so the display title follows the new spread. destroy undoes this
 * registration.
 */
package feature.performance.perfgraph;

import feature.font.FontType;
import feature.group.GroupRegistry;
import feature.performance.scenario.model.PerformanceScenarioTraderConfig;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.ColorUtil;
import jclient.MarketDataContract;

import jcolumn.ColumnDescriptor;
import jcolumn.style.ColumnStyles;

import veldaren.contract.ContractSelection;
import veldaren.wintab.AbstractWintabTab;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.TabContractSelection;
import veldaren.wintab.WintabColorSchemaStyle;
import veldaren.wintab.WintabTabable;

import jutils.ErrorLog;

import trader.common.ActionCategory;
import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;
import trader.tab.TemplateCache;

public class PerformanceGraphTabable extends AbstractWintabTab {
	/**
	 * Holds every live tab; entries are added in the constructor and removed in destroy.
	 * getInstances hands out copies, so callers can iterate while tabs are being destroyed.
	 */
	private static final List<PerformanceGraphTabable> INSTANCES = new ArrayList<>();

	private final PerformanceGraphPanel panel;
	/**
	 * Both helpers are created in field initializers and keep a reference to this tab.
	 */
	private final ComponentLayout fontHandler = new PerformanceGraphFontHandler(this);
	private final WintabTabable eventListener = new PerformanceGraphEventListener(this);

	@Override
	public FontType getFontType() {
		return FontType.OPTION_CHAIN;
	}

	@Override
	public ActionCategory getActionCategory() {
		return ActionKeys.PERFORMANCE_GRAPH_WINDOW;
	}

	@Override
	public String getTitle() {
		return TimeTagLabels.PERFORMANCE_GRAPH.getText();
	}

	@Override
	public String getShortTitle() {
		return getTitle();
	}

	@Override
	public PerformanceScenarioTraderConfig getTraderConfig() {
		return getHost().getTraderConfig();
	}

	@Override
	public String getThemeKey() {
		return PerformanceGraphHost.CLASSIC_THEME;
	}

	@Override
	public ComponentLayout getComponentLayout() {
		return fontHandler;
	}

	@Override
	public PerformanceGraphPanel getContentPanel() {
		return panel;
	}

	@Override
	public PerformanceGraphHost getHost() {
		return (PerformanceGraphHost) super.getHost();
	}

	PerformanceGraphTabable(PerformanceGraphHost host, TemplateCache tmpl) {
		super(host);
		// The panel registers its own listener on the same selection. The tab's listener handles
		// title refreshes, while the panel's listener handles chart updates.
		panel = new PerformanceGraphPanel(host, tmpl);
		setContent(panel);
		GroupRegistry.getInstance().register(this);
		getHost().getSelection().addListener(eventListener);
		ColorUtil.setBackground(panel, WintabColorSchemaStyle.IBIS_BLACK.background());
		INSTANCES.add(this);
	}

	public static final List<PerformanceGraphTabable> getInstances() {
		return new ArrayList<>(INSTANCES);
	}

	@Override
	public void destroy() {
		// The tab is removed from INSTANCES and the panel is detached even when the tab is already
		// disposed. Removal of the selection listener and unregistration from the registry run
		// only when it is not disposed.
		INSTANCES.remove(this);
		if (!isDisposed()) {
			getHost().getSelection().removeListener(eventListener);
			GroupRegistry.getInstance().unregister(this);
		}
		panel.detach();
		super.destroy();
	}

	@Override
	public void onTabableReady() {
		TemplateCache tmpl = getTemplateCache();
		if (tmpl != null) {
			attachTo(tmpl);
		}
	}

	@Override
	public TemplateCache getTemplateCache() {
		// The frame is looked up by slot id on every call and may be null; every caller checks for
		// null.
		return getApp().getWindowManager().getSlotSet().findTemplateCache(getSlotId());
	}

	@Override
	public String getDisplayTitle() {
		// The subtitle is the current spread formatted with the default column style. The result
		// is the title, " - " and the subtitle, or just the title when formatting returns null.
		String subtitle = ColumnStyles.format(ColumnDescriptor.DEFAULT, getHost().getSelection().getSpread());
		return subtitle != null ? getTitle() + " - " + subtitle : getTitle();
	}

	public void attachTo(TemplateCache tmpl) {
		// The frame's selection source wraps the host's combo editor, reached through the adapter.
		tmpl.setSelectionSource(new ContractSelection(getHost().getWintabContext().getContractEditor()));
	}

	@Override
	public void onActivated() {
		panel.onActivate();
	}

	private void handleEvent(PerformanceGraphEvent event) {
		// Only EC change events cause a refresh. If no frame is found for the slot, the event has
		// no effect.
		if (event.isECChangeEvent()) {
			TemplateCache tmpl = getTemplateCache();
			if (tmpl != null) {
				tmpl.refreshTab(this);
			}
		}
	}

	@Override
	protected void onContractSelected(TabContractSelection source, MarketDataContract spread) {
		// Selections from the framework go through update, so they are dropped while a spread
		// builder window is bound.
		getHost().getSelection().update(spread);
	}

	public void acceptSpread(Window window, MarketDataContract spread) {
		getHost().getSelection().acceptSpread(window, spread);
		// The window's identity hash is logged so this entry can be matched with the closing entry
		// for the same window.
		ErrorLog.log("PerformanceGraphTabable.acceptFromSpreadBuilder: " + spread.getDescription() + "; hash=" + System.identityHashCode(window));
	}

	/**
	 * Called when a spread builder window is closing.
	 */
	public void spreadBuilderClosing(Window window) {
		getHost().getSelection().clearWindow(window);
		ErrorLog.log("PerformanceGraphTabable.onSpreadBuilderClosing: hash=" + System.identityHashCode(window));
	}

	/**
	 * Static bridges that let the listener and font handler in this package reach private members.
	 */
	static PerformanceGraphPanel getPanel(PerformanceGraphTabable tabable) {
		return tabable.panel;
	}

	static AppContext app() {
		return getApp();
	}

	static void dispatchEvent(PerformanceGraphTabable tabable, PerformanceGraphEvent event) {
		tabable.handleEvent(event);
	}
}
