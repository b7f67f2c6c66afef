package veldaren.switchcomponent;

import jutils.ArString;

/**
 * Hears that the selection of a switch changed: the texts and the codes of the selected options.
 */
public abstract class SwitchListener
{
    public abstract void onValuesChanged(ArString keys, ArString values);
}
