/*
 * Confirmation callback that, on OK, marks the feature modified and fires its change, flips the
 * column's shown flag, then reports the single row at index as updated; cancel does nothing.
 */
package feature.selector;

import feature.selector.menu.ConfirmCallback;

import jtable.basic.IColumn;

class ColumnToggleCallback implements ConfirmCallback {
    
    final ColumnOwner owner;
    final Feature feature;
    final IColumn column;
    final int index;

    ColumnToggleCallback(ColumnOwner owner, Feature feature, IColumn column, int index) {
        this.owner = owner;
        this.feature = feature;
        this.column = column;
        this.index = index;
    }

    @Override
    public void onOK() {
        feature.setModified(true, false);
        feature.fireChanged();
        column.setShown(!column.shown());
        ColumnOwner.fireRowsUpdated(owner, index, index);
    }

    @Override
    public void onCancel() {
    }

}
