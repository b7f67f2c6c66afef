package trader.option.gui;

import java.util.Collection;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The values of a chain filter to choose from; a click selects a value or deselects it again.
 */
class SeriesList extends JList<Object> {
    private static final long serialVersionUID = 1L;
    private static final int VISIBLE_ROWS = 12;

    SeriesList() {
        setSelectionModel(new ToggleSelection());
    }

    /** Lists the values with the given ones selected. */
    void setValues(Collection<?> values, Collection<?> selected) {
        setListData(values.toArray());
        clearSelection();
        for (int i = 0; i < getModel().getSize(); i++) {
            if (selected.contains(getModel().getElementAt(i))) {
                addSelectionInterval(i, i);
            }
        }
    }

    /** The list in a scroll pane; a limited one shows at most twelve rows at a time. */
    JScrollPane createScrollPane(boolean limited) {
        setVisibleRowCount(limited ? Math.min(VISIBLE_ROWS, Math.max(1, getModel().getSize())) : getModel().getSize());
        return new JScrollPane(this);
    }

    /** A click on a row turns its selection over and leaves the other rows as they are. */
    private static final class ToggleSelection extends DefaultListSelectionModel {
        private static final long serialVersionUID = 1L;

        ToggleSelection() {
            setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }

        @Override
        public void setSelectionInterval(int index0, int index1) {
            if (index0 == index1 && isSelectedIndex(index0)) {
                removeSelectionInterval(index0, index1);
            } else if (getSelectionMode() == ListSelectionModel.SINGLE_SELECTION) {
                super.setSelectionInterval(index0, index1);
            } else {
                addSelectionInterval(index0, index1);
            }
        }
    }
}
