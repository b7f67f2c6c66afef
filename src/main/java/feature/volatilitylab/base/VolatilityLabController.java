package feature.volatilitylab.base;

import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabTabable;

import trader.tab.MultiTabFrame;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Connects a volatility lab panel with the view that shows it: model changes and refreshes bring
 * the panel's content to the view, on the event thread.
 */
public class VolatilityLabController implements WintabTabable, DerivativeManagerHolder {
	private final AbstractVolatilityLabPanel<?, ?> panel;
	private volatile VolatilityLabPanel<?, ?> view;

	VolatilityLabController(AbstractVolatilityLabPanel<?, ?> panel) {
		this.panel = panel;
	}

	static AppContext getApp() {
		return AppContext.getInstance();
	}

	public VolatilityLabPanel<?, ?> getView() {
		return view;
	}

	/** The view that shows the panel from now on. */
	void setView(VolatilityLabPanel<?, ?> view) {
		this.view = view;
	}

	/** The window of a view. */
	static Window getView(VolatilityLabView view) {
		return SwingUtilities.getWindowAncestor(view);
	}

	public MultiTabFrame getTab() {
		return panel.getEventSource().getTab();
	}

	/** The lab has no contract search of its own. */
	public WintabContext getSearchParams() {
		return null;
	}

	/** The content the view is built from. */
	public VolatilityLabContent<?> getParams() {
		return panel.getOrMakeContent();
	}

	static VolatilityLabController getUpdater(VolatilityLabController controller) {
		return controller;
	}

	/** Shows the content in the view, in the state the model counted. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	void update(VolatilityLabContent<?> content) {
		VolatilityLabPanel current = view;
		if (current == null) {
			return;
		}
		current.bindContent(content);
		current.showState(current.getModel().getMarketDataCounter().state());
	}

	public void refresh() {
		SwingUtilities.invokeLater(new RefreshTask(this));
	}

	@Override
	public void modelChanged(ModelEvent event) {
		refresh();
	}

	@Override
	public void destroy() {
		VolatilityLabPanel<?, ?> current = view;
		view = null;
		if (current != null) {
			current.destroy();
		}
	}
}
