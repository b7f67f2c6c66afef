/*
 * Builds a horizontal layout from the base style. It hides column 2004 when the settings
 * preferences are enabled, and columns 2005 and 2007 otherwise, and also hides 2024 when positions
 * are not allowed.
 */
package jcolumn;

import veldaren.table.sparse.LayoutOrientation;

final class DetailLayoutColumn extends jcolumn.BaseColumnStyle
{
  DetailLayoutColumn(String key, int width[], int columns[])
  {
    super(key, width, columns);
  }

  @Override
  public Layout createLayout()
  {
    Layout lay = super.createLayout();
    if (getContext().getSettings().getPreferences().isEnabled())
    {
      lay.hideColumn(2004);
    }
    else
    {
      lay.hideColumn(2005);
      lay.hideColumn(2007);
    }
    if (!getContext().getPositions().isAllowed())
    {
      lay.hideColumn(2024);
    }
    lay.setOrientation(LayoutOrientation.HORIZONTAL);
    return lay;
  }
}
