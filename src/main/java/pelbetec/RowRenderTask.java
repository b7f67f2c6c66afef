package pelbetec;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import jalrotor.def.AccountSpec;

import jfix.FixOptionExercise;

import feature.optionexercise.instruction.ExerciseInstruction;
import feature.selector.CompositeDestroyable;
import feature.selector.menu.MenuType;

import trader.exercise.ExerciseManager;
import trader.exercise.data.ExerciseOrder;

/**
 * Runs when the in-the-money data did not come in time: unless it came first, the wait is ended
 * and the instruction is submitted as it stands.
 */
class RowRenderTask implements Runnable {
  private final AtomicBoolean lapseProtection;
  private final Window desktop;
  private final CompositeDestroyable cleanUp;
  private final ExerciseManager service;
  private final AccountSpec fixAcct;
  private final String id;
  private final ExerciseInstruction instruction;
  private final FixOptionExercise exercise;
  private final Integer optionsExercised;
  private final boolean autoLapse;
  private final AtomicBoolean closePanel;
  private final MenuType origin;

  RowRenderTask(AtomicBoolean lapseProtection, Window desktop, CompositeDestroyable cleanUp, ExerciseManager service,
      AccountSpec fixAcct, String id, ExerciseInstruction instruction, FixOptionExercise exercise,
      Integer optionsExercised, boolean autoLapse, AtomicBoolean closePanel, MenuType origin) {
    this.lapseProtection = lapseProtection;
    this.desktop = desktop;
    this.cleanUp = cleanUp;
    this.service = service;
    this.fixAcct = fixAcct;
    this.id = id;
    this.instruction = instruction;
    this.exercise = exercise;
    this.optionsExercised = optionsExercised;
    this.autoLapse = autoLapse;
    this.closePanel = closePanel;
    this.origin = origin;
  }

  @Override
  public void run() {
    if (!lapseProtection.compareAndSet(false, true)) {
      return;
    }
    cleanUp.destroy();
    service.submit(desktop, fixAcct, id, new ExerciseOrder[] {instruction}, exercise, optionsExercised, autoLapse,
        closePanel, origin);
  }
}
