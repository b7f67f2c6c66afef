/*
 * Reacts only to "Volatility Units" property changes, running a VolatilityUnitsTask through
 * ErrorLog.runSafely; all other properties are ignored.
 */
package feature.probabilitylab;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.ErrorLog;

class VolatilityUnitsListener implements PropertyChangeListener
{
    final ProbLabController owner;

    VolatilityUnitsListener(ProbLabController c)
    {
        owner = c;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent ev)
    {
        if (ErrorLog.equal(ev.getPropertyName(), "Volatility Units"))
        {
            ErrorLog.runSafely(new VolatilityUnitsTask(this));
        }
    }
}
