package pelbetec;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;

import jfix.FixOptionExercise;

import feature.selector.menu.MenuType;

import trader.exercise.ExerciseManager;
import trader.exercise.data.ExerciseEntry;
import trader.exercise.data.ExerciseOrder;

import obtator.jutils.thread.Scheduler;

/**
 * Hears the updated entries of the data store: the first update of the position's entry, if it
 * comes before the timeout, cancels the timeout and is submitted.
 */
class ExerciseEntryListener implements Consumer<ExerciseEntry> {
  private final MarketDataContract con;
  private final AtomicBoolean lapseProtection;
  private final Scheduler displayAlert;
  private final Window desktop;
  private final ExerciseManager service;
  private final AccountSpec fixAcct;
  private final String id;
  private final FixOptionExercise exercise;
  private final Integer contractQuantity;
  private final boolean autoLapse;
  private final AtomicBoolean closePanel;
  private final MenuType origin;

  ExerciseEntryListener(MarketDataContract con, AtomicBoolean lapseProtection, Scheduler displayAlert, Window desktop,
      ExerciseManager service, AccountSpec fixAcct, String id, FixOptionExercise exercise, Integer contractQuantity,
      boolean autoLapse, AtomicBoolean closePanel, MenuType origin) {
    this.con = con;
    this.lapseProtection = lapseProtection;
    this.displayAlert = displayAlert;
    this.desktop = desktop;
    this.service = service;
    this.fixAcct = fixAcct;
    this.id = id;
    this.exercise = exercise;
    this.contractQuantity = contractQuantity;
    this.autoLapse = autoLapse;
    this.closePanel = closePanel;
    this.origin = origin;
  }

  @Override
  public void accept(ExerciseEntry entry) {
    if (entry.getConid() != con.getConId() || !lapseProtection.compareAndSet(false, true)) {
      return;
    }
    displayAlert.cancel();
    service.submit(desktop, fixAcct, id, new ExerciseOrder[] {entry}, exercise, contractQuantity, autoLapse,
        closePanel, origin);
  }
}
