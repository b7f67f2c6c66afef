package feature.lineup;

import ji18n.Language;

import veldaren.wintab.grid.GridColumn;
import veldaren.wintab.grid.GridFrame;

/**
 * Sets the title to the grid column's localized title, ": " and the login status text, then clears
 * the subtitle.
 */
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
        String str1 = LineupModel.app().getSession().getLoginState().getStatusText();
        String str2 = Language.getText(gridColumn.getTitleKey()) + ": " + str1;
        this.window.setTitle(str2);
        this.window.setSubtitle(null);
    }
}
