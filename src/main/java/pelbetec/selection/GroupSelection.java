package pelbetec.selection;

import feature.group.GroupContractItem;
import feature.group.GroupRegistry;

import jclient.MarketDataContract;

import belvalio.WindowGroup;

/**
 * The selection of a window group: the contract that the group shows.
 */
public class GroupSelection implements SelectionMode
{
    private static final GroupSelection INSTANCE = new GroupSelection(WindowGroup.GROUP_NONE);

    private final WindowGroup m_group;

    public GroupSelection(WindowGroup group)
    {
        m_group = group;
    }

    /**
     * @return the selection of no particular group, which is empty
     */
    public static GroupSelection getInstance()
    {
        return INSTANCE;
    }

    public WindowGroup getWindowGroup()
    {
        return m_group;
    }

    @Override
    public SelectedItem[] getItems()
    {
        MarketDataContract contract = GroupRegistry.getInstance().getContract(m_group);
        if (MarketDataContract.isEmpty(contract))
        {
            return new SelectedItem[0];
        }
        return new SelectedItem[] { new GroupContractItem(contract, null, null, m_group, null, this) };
    }

    @Override
    public SelectionSource getSource()
    {
        return () -> this;
    }
}
