package veldaren.plaf.blade;

import trader.tab.Tab;

/**
 * The view of the main window's tab of a blade.
 */
public class MainWindowView extends BladeView
{
    public MainWindowView(Tab tab)
    {
        super(tab);
        setOpaque(false);
    }
}
