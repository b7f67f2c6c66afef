package feature.lineup;

import feature.font.FontType;

import jclient.AppContext;
import jclient.FontListener;

import jutils.ErrorLog;

import veldaren.wintab.grid.GridColumn;

/**
 * The daily lineup of the application: its alerts model and the window that shows it. The model
 * lives while the window is open.
 */
public class LineupPane implements trader.common.factory.ToolWindow {
    private static final GridColumn COLUMN = new GridColumn("DAILY_LINEUP");

    private final AppContext app;
    private final FontListener fontListener = new FontUpdater(this);
    private LineupModel model;
    private LineupWindow window;

    public LineupPane(AppContext app) {
        this.app = app;
    }

    public AppContext getApplication() {
        return this.app;
    }

    /** Opens the lineup window, or brings the open one to the front. */
    public void open() {
        if (this.window == null) {
            this.model = new LineupModel(COLUMN);
            this.window = new LineupWindow(this);
            this.app.getFontManager().addFontListener(FontType.DAILY_LINEUP, this.fontListener);
            ErrorLog.invokeLater(new TitleUpdater(this.model, this.window));
        }
        this.window.setVisible(true);
        this.window.toFront();
    }

    /** The settings of a closing window are kept while the lineup is enabled. */
    boolean shouldSaveSettings() {
        return this.app.getFeatures().getLineupOptions().isEnabled();
    }

    void releaseModel() {
        this.model = null;
    }

    /** The window has closed; the next open builds a new one. */
    void fireClosed() {
        this.window = null;
    }

    /**
     * Builds the window's content again.
     *
     * @param relayout true to lay the window out again
     * @param toFront true to bring it to the front
     */
    static void rebuild(LineupWindow window, boolean relayout, boolean toFront) {
        window.rebuild();
        if (relayout) {
            window.validate();
        }
        if (toFront) {
            window.toFront();
        }
    }

    /**
     * The order of the windows in a saved lineup: their keys, comma separated, without blanks.
     */
    public static String getWindowOrder(String lineup) {
        if (lineup == null) {
            return null;
        }
        StringBuilder order = new StringBuilder();
        for (String key : lineup.split(",")) {
            key = key.trim();
            if (!key.isEmpty()) {
                if (order.length() > 0) {
                    order.append(',');
                }
                order.append(key);
            }
        }
        return order.toString();
    }

    static LineupModel modelOf(LineupPane pane) {
        return pane.model;
    }

    static FontListener fontListenerOf(LineupPane pane) {
        return pane.fontListener;
    }
}
