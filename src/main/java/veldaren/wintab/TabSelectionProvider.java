package veldaren.wintab;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import trader.common.hotkey.HotkeyHandler;

/**
 * The selection of a window tab: the rows selected in the tables of the tab, acted on by the
 * tab's hotkeys in the tab's hotkey context.
 */
public class TabSelectionProvider extends SelectionProvider
{
    private final WindowTabContext m_tab;

    public TabSelectionProvider(WindowTabContext tab)
    {
        super(null, Context.UNKNOWN);
        m_tab = tab;
    }

    @Override
    public HotkeyHandler getHotkeyHandler()
    {
        return m_tab.getHotkeyHandler();
    }

    @Override
    public Context getContext()
    {
        Context context = m_tab.getHotkeyContext();
        return context == null ? Context.UNKNOWN : context;
    }
}
