/*
 * On a click, moves the owner's tristate check box to SELECTED or NOT_SELECTED and copies the
 * result into the state model. It then reports either a tree state change or a plain state change.
 */
package feature.pb.ui.sidecar;

import feature.selector.TristateCheckBox;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TristateClickListener
  extends MouseAdapter
{
  final WeightSliderPanel owner;

  TristateClickListener(WeightSliderPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    // Read before setState changes the box. It is true only when the box was selected and its
    // button model armed.
    boolean armed = WeightSliderPanel.getCheckBox(this.owner).isSelected() && (BacktestingOrderSidecar.layoutSuppressed || WeightSliderPanel.getCheckBox(this.owner).getModel().isArmed());
    boolean selected = WeightSliderPanel.getCheckBox(this.owner).isSelected();
    TristateCheckBox.State nextState;
    if (BacktestingOrderSidecar.layoutSuppressed)
    {
      nextState = selected ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.NOT_SELECTED;
    }
    else
    {
      // An unselected box, or an armed one, becomes SELECTED; a selected, unarmed box becomes
      // NOT_SELECTED.
      nextState = !selected || WeightSliderPanel.getCheckBox(this.owner).getModel().isArmed() ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.NOT_SELECTED;
    }
    WeightSliderPanel.getCheckBox(this.owner).setState(nextState);
    if (!BacktestingOrderSidecar.layoutSuppressed)
    {
      WeightSliderPanel.getStateModel(this.owner).setSelected(WeightSliderPanel.getCheckBox(this.owner).isSelected());
      // An armed click calls onTreeStateChange instead of onStateChange, so only one of the two
      // runs.
      if (armed)
      {
        this.owner.onTreeStateChange();
        return;
      }
    }
    this.owner.onStateChange();
  }
}
