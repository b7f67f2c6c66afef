package pelbetec;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;

import jfix.FixOptionExercise;

import feature.optionexercise.instruction.ExerciseInstruction;
import feature.selector.menu.MenuType;

import trader.exercise.ExerciseManager;
import trader.exercise.data.ExerciseDataStore;

/**
 * The exercise work: a built instruction is confirmed and submitted; without one the position's
 * entry is looked up in a new data store and submitted.
 */
class ExerciseSubmitTask implements Runnable {
  private final ExerciseInstruction instruction;
  private final Window desktop;
  private final MarketDataContract con;
  private final AccountSpec fixAcct;
  private final String id;
  private final FixOptionExercise exercise;
  private final Integer quantity;
  private final boolean autoLapse;
  private final AtomicBoolean closePanel;
  private final MenuType origin;
  private final ExerciseManager service;

  ExerciseSubmitTask(ExerciseInstruction instruction, Window desktop, MarketDataContract con, AccountSpec fixAcct, String id,
      FixOptionExercise exercise, Integer quantity, boolean autoLapse, AtomicBoolean closePanel, MenuType origin,
      ExerciseManager service) {
    this.instruction = instruction;
    this.desktop = desktop;
    this.con = con;
    this.fixAcct = fixAcct;
    this.id = id;
    this.exercise = exercise;
    this.quantity = quantity;
    this.autoLapse = autoLapse;
    this.closePanel = closePanel;
    this.origin = origin;
    this.service = service;
  }

  @Override
  public void run() {
    if (instruction != null) {
      OptionExerciseInstructionAction.callSubmitExerciseInstruction(desktop, instruction, con, fixAcct, id, exercise,
          quantity, autoLapse, closePanel, origin, service);
    } else {
      OptionExerciseInstructionAction.callSubmitExerciseEntry(desktop, con, fixAcct, id, exercise, quantity, autoLapse,
          closePanel, origin, service, new ExerciseDataStore());
    }
  }
}
