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

    TitleUpdater(LineupModel paramLineupModel, GridFrame paramGridFrame) {
        this.owner = paramLineupModel;
        this.window = paramGridFrame;
    }

    @Override
    public void run() {
        GridColumn localGridColumn = this.owner.getGridModel().getGridColumn();
        String str1 = LineupModel.app().getSession().getLoginState().getStatusText();
        String str2 = Language.getText(localGridColumn.getTitleKey()) + ": " + str1;
        this.window.setTitle(str2);
        this.window.setSubtitle(null);
    }
}
