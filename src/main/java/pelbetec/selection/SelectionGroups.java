package pelbetec.selection;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import jclient.MarketDataContract;

import feature.group.GroupWindow;

import belvalio.WindowGroup;

/**
 * Checks on groups of selected items, and the window groups of windows.
 */
public final class SelectionGroups
{
    private SelectionGroups()
    {
    }

    /**
     * @return true if there is at least one item and every item follows the rule
     */
    public static boolean matches(SelectedItem[] items, SelectionRules rule)
    {
        return items != null && items.length > 0 && allMatch(items, rule);
    }

    public static boolean matchesRule(Selection selection, SelectionRules rule)
    {
        return selection != null && matches(selection.getItems(), rule);
    }

    public static boolean matchesRule(SelectedItem[] items, SelectionRules rule)
    {
        return matches(items, rule);
    }

    /**
     * @return true if every item follows the rule, also when there is none
     */
    public static boolean allMatch(SelectedItem[] items, SelectionRules rule)
    {
        if (items == null)
        {
            return true;
        }
        for (SelectedItem item : items)
        {
            if (!rule.accepts(item))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the items that follow the rule, in their order
     */
    public static SelectedItem[] filter(SelectedItem[] items, SelectionRules rule)
    {
        List<SelectedItem> result = new ArrayList<SelectedItem>();
        if (items != null)
        {
            for (SelectedItem item : items)
            {
                if (rule.accepts(item))
                {
                    result.add(item);
                }
            }
        }
        return result.toArray(new SelectedItem[result.size()]);
    }

    public static boolean hasContracts(SelectedItem[] items)
    {
        return getContracts(items).size() > 0;
    }

    /**
     * @return the contracts of the items, each once, in their order
     */
    public static List<MarketDataContract> getContracts(SelectedItem[] items)
    {
        List<MarketDataContract> contracts = new ArrayList<MarketDataContract>();
        if (items != null)
        {
            for (SelectedItem item : items)
            {
                if (item != null && item.hasContract() && !contracts.contains(item.getContract()))
                {
                    contracts.add(item.getContract());
                }
            }
        }
        return contracts;
    }

    /**
     * @return the first contract of the items, null without one
     */
    public static MarketDataContract findContract(SelectedItem[] items)
    {
        List<MarketDataContract> contracts = getContracts(items);
        return contracts.isEmpty() ? null : contracts.get(0);
    }

    /**
     * @return true if there is at least one item and every item is an order
     */
    public static boolean containsOnlyOrders(SelectedItem[] items)
    {
        return matches(items, SelectionRules.CROSS);
    }

    /**
     * @return the given availability, kept only while the selection holds no more items than the
     *         filter takes
     */
    public static boolean checkAvailability(SelectionFilter filter, boolean available, Selection selection)
    {
        return available && (selection == null || filter.allowsMultipleSelection() || selection.getItems().length <= 1);
    }

    /**
     * @return the given enablement, kept only for a writable selection the filter takes
     */
    public static boolean isActionEnabled(SelectionFilter filter, boolean enabled, Selection selection)
    {
        return checkAvailability(filter, enabled && (selection == null || !selection.isReadOnly()), selection);
    }

    /**
     * @return the window group of the window holding the component
     */
    public static WindowGroup getGroup(Component component)
    {
        return WindowGroup.forComponent(component);
    }

    /**
     * @return the group the window follows
     */
    public static WindowGroup groupOf(GroupWindow window)
    {
        return window.getGroup();
    }

    public static WindowGroup findGroup(Component component)
    {
        return getGroup(component);
    }
}
