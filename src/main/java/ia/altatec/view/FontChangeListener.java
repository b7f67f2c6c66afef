package ia.altatec.view;

import java.awt.Font;

import veldaren.wintab.NoOpComponentLayout;

/**
 * Only editor font changes reach the tab's content panel; the other layout callbacks keep their
 * inherited behaviour.
 */
class FontChangeListener
  extends NoOpComponentLayout
{
  final ClassicTab owner;

  FontChangeListener(ClassicTab paramClassicTab)
  {
    this.owner = paramClassicTab;
  }
  
  @Override
  public void setEditorFont(Font paramFont)
  {
    this.owner.getContentPanel().applyFont(paramFont);
  }
}
