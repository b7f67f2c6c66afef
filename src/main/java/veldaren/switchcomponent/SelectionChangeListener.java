package veldaren.switchcomponent;

import jutils.ArString;

/**
 * Hears the old and the new selected values of a switch.
 */
public abstract class SelectionChangeListener extends SwitchSelectionListener
{
    public abstract void onChange(ArString oldValues, ArString newValues);

    @Override
    public void selectionChanged(ArString oldSelected, ArString newSelected)
    {
        onChange(oldSelected, newSelected);
    }
}
