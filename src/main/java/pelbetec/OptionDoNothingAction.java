/*
 * Exercise-instruction action that sends a do-nothing instruction and narrows when it is enabled.
 * Beyond the base checks it requires an account spec that is lapsable. Outside hotkey mode it also
 * requires a pending model state and a FIX session whose exercise record for the current contract
 * is revocable.
 */
package pelbetec;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import jfix.FixExerciseRecord;
import jfix.FixOptionExercise;
import jfix.FixSession;

import pelbetec.selection.Selection;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TimeTagLabels;

public class OptionDoNothingAction extends OptionExerciseInstructionAction {

  public final static ActionDescriptor DO_NOTHING_ACTION = new ActionDescriptor(OptionDoNothingAction.class, TimeTagLabels.OPTION_DO_NOTHING);

  @Override
  protected FixOptionExercise getExerciseType() {
    return FixOptionExercise.DO_NOTHING;
  }

  public OptionDoNothingAction() {
    super(TimeTagLabels.OPTION_DO_NOTHING);
  }


  @Override
  public boolean isEnabledFor(Selection sel) {
    AppContext app = getAppContext();
    boolean isEnabled = super.isEnabledFor(sel);
    // Each later stage runs only while isEnabled is still true, so the first failing check decides
    // the result.
    if (isEnabled == true && hotkeyFlag == false) {
      isEnabled = app.getModel().isPending();
    }
    if (isEnabled == true) {
      AccountSpec spec = app.getTradingContext().getAccountSpec();
      // Without hotkeyFlag, a null account spec yields false.
      if (hotkeyFlag == true) {
        isEnabled = spec.isLapsable();
      }
      else if (spec != null) {
        isEnabled = app.getTradingContext().getAccountSpec().isLapsable();
      }
      else {
        isEnabled = false;
      }
    }
    if (isEnabled == true && hotkeyFlag == false) {
      FixSession session = app.getFixSession();
      if( session != null)   {
        FixExerciseRecord exercise =
            app.getFixSession().findExercise(getAppContext().getTradingContext().getConId());
        // A missing exercise record for the contract, or no session at all, disables the action.
        if (exercise != null) {
          isEnabled = exercise.isRevocable();
        }
        else {
          isEnabled = false;
        }
      }
      else {
          isEnabled = false;
      }
    }
    return isEnabled;
  }

}
