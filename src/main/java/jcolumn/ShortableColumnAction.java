/*
 * Action listener that launches the target given by ShortableColumn and ignores the event's
 * contents.
 */
package jcolumn;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShortableColumnAction implements ActionListener
{
  @Override
  public void actionPerformed(ActionEvent e)
  {
    obtator.trader.common.Launcher.launch(ShortableColumn.getLaunchTarget());
  }
}
