package pelbetec;

import java.awt.Component;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.SearchDialog;
import jclient.SearchPanel;

/**
 * Opens the topic chooser in the search panel that holds the focus owner; outside one, in a new
 * search dialog.
 */
class TopicChooserTask implements Runnable {
    final ShowTopicChooserAction owner;
    final Component focusOwner;
    final AppContext app;

    TopicChooserTask(ShowTopicChooserAction owner, Component focusOwner, AppContext app) {
        this.owner = owner;
        this.focusOwner = focusOwner;
        this.app = app;
    }

    @Override
    public void run() {
        SearchPanel panel = (SearchPanel) SwingUtilities.getAncestorOfClass(SearchPanel.class, focusOwner);
        Component target = focusOwner;
        if (panel == null) {
            SearchDialog dialog = new SearchDialog(AppContext.getParentWindow());
            dialog.setVisible(true);
            panel = dialog.getSearchPanel();
            target = panel;
        }
        ShowTopicChooserAction.showTopicChooser(target, panel, null, null);
    }
}
