/*
 * Copies the toolbar's toggle state into the stats panel's config on each change. It skips while
 * the panel is updating and writes only when the two states differ.
 */
package trader.option.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StateSyncListener implements ChangeListener {

    final OptionStatsPanel owner;

    StateSyncListener(OptionStatsPanel panel) {
        owner = panel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {

        if (OptionStatsPanel.isUpdatingOf(owner)) return;
             
        if (OptionStatsPanel.configOf(owner).getState() != OptionStatsPanel.toolbarOf(owner).isToggled()) { 
            OptionStatsPanel.configOf(owner).setState(OptionStatsPanel.toolbarOf(owner).isToggled());
        }
    }
}
