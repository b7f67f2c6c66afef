/*
 * Table panel that sets its preferred width from its column count and removes itself from its
 * owner's table registry when destroyed.
 */
package portfolio.model;

import java.awt.Dimension;

import javax.swing.table.TableColumnModel;

import jtable.basic.BasicTablePanel;
import jtable.basic.ClientTableModel;

/**
* Extension with column width policy
*/
class ColumnWidthTable extends BasicTablePanel<ModelRow> {

  final ColumnWidthOwner owner;

  ColumnWidthTable(ColumnWidthOwner owner, ClientTableModel model, TableColumnModel columnModel) {
    super(model, columnModel);
    this.owner = owner;
  }

  @Override
  public Dimension getPreferredSize() {

    int width = Builder.flag ? getColumnCount() : getColumnCount() > 2 ? 440 : 220;
    Dimension dimension = super.getPreferredSize();
    // Only the width is replaced; the height stays as the superclass computed it.
    dimension.width = width;
    return dimension;
  }

  @Override
  public void destroy() {
    // Removes this panel from the owner's registry before the superclass tears it down.
    ColumnWidthOwner.getTables(owner).unregister(this);
    super.destroy();
  }
}
