/*
 * Frozen-table layout pinned to the left. The base layout gets width 4001 and the LEFT location,
 * and its column list is replaced by the single default spec.
 */
package jcolumn;

import veldaren.frozentable.FrozenTableLocation;

final class LeftFrozenColumn extends FrozenColumnBase
{
  LeftFrozenColumn(String key, int align[])
  {
    super(key, align);
  }

  @Override
  public Layout createLayout()
  {
    Layout l = super.createLayout();
    l.setWidth(4001);
    l.setLocation(FrozenTableLocation.LEFT);
    return l;
  }

  @Override
  public FrozenTableLocation getLocation()
  {
    return FrozenTableLocation.LEFT;
  }

  @Override
  public void configureColumns(Columns cols)
  {
    // Clearing first drops any columns added earlier.
    cols.clear();
    cols.addSpec(BaseColumnSpec.DEFAULT_SPEC);
  }
}
