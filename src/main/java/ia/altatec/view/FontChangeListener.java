/*
 * Forwards each editor font change from the layout callback to the owning tab's content panel,
 * which applies it.
 */
package ia.altatec.view;

import java.awt.Font;

import veldaren.wintab.NoOpComponentLayout;

class FontChangeListener
  extends NoOpComponentLayout
{
  final ClassicTab owner;

  FontChangeListener(ClassicTab owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void setEditorFont(Font font)
  {
    this.owner.getContentPanel().applyFont(font);
  }
}
