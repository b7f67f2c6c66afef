package feature.group;

import java.awt.Window;

import jclient.MarketDataContract;

import belvalio.WindowGroup;

/**
 * A tab that follows the contract of its window group.
 */
public interface GroupListener {

    /**
     * @return the group the tab is in
     */
    WindowGroup getWindowGroup();

    /**
     * @return the window that shows the tab
     */
    Window destinationWindow();

    /**
     * @return true if the tab can show the contract
     */
    boolean accept(MarketDataContract contract);

    void onGroupChanged(GroupEvent groupEvent);
}
