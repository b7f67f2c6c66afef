package feature.awaypta;

import javax.swing.table.TableCellRenderer;

/**
 * A column of the away PTA table: its title, renderer and preferred width in pixels.
 */
final class ColumnDef {
  private final String name;
  private final TableCellRenderer renderer;
  private final int width;

  ColumnDef(final String name, final TableCellRenderer renderer, final int width) {
    this.name = name;
    this.renderer = renderer;
    this.width = width;
  }

  static String getName(final ColumnDef column) {
    return column.name;
  }

  static TableCellRenderer getRenderer(final ColumnDef column) {
    return column.renderer;
  }

  static int getWidth(final ColumnDef column) {
    return column.width;
  }
}
