package feature.group;

import java.awt.Component;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;
import jclient.Quote;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionMode;

import belvalio.WindowGroup;

/**
 * A contract selected in a window of a window group.
 */
public class GroupContractItem extends SelectedItem implements WindowGroupItem {
    private final WindowGroup m_group;
    private final Component m_window;

    /**
     * @param window the window the contract was selected in; its group does not hear the
     *        selection back
     */
    public GroupContractItem(MarketDataContract contract, Quote order, AccountSpec accountSpec, WindowGroup group,
                             Component window, SelectionMode mode) {
        super(contract, order, accountSpec, mode);
        m_group = group;
        m_window = window;
    }

    @Override
    public WindowGroup getWindowGroup() {
        return m_group;
    }

    public Component getWindow() {
        return m_window;
    }
}
