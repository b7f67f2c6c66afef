package feature.lineup;

import feature.font.FontType;
import feature.group.GroupedWindow;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;

import jclient.AppFrame;
import jclient.FontListener;

import veldaren.plaf.TabPaneUi;
import veldaren.wintab.grid.GridFrame;

import trader.common.ActionKeys;
import trader.common.FontUtil;
import trader.common.HelpPage;
import trader.common.factory.Hibernatable;

/**
 * The window of the daily lineup: its panel on top of the alerts grid. A window without a title
 * bar of its own is moved through its decoration.
 */
public class LineupWindow extends AppFrame implements GroupedWindow, GridFrame, Hibernatable {
    private static final long serialVersionUID = 1L;

    static final String SETTINGS_KEY = "DailyLineup";

    private final LineupPane pane;
    private final WindowHandler handler;
    private final Decoration decoration = new Decoration(this);
    private final Hibernator hibernator = new Hibernator(this);
    private final FontListener fontListener = new FontChangeListener(this);
    private final TabPaneUi tabPaneUi;
    private LineupPanel panel;
    private String title = "";

    LineupWindow(LineupPane pane) {
        super(pane.getApplication(), SETTINGS_KEY, ActionKeys.HEADER_ICON, HelpPage.DEFAULT);
        this.pane = pane;
        this.handler = new WindowHandler(pane, this);
        setContentPane(new JPanel(new BorderLayout()));
        this.tabPaneUi = TabPaneUi.install(this);
        addWindowFocusListener(new LineupFocusListener(pane));
        pane.getApplication().getFontManager().addFontListener(FontType.DAILY_LINEUP, this.fontListener);
        rebuild();
        pack();
        applySettings();
    }

    /** Builds the panel and the grid of the window again. */
    void rebuild() {
        JPanel content = new JPanel(new BorderLayout());
        if (this.panel != null) {
            this.panel.destroy();
        }
        this.panel = new LineupPanel();
        content.add(this.panel, BorderLayout.NORTH);
        LineupModel model = LineupPane.modelOf(this.pane);
        if (model != null) {
            content.add(model.getGridComponent(), BorderLayout.CENTER);
        }
        this.tabPaneUi.removeAll();
        this.tabPaneUi.add(content, BorderLayout.CENTER);
        this.tabPaneUi.revalidate();
        this.tabPaneUi.repaint();
    }

    boolean isDetached() {
        return isUndecorated();
    }

    Decoration getDecoration() {
        return this.decoration;
    }

    TabPaneUi getTabPaneUi() {
        return this.tabPaneUi;
    }

    Hibernator getHibernator() {
        return this.hibernator;
    }

    @Override
    protected void scrapeSettings() {
        super.scrapeSettings();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        super.setTitle(title);
    }

    /** Shows the subtitle after the title; null shows the title alone. */
    @Override
    public void setSubtitle(String subtitle) {
        super.setTitle(subtitle == null || subtitle.isEmpty() ? this.title : this.title + " - " + subtitle);
    }

    static void applyFont(LineupWindow window, Font font) {
        FontUtil.applyFont(font, window.getContentPane());
        window.getContentPane().revalidate();
    }

    @Override
    public void prepareToHibernate(boolean hibernate) {
        this.handler.prepareToHibernate(hibernate);
    }

    @Override
    public void checkObservers() {
        this.handler.checkObservers();
    }

    @Override
    public void goPink(boolean pink) {
        this.handler.goPink(pink);
    }

    @Override
    public void destroyWindow(boolean quitting) {
        this.handler.destroyWindow(quitting);
    }

    @Override
    public boolean isReleased() {
        return this.handler.isReleased();
    }

    @Override
    public void dispose() {
        this.pane.getApplication().getFontManager().removeFontListener(FontType.DAILY_LINEUP, this.fontListener);
        if (this.panel != null) {
            this.panel.destroy();
            this.panel = null;
        }
        super.dispose();
    }
}
