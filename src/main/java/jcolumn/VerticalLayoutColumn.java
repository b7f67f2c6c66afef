/*
 * Builds a vertical layout that reports itself as not resizable. The base layout gets a visible
 * header, theme colors and border, and is finished. It is then set vertical and sized from the
 * settings, and finally columns 2065 and 2066 are widened to 240.
 */
package jcolumn;

import veldaren.table.sparse.LayoutOrientation;

/**
 * The layout initializer for the vertical layout.
 */
final class VerticalLayoutColumn extends jcolumn.BaseColumnStyle {

  VerticalLayoutColumn(String key, int width[], int columns[]) {
    super(key, width, columns);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isResizable(){
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Layout createLayout() {
    Layout lay = super.createLayout();

    lay.setHeaderVisible(true);
    lay.setBackground(veldaren.plaf.ThemeColors.BACKGROUND);
    lay.setForeground(veldaren.plaf.ThemeColors.FOREGROUND);
    lay.setBorder(veldaren.plaf.ThemeColors.BORDER);
    lay.finish();
    lay.setOrientation(LayoutOrientation.VERTICAL);
    lay.setWidth(getContext().getSettings().getDefaultLayoutWidth());
    
    applyCustomWidth(lay);

    return lay;
  }
  
  private void applyCustomWidth(Layout layout){
    // Each column is widened only if present; a missing one is skipped without affecting the
    // other.
    Column column = layout.getColumn(2065);
    if (column != null)
      column.setWidth(240);
    column = layout.getColumn(2066);
    if (column != null)
      column.setWidth(240);
  }
}
