package veldaren.wintab;

import jclient.MarketDataContract;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionListener;

import trader.action.ActionException;

/**
 * The content of a window tab: a context of the tab, with a title.
 */
public interface WindowTabContent extends WindowTabContext
{
    String getTitle();

    /** The selection context that the tab's content works in. */
    Context getContext();

    /** The hotkeys of the tab act in its selection context. */
    @Override
    default Context getHotkeyContext()
    {
        return getContext();
    }

    /** The name of the context: the name of the tab's selection context. */
    @Override
    default String getContextName()
    {
        return String.valueOf(getContext());
    }

    /** Called when the tab closes. */
    void onClose() throws ActionException;

    void addSelectionListener(SelectionListener listener);

    /** Whether the content takes the contract, as one dropped or sent to the tab. */
    boolean acceptsContract(MarketDataContract contract);
}
