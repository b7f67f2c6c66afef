/*
 * Order hotkey action that requires an order, runs a MakeFinalHandler over the orders, and decides
 * through canMakeFinal whether a quote can be made final. isFinalAllowed reads the client's order
 * settings on its own.
 */
package pelbetec;

import feature.optionexercise.instruction.CompositeInstruction;

import norrivio.attribs.exercise.OptionExerciseRevocable;

import java.awt.Component;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.Quote;

import trader.common.tag.TimeTagLabels;

public class MakeFinalAction
    extends OrderHotkeyAction
{

  @Override
  public String getActionName() {
    return TimeTagLabels.LIQUIDATE_CORPORATE_ACTION.getLabel();
  }

  @Override
  public boolean requiresOrder() {
    return true;
  }

  public static boolean isFinalAllowed() {
    return getClient().getOrderSettings().isMakeFinalEnabled();
  }

  public MakeFinalAction() {
    super(TimeTagLabels.LIQUIDATE_CORPORATE_ACTION.getKey(), true);
  }

  @Override
  public void performAction( AppContext appContext, Component cmpnt) throws ActionException {
    runForOrders( cmpnt, new MakeFinalHandler(this, cmpnt));
  }

  public static boolean canMakeFinal( Quote quote) {
    // Null quotes and quotes that are already final are rejected first.
    if (Quote.isNull( quote)) { return false; }

    if (quote.isFinal()) { return false; }

    boolean exercisable;
    boolean canLiquidate = false;

    /* current definition relies on whether they're exercisable */

    if (quote instanceof CompositeInstruction) {
      // A composite qualifies when at least one of its quotes is revocable and exercisable; the
      // loop stops at the first such quote.
      for (Quote contrQuote : ((CompositeInstruction) quote).getQuotes()) {
        exercisable = OptionExerciseRevocable.isRevocableExercisable( contrQuote);

        if (exercisable) {
          canLiquidate = true;
          break;
        }
      }
    } else {
      // A single quote qualifies on its own exercisability.
      exercisable = OptionExerciseRevocable.isRevocableExercisable( quote);
      canLiquidate = exercisable;
    }

    if (canLiquidate) {
      // An invalid contract leaves the result true, while a valid contract flagged isFinalBlocked
      // turns it false.
      boolean future = MarketDataContract.isInvalid( quote.getContract());

      if (!future) {
        future = quote.getContract().isFinalBlocked();
        if (future) {
          canLiquidate = false;
        }
      }
    }

    return canLiquidate;
  }
}
