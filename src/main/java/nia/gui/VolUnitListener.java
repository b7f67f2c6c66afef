/*
 * Keeps the model controller's volatility unit in step with the user's setting. A change to the
 * volatility units property that carries a VolType sets per-trading-day units for DAILY and
 * per-year units for any other type.
 */
package nia.gui;

import com.ib.jolt.ref.Volatility.VolUnit;
import com.ib.nia.omed.model.control.ModelController;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jfix.VolType;

class VolUnitListener implements PropertyChangeListener
{
    final ModelNavigatorWindow window;

    VolUnitListener( ModelNavigatorWindow window )
    {
        super();
        this.window = window;
    }

    @Override
    public void propertyChange( PropertyChangeEvent e )
    {
        Object newValue = e.getNewValue();

        // Events with a null new value, or with a value that is not a VolType, are ignored.
        if( null == newValue)
        {
            return;
        }

        if( newValue instanceof VolType)
        {
            if( "Volatility Units"
                         == e.getPropertyName() )
            {
                VolType newVolType = (VolType) newValue;
                // Example: DAILY gives PerTradingDay, and any other VolType gives PerYear.
                VolUnit newVu = VolType.DAILY.equals( newVolType )
                                       ? VolUnit.PerTradingDay
                                       : VolUnit.PerYear;
                ModelController.getInstance().setVolUnit(newVu);
            }
        }
    }
}
