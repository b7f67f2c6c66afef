package pelbetec.selection;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.MarketData;

import belvalio.WindowGroup;

import feature.desktop.DesktopTarget;

import trader.common.hotkey.HotkeyHandler;

/**
 * The items selected in a window at one moment, with the context they were selected in.
 */
public class Selection
{
    private final SelectedItem[] m_items;
    private final SelectedItem[] m_allItems;
    private final Context m_context;
    private final HotkeyHandler m_handler;
    private final WindowGroup m_group;

    public Selection(SelectedItem[] items, Context context, SelectedItem[] allItems)
    {
        this(items, context, allItems, null, null);
    }

    /**
     * An empty selection for a window that is opened in the given group; the target names the
     * desktop it opens on, where a null target means the current one.
     */
    public Selection(WindowGroup group, DesktopTarget target)
    {
        this(null, null, null, null, group);
    }

    public Selection(SelectedItem[] items, Context context, SelectedItem[] allItems, HotkeyHandler handler, WindowGroup group)
    {
        m_items = items == null ? new SelectedItem[0] : items;
        m_allItems = allItems == null ? m_items : allItems;
        m_context = context == null ? Context.UNKNOWN : context;
        m_handler = handler;
        m_group = group;
    }

    /**
     * @return the selected items, never null
     */
    public SelectedItem[] getItems()
    {
        return m_items;
    }

    public SelectedItem[] getSelectedItems()
    {
        return m_items;
    }

    /**
     * @return all items of the window, selected or not
     */
    public SelectedItem[] getAllItems()
    {
        return m_allItems;
    }

    public Context getContext()
    {
        return m_context;
    }

    /**
     * @return the context whose permissions the actions on the selection follow
     */
    public Context getPermissions()
    {
        return m_context;
    }

    /**
     * @return the context the selection originates from
     */
    public Context getOrigin()
    {
        return m_context;
    }

    public HotkeyHandler getHotkeyHandler()
    {
        return m_handler;
    }

    public WindowGroup getWindowGroup()
    {
        return m_group;
    }

    /**
     * @return true while the application may not trade
     */
    public boolean isReadOnly()
    {
        return AppContext.isInitialized() && AppContext.getInstance().isRestricted();
    }

    /**
     * @return true if the selection comes from no known window and holds nothing
     */
    public boolean isHidden()
    {
        return m_items.length == 0 && m_context == Context.UNKNOWN;
    }

    public boolean isMultiSelection()
    {
        return m_items.length > 1;
    }

    public boolean isComboSelection()
    {
        for (SelectedItem item : m_items)
        {
            if (item.hasContract() && item.getContract().isSpread())
            {
                return true;
            }
        }
        return false;
    }

    public boolean hasBuyRestriction()
    {
        return hasRestrictedContract();
    }

    public boolean hasSellRestriction()
    {
        return hasRestrictedContract();
    }

    private boolean hasRestrictedContract()
    {
        for (SelectedItem item : m_items)
        {
            if (item.hasContract() && MarketDataContract.isRestricted(item.getContract()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the market data of the first selected contract, null without one
     */
    public MarketData getRecord()
    {
        return (m_items.length > 0 && m_items[0].hasContract()) ? m_items[0].getContract().getRecords() : null;
    }

    /**
     * @return the row of the first selected item, null if it is not a table row
     */
    public ClientContext getFocusedRow()
    {
        return (m_items.length > 0 && m_items[0].getRow() instanceof ClientContext) ? (ClientContext)m_items[0].getRow() : null;
    }
}
