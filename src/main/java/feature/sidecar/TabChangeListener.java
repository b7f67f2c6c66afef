package feature.sidecar;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Expands the model of the selected tab of a tabbed side panel and collapses the others.
 */
class TabChangeListener implements ChangeListener {
    final TabbedSidePanel panel;
    final JTabbedPane tabs;

    TabChangeListener(TabbedSidePanel panel, JTabbedPane tabs) {
        this.panel = panel;
        this.tabs = tabs;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        SideCarModel[] models = TabbedSidePanel.getTabs(panel);
        for (int i = 0; i < models.length; i++) {
            models[i].setExpanded(i == tabs.getSelectedIndex());
        }
    }
}
