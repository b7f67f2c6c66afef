/*
 * Functor run over selectable items that adds the wrapped item of each selected one to the
 * holder's selection; unselected items are skipped, and it always returns null.
 */
package cybezo.settings;

import jutils.pattern.functor.Functor;

class SelectedItemCollector implements Functor<SelectableItem, Void> {
    final SelectionHolder panel;

    SelectedItemCollector(SelectionHolder holder) {
        this.panel = holder;
    }

    @Override
    public Void collect(SelectableItem selectableItem) {
        if (selectableItem.isSelected()) {
            SelectionHolder.getSelectionOf(this.panel).add(SelectableItem.getItemOf(selectableItem));
        }
        return null;
    }
}
