package feature.tabs;

import feature.desktop.DesktopHost;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;

import veldaren.plaf.blade.TabBlade;
import veldaren.plaf.blade.TabStripActions;

/**
 * The model of a desktop's tab strip: the names of its tabs in order and the selected one. Blade
 * listeners hear the index of every change; the strip's add button asks the desktop for a new
 * tab.
 */
public class TabStripModel extends AbstractListModel<String> {
    private final DesktopHost desktop;
    private final List<String> names = new ArrayList<String>();
    private final List<TabBlade> listeners = new CopyOnWriteArrayList<TabBlade>();
    private final TabStripActions actions;
    private int selectedIndex = -1;

    public TabStripModel(final DesktopHost desktop) {
        this.desktop = desktop;
        this.actions = new TabStripActions(new AbstractAction("+") {
            @Override
            public void actionPerformed(ActionEvent e) {
                desktop.getTabController().addNewTab();
            }
        });
    }

    public DesktopHost getDesktop() {
        return desktop;
    }

    public TabStripActions getActions() {
        return actions;
    }

    @Override
    public int getSize() {
        return names.size();
    }

    @Override
    public String getElementAt(int index) {
        return names.get(index);
    }

    public int getTabCount() {
        return names.size();
    }

    public String getNameAt(int index) {
        return index < 0 || index >= names.size() ? null : names.get(index);
    }

    public void setNameAt(int index, String name) {
        names.set(index, name);
        fireContentsChanged(this, index, index);
        fireValueChanged(index);
    }

    public void appendName(String name) {
        insertName(name, names.size());
    }

    public void insertName(String name, int index) {
        names.add(index, name);
        // The first tab of an empty strip is selected; a tab inserted before the selected one
        // moves the selection along with its tab.
        if (names.size() == 1) {
            selectedIndex = 0;
        } else if (selectedIndex >= index) {
            selectedIndex++;
        }
        fireIntervalAdded(this, index, index);
        fireValueChanged(index);
    }

    public void removeName(int index) {
        names.remove(index);
        if (selectedIndex > index || selectedIndex >= names.size()) {
            selectedIndex--;
        }
        fireIntervalRemoved(this, index, index);
        fireValueChanged(index);
    }

    public void removeAt(int index) {
        if (index >= 0 && index < names.size()) {
            removeName(index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        if (index == selectedIndex || index < -1 || index >= names.size()) {
            return;
        }
        selectedIndex = index;
        // The strip repaints its buttons, so the selected tab is shown as selected.
        fireContentsChanged(this, index, index);
        fireValueChanged(index);
    }

    public void addListener(TabBlade listener) {
        listeners.add(listener);
    }

    public void removeListener(TabBlade listener) {
        listeners.remove(listener);
    }

    private void fireValueChanged(int index) {
        for (TabBlade listener : listeners) {
            listener.valueChanged(index);
        }
    }
}
