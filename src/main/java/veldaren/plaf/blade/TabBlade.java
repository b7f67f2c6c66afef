package veldaren.plaf.blade;

/**
 * Hears that a value of the tabs of a blade changed, such as a tab's name or the selection.
 */
public interface TabBlade
{
    void valueChanged(int index);
}
