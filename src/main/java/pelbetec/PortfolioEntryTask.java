package pelbetec;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;

import jfix.FixOptionExercise;

import feature.selector.menu.MenuType;

import trader.exercise.ExerciseManager;
import trader.exercise.data.ExerciseDataStore;
import trader.exercise.data.ExerciseOrder;

/**
 * Runs when the update of the position's entry did not come in time: unless the update came
 * first, the entry is submitted as it stands and the store is disposed.
 */
class PortfolioEntryTask implements Runnable {
  private final AtomicBoolean lapseProtection;
  private final Window desktop;
  private final ExerciseDataStore helper;
  private final MarketDataContract con;
  private final ExerciseManager service;
  private final AccountSpec fixAcct;
  private final String id;
  private final FixOptionExercise exercise;
  private final Integer contractQuantity;
  private final boolean autoLapse;
  private final AtomicBoolean closePanel;
  private final MenuType origin;

  PortfolioEntryTask(AtomicBoolean lapseProtection, Window desktop, ExerciseDataStore helper, MarketDataContract con,
      ExerciseManager service, AccountSpec fixAcct, String id, FixOptionExercise exercise, Integer contractQuantity,
      boolean autoLapse, AtomicBoolean closePanel, MenuType origin) {
    this.lapseProtection = lapseProtection;
    this.desktop = desktop;
    this.helper = helper;
    this.con = con;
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
  public void run() {
    if (!lapseProtection.compareAndSet(false, true)) {
      return;
    }
    ExerciseOrder entry = helper.findEntry(con.getConId());
    helper.dispose();
    if (entry != null) {
      service.submit(desktop, fixAcct, id, new ExerciseOrder[] {entry}, exercise, contractQuantity, autoLapse,
          closePanel, origin);
    }
  }
}
