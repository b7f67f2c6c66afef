package veldaren.switchcomponent;

/**
 * The options of a switch, in order.
 */
public interface SwitchOptionList
{
    int size();

    SwitchOption get(int index);
}
