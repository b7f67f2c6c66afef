/*
 * Carries out the hibernation lifecycle of a lineup window for its LineupPane. Before hibernating,
 * it saves column widths and scrapes the window settings. Destroying removes the pane's font
 * listener, hibernates, disposes the window, releases the model and fires the closed event, in
 * that order. A pane whose model is null counts as released, and the pink and observer toggles
 * reach the grid component only when it supports them.
 */
package feature.lineup;

import feature.desktop.DesktopConfigUtil;
import feature.font.FontType;
import feature.group.GroupedWindow;

import veldaren.wintab.PinkAware;
import veldaren.wintab.Toggleable;
import veldaren.wintab.WinTabComponent;

import trader.common.factory.Hibernatable;

/*
 * Window that contains a lineup alerts table.
 */
class WindowHandler implements Hibernatable {
    final LineupWindow window;
    final LineupPane pane;

    WindowHandler(LineupPane lineupPane, LineupWindow lineupWindow) {
        pane = lineupPane;
        window = lineupWindow;
    }

    @Override
    public boolean isReleased() {
        return LineupPane.modelOf(pane) == null;
    }

    @Override
    public void prepareToHibernate(boolean hibernate) {
        int i = LineupTheme.state;
        if (i == 0) {
            if (LineupPane.modelOf(pane) != null) {
                if (LineupPane.modelOf(pane).getGridModel() != null) {
                    // Column widths are saved only while a model and a grid model exist; window
                    // settings are scraped either way.
                    ColumnWidthStore.saveLayout(LineupPane.modelOf(pane).getGridModel().getGridColumn(), false);
                }
                window.scrapeSettings();
            } else {
                window.scrapeSettings();
            }
        }

        window.getHibernator().hibernate(hibernate);
    }

    @Override
    public void goPink(boolean isPink) {
        WinTabComponent component = LineupPane.modelOf(pane).getGridComponent();
        if (LineupTheme.state == 0) {
            if (!(component instanceof PinkAware)) {
                return;
            }
            component = LineupPane.modelOf(pane).getGridComponent();
        }
        ((PinkAware) component).setPink(isPink);
    }

    @Override
    public void destroyWindow(boolean quitting) {
        int i = LineupTheme.state;
        pane.getApplication().getFontManager().removeFontListener(FontType.DAILY_LINEUP, LineupPane.fontListenerOf(pane));
        boolean keepSettings = quitting;
        if (i == 0) {
            // Settings are kept only when quitting and the pane asks to save them; a plain close
            // passes false.
            keepSettings = quitting ? pane.shouldSaveSettings() : false;
        }
        prepareToHibernate(keepSettings);
        window.dispose();
        // The model is released only after prepareToHibernate, which still needs it to save column
        // widths.
        pane.releaseModel();
        pane.fireClosed();
    }

    @Override
    public void checkObservers() {
        int i = LineupTheme.state;
        LineupModel lineupView = LineupPane.modelOf(pane);
        if (i == 0) {
            if (lineupView == null) {
                return;
            }
        }

        boolean result = lineupView.getGridComponent() instanceof Toggleable;
        if (i == 0) {
            if (!result) {
                return;
            }
            // Observing is switched on or off to match whether the desktop config lists observers
            // for this window.
            result = DesktopConfigUtil.hasObservers((GroupedWindow) window);
        }
        ((Toggleable) lineupView.getGridComponent()).setObserving(result);
    }

}
