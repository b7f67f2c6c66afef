package veldaren.plaf.blade;

/**
 * The stored state of a blade's tab pane: its selected tab, -1 when none.
 */
public interface BladeConfiguration
{
    int getSelectedIndex();
}
