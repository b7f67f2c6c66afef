/*
 * Passes each mouse click on to the owner panel's mouse handler, which is looked up at click time
 * rather than when the forwarder is built.
 */
package feature.pb.ui.sidecar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectorMouseForwarder
  extends MouseAdapter
{
  final WeightSliderPanel owner;

  SelectorMouseForwarder(WeightSliderPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    WeightSliderPanel.getMouseHandler(this.owner).mouseClicked(e);
  }
}
