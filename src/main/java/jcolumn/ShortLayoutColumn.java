/*
 * Layout style from the base column style that also adds column 393 when columns are configured.
 */
package jcolumn;

final class ShortLayoutColumn extends jcolumn.BaseColumnStyle
{
  ShortLayoutColumn(String key, int width[], int columns[])
  {
    super(key, width, columns);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void configureColumns(Columns cols)
  {
    cols.add(393);
  }
}
