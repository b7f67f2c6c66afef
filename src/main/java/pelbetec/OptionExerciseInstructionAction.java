/*
 * Shared flow for option exercise hotkey actions, where each subclass supplies only the
 * FixOptionExercise type. invoke hands the work to an ExerciseSelectionHandler, which reaches
 * performExercise through a package entry point. performExercise builds an ExerciseInstruction, or
 * none for direct exercise, and calls submitExercise, which wraps everything in an
 * ExerciseSubmitTask. submitExerciseEntry and submitExerciseInstruction, reached through the call*
 * entry points, submit at once for do-nothing or detailed instructions; otherwise they wait on
 * data updates alongside a task scheduled with a 2000 delay. hotkeyFlag is read from static
 * methods, so it is class-level state shared by every action.
 */
package pelbetec;

import jalrotor.def.AccountSpec;

import norrivio.attribs.exercise.OptionExerciseRevocable;

import java.awt.Component;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import jclient.ApplicationMode;
import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.CloseableWindow;
import jclient.record.KeepAlivePreference;

import talrenex.FixExecRecord;

import jfix.FixOptionExercise;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionGroups;
import pelbetec.selection.SelectionRules;

import jutils.AppUtil;

import elradex.NumberUtil;

import feature.selector.CompositeDestroyable;
import feature.selector.menu.MenuType;
import feature.optionexercise.data.OptionExerciseData;
import feature.optionexercise.instruction.ExerciseInstruction;
import feature.exercise.feed.ExerciseFeedEntry;
import feature.exercise.feed.InTheMoneyManager;
import trader.common.tag.ActionTag;
import trader.exercise.ExerciseManager;
import trader.exercise.data.ExerciseDataStore;
import trader.exercise.data.ExerciseEntry;
import trader.exercise.data.ExerciseOrder;

import obtator.jutils.thread.Scheduler;

/**
 * Base class for hotkey actions that send an option exercise instruction for the selected position.
 */
public abstract class OptionExerciseInstructionAction
    extends HotkeyAction
    implements SelectionFilter {

  /**
   * Get the exercise type of the interacting action.
   * @return member of FixOptionExercise.
   * @see FixOptionExercise
   */
  abstract protected FixOptionExercise getExerciseType();

  public OptionExerciseInstructionAction(ActionTag tag) {
    super(tag, true, ApplicationMode.TRADING);
  }

  @Override
  public void invoke(AppContext app, Component currentComponent) throws ActionException {
    runWithHandler(currentComponent, new ExerciseSelectionHandler(this, currentComponent));
  }

  /**
   * Build an exercise instruction for the position and submit it.
   * @param desktop - event source window
   * @param con - position
   * @param fixAcct - user account
   */
  private void performExercise(Window desktop, MarketDataContract con, AccountSpec fixAcct) {
    // With direct exercise on, canPerform starts true. Outside hotkey mode it submits at once with
    // no instruction and no quantity, which sends submitExercise down the invokeLater path.
    boolean isDirectExercise = getAppContext().getModel().isDirectExercise();
    boolean canPerform = isDirectExercise;
    if (hotkeyFlag == false) {
      if (isDirectExercise == true) {
        submitExercise(desktop, null, con, fixAcct, null, getExerciseType(),
            null, false, null, MenuType.DEFAULT);
        return;
      }
      // The model must allow instructions, or nothing is sent. canPerform is then true only for a
      // non-futures option whose trading config preference allows automatic handling.
      boolean isInstructionEnabled = getAppContext().getModel().isInstructionAllowed();
      if (isInstructionEnabled == false) {
        return;
      }
      canPerform = ( MarketDataContract.isFuturesOption(con.getRecord()) == false );
      if (canPerform == true) {
        canPerform = con.getRecord().getTradingConfig().getPreference(KeepAlivePreference.AS_IS).isAutoAllowed();
      }
    }

    FixExecRecord execution = getAppContext().getExecutions().findExecution(fixAcct, con.getConId());
    // Outside hotkey mode a missing execution gives an origin quantity of 0; otherwise the
    // execution's quantity is converted to int.
    int originQuantity = (execution == null && hotkeyFlag == false) ? 0 : NumberUtil.toInt(execution.getQuantity());
    ExerciseInstruction instruction = new ExerciseInstruction(con, originQuantity, canPerform);
    // The in-the-money value is attached only when the feed service and a feed entry for the
    // contract both exist.
    InTheMoneyManager feed = getInTheMoneyFeed();
    ExerciseFeedEntry feedValue = (feed == null) ? null : feed.findEntry(con);
    if (feedValue != null) {
      instruction.setFeedValue(feedValue.getValue());
    }
    submitExercise(desktop, instruction, con, fixAcct, null, getExerciseType(),
        originQuantity, false, null, MenuType.DEFAULT);
  }

  private InTheMoneyManager getInTheMoneyFeed() {
    try {
      // The service is fetched by name and cast. Any exception, including a failed cast, is logged
      // and yields null, which callers treat as no feed.
      return (InTheMoneyManager) getAppContext().getServices().get("OptionInTheMoneyMgr");
    }
    catch (Exception ex) {
      AppUtil.logException( ex);
      return null;
    }
  }

  /**
   * Submit the exercise request, directly in batch mode with a built instruction, otherwise on the Swing thread.
   */
  public static void submitExercise (Window desktop,
      ExerciseInstruction instruction,
      MarketDataContract con,
      AccountSpec fixAcct,
      String id,
      FixOptionExercise exercise,
      Integer quantity,
      boolean autoLapse,
      AtomicBoolean closePanel,
      MenuType origin) {

    try {
      // The service is looked up once and carried inside the task, so later steps receive the same
      // instance.
      ExerciseManager service = (ExerciseManager) getAppContext().getServices().get("OptionExerciseMgr");
      Runnable work = new ExerciseSubmitTask(instruction, desktop, con, fixAcct, id, exercise, quantity, autoLapse,
          closePanel, origin, service);
      // Outside batch mode, or with no instruction, the task is queued on the Swing event thread.
      // In batch mode with an instruction it runs on the caller's thread, and in hotkey mode it is
      // queued again afterwards, so it runs twice.
      if( getAppContext().getModel().isBatchMode() == false || instruction == null)   {
        SwingUtilities.invokeLater( work);
      }
      else   {
        work.run();
        if (hotkeyFlag == true) {
          SwingUtilities.invokeLater( work);
        }
      }
    }
    catch (Exception ex) {
      // Failures while looking up the service or building and running the task are logged, not
      // rethrown.
      AppUtil.logException( ex);
    }
  }

  /**
   * Submit the exercise for the entry of the position found in the data store.
   */
  private static void submitExerciseEntry(
      Window desktop,
      MarketDataContract con,
      AccountSpec fixAcct,
      String id,
      FixOptionExercise exercise,
      Integer contractQuantity,
      boolean autoLapse,
      AtomicBoolean closePanel,
      MenuType origin,
      ExerciseManager service, // service responsible for submitting this data.
      ExerciseDataStore helper) {
    // The store's account is selected first, then the entry is looked up by contract id.
    helper.selectAccount( fixAcct.getAccountId());
    ExerciseEntry target = helper.findEntry( con.getConId());
    if (hotkeyFlag == false) {
      // Outside hotkey mode, a missing entry or one without a position logs a warning, disposes
      // the store and stops.
      if (target == null || target.hasPosition() == false) {
        AppUtil.warn("OptionExerciseInstructionAction: No Contract or Position="
            + con.getDisplayName());
        helper.dispose();
        return;
      }
    }
    // Do-nothing is submitted immediately with the found entry as the only order. Outside hotkey
    // mode nothing else follows.
    if( exercise == FixOptionExercise.DO_NOTHING) {
      //no need to follow up with data, for the case of do-nothing
      service.submit( desktop, fixAcct, id, new ExerciseOrder[]{target},exercise , contractQuantity, autoLapse, closePanel, origin);
      if (hotkeyFlag == false) {
        return;
      }
    }

    // lapseProtection is shared by the display task, scheduled with a 2000 delay, and, outside
    // hotkey mode, by the entry listener, which also receives the scheduler handle.
    AtomicBoolean lapseProtection = new AtomicBoolean();
    final PortfolioEntryTask displayTask = new PortfolioEntryTask(lapseProtection, desktop, helper, con, service, fixAcct, id, exercise, contractQuantity, autoLapse, closePanel, origin);
    final Scheduler displayAlert = Scheduler.schedule(2000, displayTask);

    if (hotkeyFlag == false) {
      helper.addListener( new ExerciseEntryListener(con, lapseProtection, displayAlert, desktop, service, fixAcct, id, exercise, contractQuantity, autoLapse,
          closePanel, origin));
      // close the calling window
      if ( desktop instanceof CloseableWindow)   {
        ( (CloseableWindow) desktop).closeWindow();
      }
    }
    // The update is requested only after the listener has been added.
    helper.requestUpdate( target);
  }//end:method


  /**
   * Confirm the exercise and submit the instruction, waiting for in-the-money data where the instruction needs it.
   */
  private static void submitExerciseInstruction(
      Window desktop,
      ExerciseInstruction instruction,
      MarketDataContract con,
      AccountSpec fixAcct,
      String id,
      FixOptionExercise exercise,
      Integer optionsExercised,
      boolean autoLapse,
      AtomicBoolean closePanel,
      MenuType origin,
      ExerciseManager service ) {
    // A declined confirmation ends the call with nothing submitted.
    if (OptionExerciseRevocable.confirmExercise(desktop, exercise, con, fixAcct) == false) {
      return;
    }
    // 'do nothing' is submitted without further instruction data
    if (exercise == FixOptionExercise.DO_NOTHING) {
      // Do-nothing is sent with the instruction as the only order, skipping the details check and
      // the feed subscription below.
      service.submit(desktop, fixAcct, id, new ExerciseOrder[] {instruction},
          exercise, optionsExercised, autoLapse, closePanel,
          origin);
      return;
    }
    try {
      // if we have a constructed instruction data we can just go with it.
      if( instruction.getDetails() != null){
        service.submit( desktop, fixAcct, id, new ExerciseOrder[]{instruction},exercise, optionsExercised, autoLapse, closePanel, origin);
        return;
      }
      // A shared lapseProtection flag links the RowRenderTask scheduled with a 2000 delay to the
      // InstructionTask driven by the in-the-money subscription. The FeedListener added to cleanUp
      // holds the feed, the contract and that task.
      AtomicBoolean lapseProtection = new AtomicBoolean();
      CompositeDestroyable cleanUp = new CompositeDestroyable();
      final RowRenderTask preDisplayTask = new RowRenderTask(lapseProtection, desktop, cleanUp, service, fixAcct, id, instruction, exercise, optionsExercised, autoLapse, closePanel, origin);
      final Scheduler displayAlert = Scheduler.schedule(2000, preDisplayTask);
      InTheMoneyManager itmFeed = (InTheMoneyManager) getAppContext().getServices().get("OptionInTheMoneyMgr");
      InstructionTask itmUpdate = new InstructionTask(instruction, itmFeed, con, lapseProtection, displayAlert, desktop, service, fixAcct, id, exercise, optionsExercised, autoLapse, closePanel, origin);
      cleanUp.addListener( new FeedListener( itmFeed, con, itmUpdate));
      // The subscription is made only after the FeedListener has been registered on cleanUp.
      itmFeed.subscribe( con, itmUpdate);
      // Outside hotkey mode the calling window is closed only when it is a CloseableWindow.
      if ( hotkeyFlag == true || desktop instanceof CloseableWindow)   {
        ( (CloseableWindow) desktop).closeWindow();
      }
    }
    catch (Exception ex) {
      // Failures in this block are logged rather than thrown.
      AppUtil.logException( ex);
    }
  }

  @Override
  public boolean supportsSelection(Selection selection) {
    // Starts from isEnabledFor. Outside hotkey mode it also rejects futures options and records
    // that OptionExerciseData does not count as eligible.
    boolean isEnabledFor = isEnabledFor(selection);
    if (hotkeyFlag == true) {
      return isEnabledFor;
    }
    if (isEnabledFor == false) {
      return false;
    }
    boolean isFop = MarketDataContract.isFuturesOption(selection.getRecord());
    if (isFop == true) {
      return false;
    }
    return OptionExerciseData.isEligible(selection.getRecord());
  }

  @Override
  public boolean isEnabledFor(Selection selection) {
    // Outside hotkey mode the checks run in order and the first failure returns false:
    // instructions allowed, app not read-only, permission to create orders, every item an option,
    // and exactly one item. For example, two selected options fail only at the last check.
    boolean enable = getAppContext().getModel().isInstructionAllowed();
    if (hotkeyFlag == true) {
      return enable;
    }
    if (enable == false) {
      return false;
    }
    enable = getAppContext().isReadOnly();
    if (enable == true) {
      return false;
    }

    enable = selection.getPermissions().canCreateOrders();
    if (enable == false) {
      return false;
    }
    enable = SelectionGroups.allMatch( selection.getItems(), SelectionRules.OPTIONS);
    if (enable == false) {
      return false;
    }
    return selection.getItems().length == 1;
  }

  // entry points for helper classes of this package
  static void performExercise(OptionExerciseInstructionAction action, Window desktop, MarketDataContract con, AccountSpec fixAcct) {
    // Lets package helpers call the private instance method; the action argument picks the
    // instance whose exercise type is used.
    action.performExercise(desktop, con, fixAcct);
  }

  static void callSubmitExerciseInstruction(Window desktop, ExerciseInstruction instruction, MarketDataContract con, AccountSpec fixAcct, String id,
      FixOptionExercise exercise, Integer optionsExercised, boolean autoLapse, AtomicBoolean closePanel, MenuType origin,
      ExerciseManager service) {
    // Gives package helpers access to the private static instruction step, passing every argument
    // through unchanged.
    submitExerciseInstruction(desktop, instruction, con, fixAcct, id, exercise, optionsExercised, autoLapse, closePanel, origin, service);
  }

  static void callSubmitExerciseEntry(Window desktop, MarketDataContract con, AccountSpec fixAcct, String id, FixOptionExercise exercise,
      Integer contractQuantity, boolean autoLapse, AtomicBoolean closePanel, MenuType origin, ExerciseManager service,
      ExerciseDataStore helper) {
    // Gives package helpers access to the private static entry step, passing every argument
    // through unchanged.
    submitExerciseEntry(desktop, con, fixAcct, id, exercise, contractQuantity, autoLapse, closePanel, origin, service, helper);
  }

}
