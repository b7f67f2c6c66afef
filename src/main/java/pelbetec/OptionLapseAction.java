/*
 * Concrete exercise-instruction action whose only specialization is the LAPSE exercise type, plus
 * a descriptor pairing this class with the option-lapse tag.
 */
package pelbetec;

import jfix.FixOptionExercise;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

public class OptionLapseAction
    extends OptionExerciseInstructionAction {

  public final static ActionDescriptor LAPSE_ACTION = new ActionDescriptor(OptionLapseAction.class, TimeTagLabels.OPTION_LAPSE);

  @Override
  protected FixOptionExercise getExerciseType() {
    return FixOptionExercise.LAPSE;
  }

  public OptionLapseAction() {
    super(TimeTagLabels.OPTION_LAPSE);
  }


}
