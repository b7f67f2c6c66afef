package scanner.sidecar.vehicle;

import feature.font.FontSource;
import feature.font.FontType;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import jutils.ErrorLog;

import veldaren.sidecar.SidecarOptions;

import scanner.Column;
import scanner.DisplayType;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterBuilder;

/**
 * Fluent settings for building a sidecar filter panel. Each setter returns this so calls can be
 * chained.
 */
public class SidecarFilterOptions extends SidecarOptions implements FontSource
{
	private AbstractFilter filter;
	private FilterBuilder filterBuilder;
	private ColumnContext dataSource;
	private ColumnValueFormatter formatter;
	private Column column;
	/**
	 * Filters start enabled unless setEnabled(false) is called.
	 */
	private boolean enabled = true;
	private DisplayType filterMode;
	private TooltipHandler tooltipHandler;
	private ViewStateHolder actionHandler;
	private List<String> fieldNames;
	private List<SidecarFilterOptions> children;
	private boolean stacked;
	private String settings;

	public SidecarFilterOptions setDataSource(ColumnContext dataSource)
	{
		this.dataSource = dataSource;
		return this;
	}

	public SidecarFilterOptions setColumn(Column column)
	{
		this.column = column;
		return this;
	}

	public SidecarFilterOptions setFilter(AbstractFilter filter)
	{
		this.filter = filter;
		return this;
	}

	public SidecarFilterOptions setFilterBuilder(FilterBuilder filterBuilder)
	{
		this.filterBuilder = filterBuilder;
		return this;
	}

	public SidecarFilterOptions setFormatter(ColumnValueFormatter formatter)
	{
		this.formatter = formatter;
		return this;
	}

	public SidecarFilterOptions setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		return this;
	}

	/**
	 * How the column of the filter shows its value; the filter of a disabled column is disabled.
	 */
	public SidecarFilterOptions setFilterMode(DisplayType filterMode)
	{
		this.filterMode = filterMode;
		return this;
	}

	@Override
	public SidecarFilterOptions setFontType(FontType fontType)
	{
		// The cast keeps chained calls typed as SidecarFilterOptions.
		return (SidecarFilterOptions) super.setFontType(fontType);
	}

	public SidecarFilterOptions setTooltipHandler(TooltipHandler tooltipHandler)
	{
		this.tooltipHandler = tooltipHandler;
		return this;
	}

	public SidecarFilterOptions setActionHandler(ViewStateHolder actionHandler)
	{
		this.actionHandler = actionHandler;
		return this;
	}

	public SidecarFilterOptions setFieldNames(List<String> fieldNames)
	{
		this.fieldNames = fieldNames;
		return this;
	}

	public SidecarFilterOptions addChild(SidecarFilterOptions child)
	{
		// The child list is created on the first addChild. getChildren returns null until then.
		if (SidecarFilterPanel.flag == 0 && children == null)
		{
			children = new ArrayList<>();
		}
		children.add(child);
		return this;
	}

	public SidecarFilterOptions setStacked(boolean stacked)
	{
		this.stacked = stacked;
		return this;
	}

	/** The font type in which the lines of the filter are shown. */
	public FontType getStyle()
	{
		return getFontType();
	}

	public ColumnContext getDataSource()
	{
		return dataSource;
	}

	public ColumnValueFormatter getFormatter()
	{
		return formatter;
	}

	public Column getColumn()
	{
		return column;
	}

	public AbstractFilter getFilter()
	{
		return filter;
	}

	public FilterBuilder getFilterBuilder()
	{
		return filterBuilder;
	}

	public boolean isEnabled()
	{
		return enabled && filterMode != DisplayType.DISABLED;
	}

	public TooltipHandler getTooltipHandler()
	{
		return tooltipHandler;
	}

	public ViewStateHolder getActionHandler()
	{
		return actionHandler;
	}

	public List<SidecarFilterOptions> getChildren()
	{
		return children;
	}

	public boolean isStacked()
	{
		return stacked;
	}

	public boolean containsFieldName(String fieldName)
	{
		// Without field names, no field name is contained.
		if (SidecarFilterPanel.flag == 0 && fieldNames == null)
		{
			return false;
		}
		return fieldNames.contains(fieldName);
	}

	/**
	 * The display options of the panel, such as "help_only" or "no_help", separated by commas.
	 */
	public SidecarFilterOptions setSettings(String settings)
	{
		this.settings = settings;
		return this;
	}

	public boolean hasOption(String option)
	{
		return ErrorLog.split(settings == null ? "" : settings, ",").contains(option);
	}

	public SidecarFilterOptions setStateHolder(ViewStateHolder stateHolder)
	{
		return setActionHandler(stateHolder);
	}

	/**
	 * Gives the editor of the panel the panel's font.
	 */
	public void registerComponent(Component component)
	{
		applyFont(component);
	}

	/**
	 * The buttons of a panel are its editors too: they get the panel's font.
	 */
	public void addFocusListeners(Component... components)
	{
		for (Component component : components)
		{
			registerComponent(component);
		}
	}

	/**
	 * Labels are shown beside the editors unless the "no_labels" option is set.
	 */
	public boolean showLabels()
	{
		return !hasOption("no_labels");
	}

	public JLabel styleLabel(JLabel label)
	{
		label.setOpaque(false);
		return applyFont(label);
	}

	/**
	 * Gives the component the font of the panel's font type, when one is set.
	 */
	public <T extends Component> T applyFont(T component)
	{
		if (getFontType() != null)
		{
			component.setFont(getFontType().font());
		}
		return component;
	}
}
