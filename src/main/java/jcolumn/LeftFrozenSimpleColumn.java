/*
 * Frozen-table layout pinned to the left. The base layout gets width 3921 and the LEFT location,
 * and column configuration is left to FrozenColumnBase.
 */
package jcolumn;

import veldaren.frozentable.FrozenTableLocation;

final class LeftFrozenSimpleColumn extends FrozenColumnBase
{
  LeftFrozenSimpleColumn(String key, int align[])
  {
    super(key, align);
  }

  @Override
  public Layout createLayout()
  {
    Layout l = super.createLayout();
    l.setWidth(3921);
    l.setLocation(FrozenTableLocation.LEFT);
    return l;
  }

  @Override
  public FrozenTableLocation getLocation() {
    return FrozenTableLocation.LEFT;
  }
}
