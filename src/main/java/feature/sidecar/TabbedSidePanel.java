/*
 * Side panel built from the window's tab models, each shown as a selection list. It registers
 * itself as a database listener on the models when attached and removes itself when detached. A
 * change event hands a refresh task to the UI thread. Each rebuild clears the panel and makes all
 * the lists anew, so the old lists and their filter text are dropped.
 */
package feature.sidecar;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;

import veldaren.sidecar.TitledSidecarPanel;

import jutils.ErrorLog;

import scanner.sidecar.SidecarLayout;

/**
 * Shows one tab per model, or the only model's list directly.
 */
public class TabbedSidePanel<W extends ListBaseSidecarWindow<D, I>, D extends SideCarItem<I>, I> extends TitledSidecarPanel implements DatabaseListener<D> {
    /**
     * Read once from the window in the constructor and never asked for again.
     */
    private final SideCarModel<ListBaseSidecarWindow<D, I>, D, I>[] tabs;
    private final W host;
    /**
     * Cached south component, null until first requested.
     */
    private Component buttonPanel;

    @Override
    public final W getSidecarWindow() {
        return this.host;
    }

    @Override
    protected W getWindow() {
        return this.host;
    }

    /**
     * The row of buttons that the sidecar shows under the tabs; null means the panel has none.
     */
    public Component createButtonPanel() {
        return null;
    }

    /** The button row, built once so that the sidecar removes the same component it added. */
    @Override
    public Component getSouthComponent() {
        if (this.buttonPanel == null) {
            this.buttonPanel = this.createButtonPanel();
        }
        return this.buttonPanel;
    }

    public TabbedSidePanel(W w) {
        // The title comes from the first tab's title tag and is read only here.
        super(w.getFirstTab().getTitleTag().getText());
        this.tabs = w.getTabs();
        this.host = w;
        this.setLayout(new SidecarLayout());
        this.setFont(w.getFont());
    }

    @Override
    public void onAttach() {
        int state = ListBaseSidecarWindow.state;
        this.rebuildTabs();
        SideCarModel<ListBaseSidecarWindow<D, I>, D, I>[] arr = this.tabs;
        int index = 0;
        for (int count = arr.length; index < count; ++index) {
            SideCarModel<ListBaseSidecarWindow<D, I>, D, I> model = arr[index];
            // While the state is 0, every model gets this panel as a listener, so a change in any
            // tab rebuilds all of them. onDetach must undo each registration.
            model.addListener(this);
            if (state != 0) break;
        }
    }

    @Override
    public void onDetach() {
        int state = ListBaseSidecarWindow.state;
        SideCarModel<ListBaseSidecarWindow<D, I>, D, I>[] arr = this.tabs;
        int index = 0;
        for (int count = arr.length; index < count; ++index) {
            SideCarModel<ListBaseSidecarWindow<D, I>, D, I> model = arr[index];
            // Mirrors onAttach: while the state is 0, the panel is removed from every model.
            model.removeListener(this);
            if (state != 0) break;
        }
    }

    private void rebuildTabs() {
        int state = ListBaseSidecarWindow.state;
        // Old content, including the previous tab pane, is removed so that a rebuild replaces it
        // instead of adding a second one.
        this.removeAll();
        if ((state == 0) && this.tabs.length == 1) {
            JComponent cp = this.createTabContent(this.tabs[0]);
            this.add(cp);
            if (state == 0) return;
        }

        JTabbedPane tp = new GraphicTabbedPane();
        tp.setFont(this.getFont());
        JComponent selectedComp = null;
        SideCarModel[] arr = this.tabs;
        for (int index = 0, count = arr.length; index < count; ++index) {
            SideCarModel model = arr[index];
            // The model is marked not expanded before its body is built, so buildHeader in that
            // body already sees the flag as false.
            model.setExpanded(false);
            JComponent cp = this.createTabContent(model);
            tp.add(model.getLabelTag().getText() + " ", cp);
            // While the state is 0, the last dirty model's tab is kept. With the second and third
            // tabs both dirty, the third is selected.
            if (((state != 0) || !model.isDirty())) continue;
            selectedComp = cp;
            if (state == 0) continue;
            break;
        }

        // With no dirty model, the tab pane keeps its default selection, the first tab.
        if (state == 0 && !ErrorLog.isNull(selectedComp)) {
            tp.setSelectedComponent(selectedComp);
        }

        // The change listener is added after the selection is set, so setting the selection here
        // does not fire it.
        tp.addChangeListener(new TabChangeListener(this, tp));
        this.add(tp);
    }

    protected JComponent createTabContent(SideCarModel<ListBaseSidecarWindow<D, I>, D, I> model) {
        // In no-tab mode the body is wrapped in a panel that stacks vertically, with a 1-pixel top
        // border and 5-pixel left, bottom and right borders.
        if (((ListBaseSidecarWindow.state == 0) && this.host.isNoTabMode())) {
            TitledSidecarPanel sp = new TitledSidecarPanel(ErrorLog.EMPTY);
            sp.setBorder(new EmptyBorder(1, 5, 5, 5));
            sp.setLayout(new BoxLayout(sp, BoxLayout.PAGE_AXIS));
            JComponent selTab = this.createTabBody(model);
            sp.add(selTab);
            return sp;
        } else {
            return this.createTabBody(model);
        }
    }

    /**
     * Override point for each model's body. The default is a selection list that checks canAdd
     * after each selection.
     */
    protected JComponent createTabBody(SideCarModel<ListBaseSidecarWindow<D, I>, D, I> model) {
        return new SelectionTabPanel(this, this.host, model);
    }

    @Override
    public void onDatabaseChanged(DatabaseChangeEvent<D> event) {
        // Swing components must be changed on the event thread, so the rebuild is handed to it
        // instead of running on the caller's thread.
        ErrorLog.runOnUiThread(new TabsRefreshTask(this));
    }

    /**
     * Rebuilds, then revalidates and repaints, because the rebuild swaps out children of a panel
     * that may be showing.
     */
    static void rebuildTabsOf(TabbedSidePanel panel) {
        panel.rebuildTabs();
        panel.revalidate();
        panel.repaint();
    }

    /**
     * Returns the array itself, not a copy.
     */
    static SideCarModel[] getTabs(TabbedSidePanel panel) {
        return panel.tabs;
    }

    /**
     * Rebuilds only. Unlike rebuildTabsOf, no revalidate or repaint follows.
     */
    static void refreshTabs(TabbedSidePanel panel) {
        panel.rebuildTabs();
    }

    static ListBaseSidecarWindow getHost(TabbedSidePanel panel) {
        return panel.host;
    }

}
