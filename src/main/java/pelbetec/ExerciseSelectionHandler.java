package pelbetec;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import pelbetec.selection.DetailSelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Exercises the selected option position from the window of the component the action ran in.
 */
class ExerciseSelectionHandler implements DetailSelectionHandler {
  final OptionExerciseInstructionAction action;
  final Component component;

  ExerciseSelectionHandler(OptionExerciseInstructionAction action, Component component) {
    this.action = action;
    this.component = component;
  }

  @Override
  public void execute(HotkeyHandler hotkeyHandler, DetailSelection selection) {
    if (selection.hasContract()) {
      Window desktop = component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
      OptionExerciseInstructionAction.performExercise(action, desktop, selection.getContract(), selection.getAccountSpec());
    }
  }
}
