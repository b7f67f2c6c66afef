package veldaren.switchcomponent;

/**
 * Hears that a button of a switch was toggled: its index and its new state.
 */
public abstract class SwitchAdapter
{
    public abstract void onToggle(int switchIndex, boolean state);
}
