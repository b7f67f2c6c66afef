package veldaren.filechooser;

import javax.swing.RowSorter;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;

/**
 * Listens for a change in the sort order and stores the value.
 */
class SortOrderListener implements RowSorterListener {

  /**
   * Creates an instance.
   *
   * @param dlg the file chooser
   * @param se the row sorter
   */
  SortOrderListener(SettingsFileChooser dlg, RowSorter<?> se) {
    dialog = dlg;
    sorter = se;
  }

  @Override
  public void sorterChanged(RowSorterEvent evt) {
    // Only order changes are stored; SORTED events follow every resort and carry no new key.
    if (evt.getType() == RowSorterEvent.Type.SORT_ORDER_CHANGED) {
      // Only the primary key is kept, and an empty list clears the stored key.
      SettingsFileChooser.getSettings(dialog).setSortKey(SettingsFileChooser.extractSortKey(
              sorter.getSortKeys()));
    }
  }

  final RowSorter<?> sorter;
  final SettingsFileChooser dialog;

}
