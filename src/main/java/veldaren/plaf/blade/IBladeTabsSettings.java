package veldaren.plaf.blade;

/**
 * The stored settings of the tabs of a blade: the rows of tabs shown and the selected tab.
 */
public interface IBladeTabsSettings
{
    int getActiveRowIndexFrom();

    int getActiveRowIndexTo();

    int getSelectedTabIndex();
}
