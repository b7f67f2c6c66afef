/*
 * Base for listeners that take currency, position and Swing change events; subclasses must supply
 * stateChanged.
 */
package feature.partitions;

import elradex.CurrencyListener;
import elradex.PositionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class AbstractChangeListener implements CurrencyListener, PositionListener, ChangeListener {
	@Override
	public abstract void stateChanged(ChangeEvent e);
}
