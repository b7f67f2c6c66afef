/*
 * Adapts an array of option objects to the ButtonProvider interface so that button utilities can
 * iterate over dialog option buttons.
 */
package obtator.teltelio;

import javax.swing.AbstractButton;

import veldaren.ButtonProvider;

final class ButtonList
implements ButtonProvider
{
  final Object[] buttons;

  ButtonList( Object[] buttons)
  {
    this.buttons = buttons;
  }

  @Override
  public AbstractButton getButton( int i)
  {
    // Every element read here must be an AbstractButton, or the cast fails.
    return ((AbstractButton) buttons[i]);
  }

  @Override
  public int getButtonCount()
  {
    return buttons.length;
  }
}
