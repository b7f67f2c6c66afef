/*
 * Sets a grid frame's title to the grid column's localized title, a colon and the login status,
 * and clears the subtitle. For example, a title Lineup and a status ONLINE give Lineup: ONLINE.
 */
package feature.lineup;

import ji18n.Language;

import veldaren.wintab.grid.GridColumn;
import veldaren.wintab.grid.GridFrame;

class TitleUpdater implements Runnable {
    final GridFrame window;
    final LineupModel owner;

    TitleUpdater(LineupModel owner, GridFrame window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void run() {
        GridColumn gridColumn = this.owner.getGridModel().getGridColumn();
        String statusText = LineupModel.app().getSession().getLoginState().getStatusText();
        String title = Language.getText(gridColumn.getTitleKey()) + ": " + statusText;
        this.window.setTitle(title);
        this.window.setSubtitle(null);
    }
}
