package pelbetec;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;
import jclient.MarketDataListener;
import jclient.MarketEvent;

import jfix.FixOptionExercise;

import feature.exercise.feed.ExerciseFeedEntry;
import feature.exercise.feed.InTheMoneyManager;
import feature.optionexercise.instruction.ExerciseInstruction;
import feature.selector.menu.MenuType;

import trader.exercise.ExerciseManager;
import trader.exercise.data.ExerciseOrder;

import obtator.jutils.thread.Scheduler;

/**
 * Waits for the in-the-money amount of the option: the first one, if it comes before the
 * timeout, goes into the instruction, which is then submitted.
 */
class InstructionTask implements MarketDataListener {
  private final ExerciseInstruction instruction;
  private final InTheMoneyManager itmFeed;
  private final MarketDataContract con;
  private final AtomicBoolean lapseProtection;
  private final Scheduler displayAlert;
  private final Window desktop;
  private final ExerciseManager service;
  private final AccountSpec fixAcct;
  private final String id;
  private final FixOptionExercise exercise;
  private final Integer optionsExercised;
  private final boolean autoLapse;
  private final AtomicBoolean closePanel;
  private final MenuType origin;

  InstructionTask(ExerciseInstruction instruction, InTheMoneyManager itmFeed, MarketDataContract con,
      AtomicBoolean lapseProtection, Scheduler displayAlert, Window desktop, ExerciseManager service,
      AccountSpec fixAcct, String id, FixOptionExercise exercise, Integer optionsExercised, boolean autoLapse,
      AtomicBoolean closePanel, MenuType origin) {
    this.instruction = instruction;
    this.itmFeed = itmFeed;
    this.con = con;
    this.lapseProtection = lapseProtection;
    this.displayAlert = displayAlert;
    this.desktop = desktop;
    this.service = service;
    this.fixAcct = fixAcct;
    this.id = id;
    this.exercise = exercise;
    this.optionsExercised = optionsExercised;
    this.autoLapse = autoLapse;
    this.closePanel = closePanel;
    this.origin = origin;
  }

  @Override
  public void onMarketEvent(MarketEvent event) {
    ExerciseFeedEntry entry = itmFeed.findEntry(con);
    if (entry == null || !lapseProtection.compareAndSet(false, true)) {
      return;
    }
    displayAlert.cancel();
    itmFeed.unsubscribe(con, this);
    instruction.setFeedValue(entry.getValue());
    service.submit(desktop, fixAcct, id, new ExerciseOrder[] {instruction}, exercise, optionsExercised, autoLapse,
        closePanel, origin);
  }
}
