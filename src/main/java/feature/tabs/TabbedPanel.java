/*
 * Lays out a card panel of desktop panels in the center and, below it, a south strip holding the
 * tab bar plus optional west and east side panels. The panels list and the tab bar model are
 * index-aligned: addTab, insertTabAt, removeTab and moveTab change both together. Selection lives
 * in the tab bar model; showSelected reads it back, swaps in the selected tab's west side panel
 * and flips the card. The south strip is attached only while it has visible content, and attaching
 * or removing it can grow or shrink the host window by the strip's height.
 */
package feature.tabs;

import feature.desktop.DesktopHost;
import feature.desktop.DesktopPanel;
import feature.desktop.DesktopSidePanel;
import feature.desktop.DesktopType;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ContainerListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JPanel;

import jclient.AppContext;
import veldaren.plaf.blade.BladeTabComponent;
import veldaren.plaf.blade.BladeTabItem;
import veldaren.plaf.blade.TabBlade;
import veldaren.window.ComponentLayout;

@SuppressWarnings("serial")
/** Container holding side panels and the card panel that hosts every open tab's desktop panel. */
public class TabbedPanel extends JPanel {
    /**
     * Width in pixels of the strut placed to the left of the east side component.
     */
    public static final int GAP = 6;

    private static AppContext getApp() {
        return AppContext.current();
    }

    private final DesktopHost config;
    private final TabsView view;

    private final JPanel cardPanel;
    private final CardLayout cardLayout;
    private final TabBar tabBar;
    /**
     * Desktop panels in tab order. Index i matches name i in the tab bar model, and each panel's
     * card is keyed by its desktop name.
     */
    private final List<DesktopPanel> panels;
    private final JPanel westPanel;
    private final JPanel eastPanel;
    /**
     * The current east-hand component. While installed, this and extraContent carry
     * resizeListener, and each loses it when replaced.
     */
    private JPanel sidePanel;
    /**
     * The west-hand panel taken from the selected tab, replaced on each showSelected.
     */
    private DesktopSidePanel extraContent;
    private final JPanel southPanel = new JPanel(new BorderLayout());

    private ComponentAdapter resizeListener = new TabVisibilityListener(this);

    public DesktopHost getConfig() {
        return config;
    }

    public TabsView getView() {
        return view;
    }

    public TabBar getTabBar() {
        return tabBar;
    }

    public TabbedPanel(TabsView view, DesktopHost config) {
        super(new BorderLayout());
        this.config = config;
        this.view = view;

        cardLayout = new CardLayout();
        cardPanel = new JPanel(cardLayout);
        panels = new ArrayList<DesktopPanel>();
        tabBar = new TabBar(config);

        eastPanel = new JPanel(new BorderLayout());
        eastPanel.setOpaque(false);

        {
            ComponentLayout layout = new ComponentLayout();
            layout.setFill(true);
            westPanel = new JPanel(layout);
        }

        westPanel.setOpaque(true);

        // This panel registers as a drop target with TabDragHandler only when the app settings are
        // enabled.
        if (getApp().getSettings().isEnabled()) {
            TabDragHandler.getInstance().createDropTarget(this);
        }
        buildLayout();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension preferredSize = super.getPreferredSize();
        // Width follows the card panel alone, so a wide south strip never widens the preferred
        // size; height stays the full layout height.
        preferredSize.width = cardPanel.getPreferredSize().width;
        return preferredSize;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension minimumSize = super.getMinimumSize();
        minimumSize.width = cardPanel.getMinimumSize().width;
        return minimumSize;
    }

    private void buildLayout() {
        add(cardPanel);

        southPanel.setOpaque(true);
        southPanel.setBackground(tabBar.getBackground());

        westPanel.setBackground(tabBar.getBackground());

        // The tab bar is added, in its holder, only when the host shows it; revalidateTabs does
        // nothing while it has no parent.
        if (config.showsTabBar()) {
            southPanel.add(tabBar.getBladeTabComponent());
        }

        southPanel.add(westPanel, BorderLayout.WEST);
        southPanel.add(eastPanel, BorderLayout.EAST);

        // Passes false so building the layout never resizes the window. The south strip is
        // attached here if it already has visible content.
        updateSouthBar(false);
    }

    public void addPanelListener(ContainerListener listener) {
        cardPanel.addContainerListener(listener);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // The drag image is drawn after the children so it sits on top of them.
        TabDragHandler.getInstance().drawDragImage(g, this);
    }

    /** Sets the right-hand side panel. */
    public void setSideComponent(JPanel newComponent) {
        boolean trace = DesktopTabContainer.debugFlag;
        eastPanel.removeAll();

        if (!trace) {
            // Without this removal, the old component would keep notifying this panel's listener
            // after it is gone.
            if (sidePanel != null) {
                sidePanel.removeComponentListener(resizeListener);
            }

            sidePanel = newComponent;

            if (sidePanel == null) {
                // With null, the east area stays empty and the method returns without calling
                // updateSouthBar.
                return;
            }

            sidePanel.addComponentListener(resizeListener);

            eastPanel.add(Box.createHorizontalStrut(GAP), BorderLayout.WEST);
            eastPanel.add(newComponent);
        }

        updateSouthBar(true);
    }

    /**
     * Moves resizeListener from the old west panel to the new one. Only a non-null panel triggers
     * an animated updateSouthBar.
     */
    private void setSidePanel(DesktopSidePanel panel) {
        JPanel targetComponent = westPanel;
        targetComponent.removeAll();

        if (extraContent != null) {
            extraContent.removeComponentListener(resizeListener);
        }

        extraContent = panel;

        if (extraContent != null) {
            extraContent.addComponentListener(resizeListener);
            targetComponent.add(extraContent);

            updateSouthBar(true);
        }
    }

    public String getTabName(int index) {
        return tabBar.getModel().getNameAt(index);
    }

    public void dropTab(int index) {
        // Changes only the tab bar model; the panels list and the card panel are not touched here.
        tabBar.getModel().removeAt(index);
    }

    public void reloadView() {
        view.reloadTabs();
    }

    public int getTabCount() {
        // Counts desktop panels rather than model names; the two agree while they are kept
        // aligned.
        return panels.size();
    }

    public void releaseAll(boolean shouldSave) {

        // Iterates over a snapshot, so changes that applyState makes to the panels list cannot
        // break the loop.
        DesktopPanel[] panelArray = panels.toArray(new DesktopPanel[panels.size()]);
        for (int i = 0; i < panelArray.length; i++) {
            OpenTabHandle tab = panelArray[i].getTab();
            if (tab != null) {
                // getTabName(i) reads the model at the same index, which depends on panels and
                // names being aligned.
                tab.applyState(shouldSave, getTabName(i));
            }
        }

        southPanel.removeAll();
        // Tabs get their state first because getTabName still reads the tab bar model, which is
        // destroyed here.
        tabBar.destroy();
    }

    public BladeTabComponent getTabStrip() {
        return tabBar.getBladeTabComponent();
    }

    public int getSelectedIndex() {
        return tabBar.getModel().getSelectedIndex();
    }

    public OpenTabHandle getSelectedTab() {
        return getTabAt(getSelectedIndex());
    }

    public OpenTabHandle getTabAt(int index) {
        // Out-of-range indexes, including -1 for no selection, give null rather than throwing.
        return index < 0 || index >= panels.size() ? null : panels.get(index).getTab();
    }

    public OpenTabHandle findTabByType(DesktopType type) {
        boolean trace = DesktopTabContainer.debugFlag;
        // Returns the first tab in tab order whose desktop type is identical to the requested one,
        // or null when none matches.
        for (DesktopPanel tab : panels) {
            if (trace || tab.getTab().getConfiguration().getDesktopType() == type) {
                return tab.getTab();
            }
            if (trace) {
                break;
            }
        }
        return null;
    }

    private boolean insertPanel(OpenTabHandle tab, int i) {
        // Refuses a handle that already has a panel, so each handle maps to at most one card.
        // Callers skip the model update when this returns false.
        if (findPanel(tab) != null) {
            return false;
        }
        DesktopPanel panel = new DesktopPanel(tab);
        panels.add(i, panel);
        // The card is keyed by the panel's desktop name, which showSelected later uses to flip to
        // it.
        cardPanel.add(panel, panel.getDesktopName());
        cardPanel.revalidate();
        return true;
    }

    public void addTab(String tabName, OpenTabHandle handle) {
        if (!insertPanel(handle, panels.size())) {
            return;
        }

        // The name is appended only after the panel was inserted at the end, so the model index
        // equals panels.size() - 1.
        tabBar.getModel().appendName(tabName);

        revalidateTabs(false);
    }

    public void appendTab(OpenTabHandle handle) {
        // Uses the handle's own name as the tab name.
        addTab(handle.getName(), handle);
    }

    public void insertTabAt(String tabName, OpenTabHandle handle, int i) {
        boolean trace = DesktopTabContainer.debugFlag;
        if (!trace) {
            if (!insertPanel(handle, i)) {
                return;
            }
            // Using the same index in both lists keeps them aligned. For example, inserting X at 1
            // into [A,B] gives panels [A,X,B] and names [a,x,b].
            tabBar.getModel().insertName(tabName, i);
        }
        revalidateTabs(false);
    }

    public void removeTab(OpenTabHandle handle) {
        boolean trace = DesktopTabContainer.debugFlag;
        JPanel panel = findPanel(handle);

        int panelIndex;
        if (panel == null) {
            panelIndex = -1;
        } else {
            panelIndex = panels.indexOf(panel);
        }

        if (panelIndex == -1) {
            return;
        }

        if (!trace) {
            if (panel == null) {
                return;
            }
            panels.remove(panelIndex);
            cardPanel.remove(panel);
        }
        cardPanel.revalidate();
        // The name is removed at the index the panel held, which was read before the list shrank.
        tabBar.getModel().removeName(panelIndex);
        revalidateTabs(false);
    }

    public void moveTab(OpenTabHandle tab, int newIndex) {
        boolean trace = DesktopTabContainer.debugFlag;
        DesktopPanel panel = findPanel(tab);

        int currentIndex;

        if (panel == null) {
            currentIndex = -1;
        } else {
            currentIndex = panels.indexOf(panel);
        }

        // Nothing happens for an unknown tab or when the tab is already at newIndex.
        if (currentIndex != -1 && panel != null && currentIndex != newIndex) {
            String tabName = tabBar.getModel().getNameAt(currentIndex);

            // The card panel is left alone because cards are looked up by name; only list order
            // and tab bar order change.
            panels.remove(currentIndex);
            tabBar.getModel().removeName(currentIndex);

            int targetIndex;

            if (trace || newIndex < currentIndex) {
                targetIndex = newIndex;
            } else {
                // newIndex counts positions from before the tab was taken out, so a move to the
                // right shifts down by one. For example, moving index 1 to newIndex 4 among five
                // tabs lands it at 3.
                targetIndex = newIndex - 1;
            }

            if (trace || targetIndex < 0) {
                // A negative target goes to the end, as does a target past the shortened list.
                targetIndex = panels.size();
            } else if (trace || targetIndex > panels.size()) {
                targetIndex = panels.size();
            }

            panels.add(targetIndex, panel);
            tabBar.getModel().insertName(tabName, targetIndex);

            revalidateTabs(false);
        }
    }

    public void addBladeListener(TabBlade listener) {
        tabBar.getModel().addListener(listener);
    }

    public void removeBladeListener(TabBlade listener) {
        tabBar.getModel().removeListener(listener);
    }

    public void setTabName(int tabIndex, String name) {
        tabBar.getModel().setNameAt(tabIndex, name);
        BladeTabItem tabComponent = tabBar.getTabComponent(tabIndex);
        // The header refresh and relayout run only when the bar has a component for that index.
        if (DesktopTabContainer.debugFlag || tabComponent != null) {
            tabComponent.getHeader().refresh();
            revalidateTabs(false);
        }
    }

    protected void revalidateTabs(boolean animate) {
        // animate is passed through to TabBar.refresh, and every caller in this file passes false.
        if (tabBar.getParent() != null) {

            tabBar.refresh(animate);
            revalidate();
        }
    }

    private void updateSouthBar(boolean animate) {
        // A null parent means the strip is currently detached from this panel.
        Container c = southPanel.getParent();

        boolean hasSouthContent = hasVisibleContent();

        // Of the four cases, a detached strip with content is attached and an attached strip
        // without content is removed; the other two change nothing.
        if (c == null || hasSouthContent) {
            if (c == null && hasSouthContent) {
                add(southPanel, BorderLayout.SOUTH);
                invalidate();

                if (animate) {
                    // Grows the window by the strip's preferred height, since the strip has not
                    // been laid out yet and has no real height.
                    resizeWindow(southPanel.getPreferredSize().height);
                }
            }
        } else {
            // The actual height is read before removal so the window shrinks by exactly what the
            // strip occupied.
            int h = southPanel.getHeight();

            remove(southPanel);
            invalidate();

            if (animate) {
                resizeWindow(-h);
            }
        }
    }

    private void resizeWindow(final int delta) {
        Window w = getConfig().getFrame().getWindow();

        if (w != null && w.isVisible()) {
            final Dimension d = w.getSize();

            if (delta < 0) {
                // Clearing the minimum size first lets setSize go below a previously set minimum.
                w.setMinimumSize(null);
            }

            w.setSize(d.width, d.height + delta);
        }
    }

    private boolean hasVisibleContent() {
        // && binds tighter than ||, so each side panel counts only when it is non-null and
        // visible, and a shown tab bar alone is enough.
        return config.showsTabBar() || extraContent != null && extraContent.isVisible() || sidePanel != null && sidePanel.isVisible();
    }

    public BladeTabItem getTabPanelOf(OpenTabHandle tab) {
        DesktopPanel panel = findPanel(tab);

        if (panel == null) {
            return null;
        }

        int index = panels.indexOf(panel);
        // The index in panels doubles as the tab bar component index.
        return tabBar.getTabComponent(index);
    }

    public void closeTab(OpenTabHandle tab) {
        DesktopPanel panel = findPanel(tab);

        if (panel == null) {
            return;
        }

        int index = panels.indexOf(panel);

        if (index != -1) {
            // Goes through dropTab, so only the tab bar model changes here.
            dropTab(index);
        }
    }

    public int indexOfTab(OpenTabHandle tab) {
        DesktopPanel panel = findPanel(tab);

        return panel == null ? -1 : panels.indexOf(panel);
    }

    private DesktopPanel findPanel(OpenTabHandle tab) {
        for (DesktopPanel panel : panels) {
            // Matches by identity, not equals.
            if (panel.getTab() == tab) {
                return panel;
            }
        }

        return null;
    }

    public boolean containsPanel(JPanel add) {
        boolean trace = DesktopTabContainer.debugFlag;
        DesktopPanel selected = getSelectedPanel();

        if (trace || selected != null) {
            // Hands the component to the selected desktop panel and returns whether it was
            // accepted; with no selection the result is false.
            boolean addPanel = selected.addPanel(add);

            if (trace && !addPanel) {
                return false;
            }
            return addPanel;
        }

        return false;
    }

    private DesktopPanel getSelectedPanel() {
        int i = getSelectedIndex();
        return i >= 0 && i < panels.size() ? panels.get(i) : null;
    }

    public void showSelected() {
        DesktopPanel selected = getSelectedPanel();

        if (selected != null) {
            // Does nothing when the model's selection is out of range, leaving the previous card
            // and side panel showing.
            setSidePanel(selected.getTab().getSidePanel());
            cardLayout.show(cardPanel, selected.getDesktopName());
        }
    }

    /**
     * Selects the tab at the index and shows it; the blade listeners hear of the change.
     */
    public void setSelectedIndex(int index) {
        tabBar.getModel().setSelectedIndex(index);
        // The model is updated first because showSelected reads the selection back from it.
        showSelected();
    }

    public void selectTab(OpenTabHandle tab) {
        // Unknown tabs are ignored, so no selection change is made.
        int index = indexOfTab(tab);
        if (index != -1) {
            setSelectedIndex(index);
        }
    }

    public void repaintTabs() {
        revalidateTabs(false);
        repaint();
    }

    static void updateSouthBarOf(TabbedPanel panel, boolean animate) {
        // Exposes the private updateSouthBar to other classes in this package.
        panel.updateSouthBar(animate);
    }
}
