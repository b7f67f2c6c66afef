package feature.volatilitylab.ui;

import javax.swing.JCheckBox;

/**
 * Styles the check box that shows or hides an item of a chart, from the chart's styles.
 *
 * @param <T> the items
 * @param <S> the styles of the chart
 */
public interface CheckBoxDecorator<T, S>
{
	void decorate(S styles, JCheckBox checkBox, T value, IItemDecorator$Location location, boolean enabled);
}
