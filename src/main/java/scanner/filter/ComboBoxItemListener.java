/*
 * On any item state change, builds a fresh filter from the edit listener, lets the view write into
 * it, and applies it with true; if either step throws PopupException, restoreFilter is called
 * instead.
 */
package scanner.filter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import scanner.AdvancedFilter;
import scanner.filter.ui.FieldView;

import trader.common.PopupException;

class ComboBoxItemListener implements ItemListener {
    final FilterEditListener listener;
    final FieldView view;
    final TripleComboField field;

    ComboBoxItemListener(TripleComboField field, FilterEditListener listener, FieldView view) {
        this.field = field;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        try {
            AdvancedFilter filter = listener.buildFilter();
            // The returned flag is not used here.
            view.matches(filter);
            listener.applyFilter(filter, true);
        } catch (PopupException ex) {
            listener.restoreFilter();
        }
    }
}
