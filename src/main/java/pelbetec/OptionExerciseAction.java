/*
 * Concrete exercise-instruction action that supplies the EXERCISE type to the shared base flow. It
 * also exposes a descriptor pairing this class with the option-exercise tag.
 */
package pelbetec;

import jfix.FixOptionExercise;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

public class OptionExerciseAction extends OptionExerciseInstructionAction {

  public final static ActionDescriptor EXERCISE_ACTION = new ActionDescriptor(OptionExerciseAction.class, TimeTagLabels.OPTION_EXERCISE);

  @Override
  protected FixOptionExercise getExerciseType() {
    return FixOptionExercise.EXERCISE;
  }

  public OptionExerciseAction() {
    super(TimeTagLabels.OPTION_EXERCISE);
  }


}
