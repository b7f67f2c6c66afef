/*
 * Builds the Mosaic layout. The base layout gets theme colors, a border, opacity, a visible header
 * and the default width from the context settings, and then column 990 is widened. The style also
 * adds columns 990 and 992 when columns are configured, derives layout keys from the id, and
 * upper-cases the header text from the base style.
 */
package jcolumn;

import javax.swing.JComponent;

/**
 * The layout initializer for the Mosaic layout.
 */
final class BorderedMosaicColumn extends jcolumn.BaseColumnStyle {

  BorderedMosaicColumn(String key, int width[], int columns[]) {
    super(key, width, columns);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Layout createLayout() {
    Layout lay = super.createLayout();
    lay.setBackground(veldaren.plaf.ThemeColors.BACKGROUND);
    lay.setForeground(veldaren.plaf.ThemeColors.FOREGROUND);

    lay.setBordered(true);
    lay.setOpaque(true);
    lay.setHeaderVisible(true);
    lay.setWidth(getContext().getSettings().getDefaultLayoutWidth());

    applyCustomWidth(lay);

    return lay;
  }
  
  @Override
  public String layoutKey(String id){
    // No separator is inserted, so id "A" gives "MosaicUIColors.LayoutA".
    return "MosaicUIColors.Layout" + id;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void configureColumns(Columns cols) {
    cols.add(990);
    cols.add(992);
  }

  /**
   * Returns the header text in upper case.
   */
  @Override
  public String formatHeader(JComponent comp, Column col) {
    String adapted = super.formatHeader(comp, col);
    return adapted.toUpperCase();
  }

  private void applyCustomWidth(Layout layout){
    // The column may be absent from the layout; then its width is left as it is.
    Column column = layout.getColumn(990);
    if (column != null)
      column.setWidth(165);
  }
}
