/*
 * Wraps a security definition as a market-data contract with fixed backtest instrument details, a
 * "BACKTEST" account code, USD currency and a multiplier of 100. The constructor builds an account
 * descriptor from the definition's id and description and passes it to the superclass. It then
 * seeds the settings from the definition's base value.
 */
package feature.backtesting.data;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.record.RecordTracker;

import jfix.InstrumentDetails;

import elrelin.SecDef;

public class BacktestAccount extends MarketDataContract {
  /**
   * Static so it can be called inside the super(...) argument list, where no instance method may
   * run yet.
   */
  private static jclient.AccountDescriptor createDescriptor(SecDef secdef) {
    jclient.AccountDescriptor descriptor = new jclient.AccountDescriptor(AppContext.current(), secdef.getId(), InstrumentDetails.BACKTEST);
    descriptor.setDescription(secdef.getDescription());
    return descriptor;
  }

  @Override
  public InstrumentDetails getInstrumentDetails() {
    return InstrumentDetails.BACKTEST;
  }

  @Override
  public String getAccountCode() {
    return "BACKTEST";
  }

  @Override
  public String getCurrency() {
    return "USD";
  }

  @Override
  protected RecordTracker createRecordTracker() {
    return new NoChangeRecordTracker(this);
  }

  @Override
  public int getMultiplier() {
    return 100;
  }

  public BacktestAccount(SecDef secdef) {
    super(createDescriptor(secdef), secdef.getId(), secdef);
    // Primary and secondary values both start at the same base value; this can only run after
    // super, once getSettings has an object to act on.
    this.getSettings().setPrimaryValue(secdef.getBaseValue());
    this.getSettings().setSecondaryValue(secdef.getBaseValue());
  }
}
