package feature.volatilitylab.ui;

/**
 * Where a decorated item is shown: in the panel next to the chart, with its label, or in a popup
 * menu, with its icon and tool tip only.
 */
public enum IItemDecorator$Location
{
	Panel, Menu
}
