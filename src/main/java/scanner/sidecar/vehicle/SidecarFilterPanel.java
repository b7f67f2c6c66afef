package scanner.sidecar.vehicle;

import feature.font.FontType;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jutils.health.HealthTracker;

import scanner.AdvancedFilter;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterBuilder;
import scanner.filter.ui.FilterPanelListener;
import scanner.filter.ui.FilterUiHandler;

import trader.common.PopupException;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Base class for all sidecar filter panels.
 */
@SuppressWarnings("rawtypes")
public abstract class SidecarFilterPanel extends JPanel implements DerivativeManagerHolder, FilterPanelListener {
	/**
	 * The options object supplies this panel's filter, builder, font type, formatter and action
	 * handler. getTemplate and destroy both work on that same action handler.
	 */
	private final SidecarFilterOptions options;
	public static int flag;

	/**
	 * Children are laid out left to right along the X axis.
	 */
	public SidecarFilterPanel(SidecarFilterOptions options) {
		this.options = options;
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	}

	@Override
	public AbstractFilter getFilter() {
		return options.getFilter();
	}

	public AdvancedFilter getAdvancedFilter() {
		return getFilterContext().getAdvancedFilter();
	}

	/** Shows the values of the given query, as {@link #refreshFromFilter}. */
	public void setFilter(AdvancedFilter filter) {
		refreshFromFilter(filter);
	}

	public FilterBuilder getFilterContext() {
		return options.getFilterBuilder();
	}

	/** The holder of the query that the line edits, as {@link #getFilterContext}. */
	public FilterBuilder getController() {
		return getFilterContext();
	}

	public FontType getFontType() {
		return options.getFontType();
	}

	public ViewStateHolder getTemplate() {
		return options.getActionHandler();
	}

	/**
	 * Null unless a subclass overrides it.
	 */
	public JComponent getHeaderComponent() {
		return null;
	}

	/**
	 * A PopupException from the handler is swallowed here, so a rejected value never reaches the
	 * caller.
	 */
	protected void applyFilter(FilterUiHandler handler, AdvancedFilter filter) {
		try {
			handler.apply(filter);
		} catch (PopupException ignored) {
		}
	}

	protected SidecarFilterOptions getOwner() {
		return options;
	}

	/**
	 * Each component gets its own FilterFocusListener bound to this panel.
	 */
	public void addFocusListeners(Component... components) {
		int flag = SidecarFilterPanel.flag;
		for (Component component : components) {
			component.addFocusListener(new FilterFocusListener(this));
			if (flag != 0) {
				break;
			}
		}
	}

	/** The editors of the line: their focus changes are followed as those of the line's own. */
	protected void registerFields(Component... fields) {
		addFocusListeners(fields);
	}

	protected String formatValue(double value) {
		return getOwner().getFormatter().format(getOwner().getColumn(), getFilter(), value);
	}

	/** Opens the panel's selection of the query; a panel that selects in a dialog overrides it. */
	public void applyFilterSelection(AdvancedFilter filter) {
	}

	/** The query changed; a panel that shows a summary of it overrides this. */
	public void onFilterUpdated(AdvancedFilter filter) {
	}

	/** The sidecar that holds the panel was shown or hidden. */
	public void onVisibilityChanged(boolean visible) {
	}

	/**
	 * Releases the action handler that getTemplate also returns.
	 */
	@Override
	public void destroy() {
		HealthTracker.release(getOwner().getActionHandler());
	}

}
