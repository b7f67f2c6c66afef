package feature.group;

import java.awt.Component;
import java.awt.Window;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.event.EventHub;

import jclient.MarketDataContract;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionListener;

import belvalio.WindowGroup;

/**
 * Links the windows of each window group: the contract that one window of a group selects is
 * shown by the other windows of the group.
 */
public class GroupRegistry implements SelectionListener {
    private static final GroupRegistry INSTANCE = new GroupRegistry();

    private final List<GroupListener> m_listeners = new CopyOnWriteArrayList<GroupListener>();
    private final Map<WindowGroup, MarketDataContract> m_contracts = new ConcurrentHashMap<WindowGroup, MarketDataContract>();
    private final EventHub m_eventHub = new EventHub();

    public static GroupRegistry getInstance() {
        return INSTANCE;
    }

    public static GroupRegistry instance() {
        return getInstance();
    }

    public EventHub getEventHub() {
        return m_eventHub;
    }

    /**
     * The tab follows its group from now on; its window receives the events of the group.
     */
    public void register(GroupListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
        Window window = listener.destinationWindow();
        if (window instanceof GroupWindow) {
            m_eventHub.addWindow((GroupWindow) window);
        }
    }

    public void unregister(GroupListener listener) {
        m_listeners.remove(listener);
        Window window = listener.destinationWindow();
        if (window instanceof GroupWindow && !isShown(window)) {
            m_eventHub.removeWindow((GroupWindow) window);
        }
    }

    private boolean isShown(Window window) {
        for (GroupListener listener : m_listeners) {
            if (listener.destinationWindow() == window) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the contract the group shows, EMPTY if it shows none
     */
    public MarketDataContract getContract(WindowGroup group) {
        MarketDataContract contract = group == null ? null : m_contracts.get(group);
        return contract == null ? MarketDataContract.EMPTY : contract;
    }

    /**
     * The tab shows another contract: the other tabs of its group follow.
     */
    public void contractChanged(GroupListener source, MarketDataContract contract) {
        publish(source.getWindowGroup(), contract, source, null);
    }

    /**
     * The first contract of the selection becomes the contract of the group it was selected in.
     */
    public void select(Selection selection) {
        for (SelectedItem item : selection.getItems()) {
            if (!item.hasContract()) {
                continue;
            }
            WindowGroup group = item instanceof WindowGroupItem ? ((WindowGroupItem) item).getWindowGroup()
                : selection.getWindowGroup();
            Component window = item instanceof GroupContractItem ? ((GroupContractItem) item).getWindow() : null;
            publish(group, item.getContract(), null, window);
            return;
        }
    }

    @Override
    public void onSelectionChanged(Selection selection) {
        select(selection);
    }

    private void publish(WindowGroup group, MarketDataContract contract, GroupListener source, Component sourceWindow) {
        if (group == null || !WindowGroup.isGrouped(group) || MarketDataContract.isEmpty(contract)) {
            return;
        }
        m_contracts.put(group, contract);
        GroupEvent event = new GroupEvent(contract, null);
        for (GroupListener listener : m_listeners) {
            if (listener == source || listener.getWindowGroup() != group) {
                continue;
            }
            if (sourceWindow != null && listener.destinationWindow() == sourceWindow) {
                continue;
            }
            if (listener.accept(contract)) {
                listener.onGroupChanged(event);
            }
        }
    }
}
