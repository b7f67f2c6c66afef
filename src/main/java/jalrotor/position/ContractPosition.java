/*
 * Models one contract inside a combo position: it resolves its display symbol, description and
 * valuation data from the combo's top contract, and answers the combo's aggregation queries for
 * value, unrealized value and PnL. Most numeric getters return Double.MAX_VALUE, or
 * PositionResult.INVALID or EMPTY, when data is missing. The PnL calculator is created lazily, by
 * updatePnL or initDailyPnLCalculator, and every other PnL method skips its work while it is null.
 * Market prices come from the top contract's position book through getTradingPosition.
 * initFromContract runs in the constructor and pushes the effective multiplier into any calculator
 * that already exists.
 */
package jalrotor.position;

import feature.combo.position.ComboPosition;
import feature.combo.position.ComboContext;
import feature.combo.position.ComboPositionAggregation;
import feature.evrule.CalculationError;
import feature.evrule.EconomicValue;
import feature.evrule.EconomicValueBuilder;
import feature.evrule.EconomicValueTypes;
import feature.evrule.EvaluationError;
import feature.pnl.PnLCalculator;
import feature.pnl.PnLModel;

import elradex.Decimals;
import elradex.PositionValuation;

import jalrotor.def.AccountSpec;

import java.util.List;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;
import jclient.AppContext;

import jcolumn.UnrPnLColumn;
import jcolumn.portfolio.PositionView;
import jcolumn.style.StyleDecoratedRenderer;

import jalrorio.ContractEntry;

import talrenex.calc.PricingModel;
import talrenex.calc.PositionResult;
import talrenex.AccountTradingSummary;
import talrenex.ContractTrades;

import elrelin.SecDef;

import jtable.row.PositionPricer;

import jutils.ErrorLog;

import portfolio.OrderTarget;

import trader.common.PriceMath;

public class ContractPosition extends BasePosition implements OrderTarget<ContractPosition>   {
  /**
   * Decimal string form of the integer contract id passed to the constructor; also the fallback
   * symbol.
   */
  private final String      conId;
  private final ComboPosition   comboPosition;
  /**
   * Starts as the id string and is replaced by the contract's text description once
   * initFromContract finds a definition.
   */
  private String                        symbol;
  private final PositionValuation  valuation        = new PositionValuation();
  /**
   * Holds the result of Decimals.describe for the resolved definition, and stays null when there
   * is none, in which case getName falls back to the combo description.
   */
  private String                        currency;
  private PnLCalculator         pnlCalculator;
  /**
   * Set once close has run; later calls do not close the calculator again.
   */
  private boolean                       closed;

  @Override
  public String getConId()   {
    return this.conId;
  }

  @Override
  public String getName()   {
    // Returns the stored description when initFromContract resolved a definition, otherwise the
    // combo position's own description.
    return this.currency != null ? this.currency : this.comboPosition.getDescription();
  }

  @Override
  public int getSide()
  {
    // Maps the signed quantity to its sign, so a short position gives a negative side.
    return Decimals.sign(getPosition());
  }

  private PositionValuation getValuation()   {
    return this.valuation;
  }

  @Override
  public String getSymbol()
  {
    return this.symbol;
  }

  public List<? extends ContractPosition> getLegs()   {
    return this.comboPosition.getLegs();
  }

  public ComboPosition getComboPosition()   {
    return this.comboPosition;
  }

  protected static AppContext getClient()   {
    return AppContext.getInstance();
  }

  private static final ComboContext getCalcContext()
  {
    return getClient().getComboServices().getCalcContext();
  }

  public ContractPosition(ComboPosition comboPosition, int conId, double costBasis) {
    // Passes Double.MAX_VALUE for the two middle superclass arguments; the cost basis is kept as
    // given.
    super(conId, Double.MAX_VALUE, Double.MAX_VALUE, costBasis);
    this.comboPosition = comboPosition;
    this.conId = Integer.toString(conId);
    this.symbol = this.conId;
    // Runs last so that valuation and symbol are filled from the top contract when it is already
    // loaded.
    initFromContract();
  }

  public ContractPosition withComboPosition(ComboPosition comboPosition)   {
    // Builds a fresh instance rather than rebinding, so the copy has no PnL calculator and no
    // closed flag until set up again.
    return new ContractPosition(comboPosition, getContractId(), getCostBasis());
  }

  public void updatePnL(double priorClose, double avgCost)
  {
    PnLCalculator checkedCalculator = this.pnlCalculator;
    // The first call creates the calculator with the current position and multiplier; later calls
    // only refresh the position.
    if (checkedCalculator == null) {
      this.pnlCalculator = new PnLCalculator(new PnLModel(), getPosition(), getContractId(),
        this.valuation.getMultiplier());
    } else
      this.pnlCalculator.setPosition(getPosition());
    // Shifts PnL by the prior close times the average cost, e.g. priorClose 10 and avgCost 5
    // adjust by -50.
    this.pnlCalculator.adjust(-(priorClose * avgCost));
  }

  public void applyDelta(double delta) {
    PnLCalculator checkedCalculator = this.pnlCalculator;
    if (checkedCalculator == null) {
      return;
    }
    // The delta is negated before it is applied, so a positive delta lowers the PnL.
    this.pnlCalculator.adjust(-delta);
  }

  public void close() {
    // Closes the calculator only on the first call, which makes close idempotent.
    if (!this.closed) {
      if (this.pnlCalculator != null)
        this.pnlCalculator.close();
    }
    this.closed = true;
  }

  @Override
  public double getPnL(PricingModel pricingModel)
  {
    // When PnL settings are active this method gives no value, only forwarding any calc context
    // error to the pricing model.
    if (getClient().getSettings().getPnLSettings().isActive()) {
      if (getCalcContext().getError() != null)
        pricingModel.setError(getCalcContext().getError());
      return Double.MAX_VALUE;
    }
    // With PnL disabled by the user and settings inactive, no value is reported.
    if (getClient().getUserSettings().isPnLDisabled()) {
      if (!getClient().getSettings().getPnLSettings().isActive())
        return Double.MAX_VALUE;
    }
    if (this.pnlCalculator == null) {
      return Double.MAX_VALUE;
    }
    return this.pnlCalculator.getPnL();
  }

  public double getDeltaValue(boolean usePNLLiveValue, PricingModel pricingModel)
  {
    double delta = Double.MAX_VALUE;
    // Unlike getPnL, this path works only while PnL settings are active.
    if (!getClient().getSettings().getPnLSettings().isActive())
      return delta;
    MarketDataContract contract = getTradingPosition();
    if (getCalcContext().getError() != null) {
      pricingModel.setError(getCalcContext().getError());
      return delta;
    }
    // Needs both a trading contract and a calculator before a price is read.
    if (MarketDataContract.isEmpty(contract)) {
      return delta;
    }
    if (this.pnlCalculator == null) {
      return delta;
    }
    // Reads the last price from cache, which is allowed by CACHE_IS_OK, and rejects values that
    // ErrorLog marks as invalid.
    double price = contract.getPrices()
      .get(KeepAlivePreference.CACHE_IS_OK)
      .getLastPrice();
    if (!ErrorLog.isValidValue(price)) {
      return delta;
    }
    delta = this.pnlCalculator.computePnL(price, usePNLLiveValue, pricingModel);
    return delta;
  }

  @Override
  public double getDeltaValueWithFlag(double priorDelta, boolean usePNLLiveValue, PricingModel pricingModel)
  {
    double delta = Double.MAX_VALUE;
    if (!getClient().getSettings().getPnLSettings().isActive()) {
      return delta;
    }
    if (getCalcContext().getError() != null) {
      pricingModel.setError(getCalcContext().getError());
      return delta;
    }
    if (this.pnlCalculator == null) {
      return delta;
    }
    // Takes the caller's prior delta as the price input instead of reading a market price.
    delta = this.pnlCalculator.computePnL(priorDelta, usePNLLiveValue, pricingModel);

    return delta;
  }

  public void initFromContract()
  {
    MarketDataContract contract = this.comboPosition.getTopContract();
    // Nothing is resolved until the top contract is loaded, so the symbol stays the id string.
    if (MarketDataContract.isEmpty(contract))
      return;
    ContractEntry cEntry = contract.getContractBook().lookup(getContractId());
    SecDef def = cEntry == null ? null : cEntry.getSecDef();
    String name = def == null ? ErrorLog.EMPTY : StyleDecoratedRenderer.getTextContractDesc(def);
    // A definition with no text description also falls back to the id string.
    if (ErrorLog.isEmpty(name))
      name = this.conId;
    this.symbol = name;
    this.currency = (def == null ? null : Decimals.describe(def, false));
    // A missing definition leaves the raw multiplier at 1.
    double multiplier = def == null ? 1.0D : def.getMultiplier();
    // Without a contract entry the valuation keeps its previous data.
    if (cEntry == null)
      return;
    if (cEntry.getSecDef() != null) {
      getValuation().setInstrument(cEntry.getInstrument());
      getValuation().setCurrency(cEntry.getSecDef().getCurrency());
      // The effective multiplier combines the raw multiplier, instrument, icon holder factor
      // (Double.MAX_VALUE when there is no holder) and price unit.
      getValuation().setMultiplier(
        PriceMath.effectiveMultiplier(multiplier, cEntry
        .getInstrument(), cEntry
        .getSecDef().getIconHolder() == null ? Double.MAX_VALUE : cEntry
        .getSecDef().getIconHolder().getFactor(), cEntry
        .getSecDef().getPriceUnit()));

      getValuation().setSecType(cEntry.getSecDef().getSecType());
      getValuation().setPriceUnit(cEntry.getSecDef().getPriceUnit());

      PnLCalculator calculator = this.pnlCalculator;
      if (calculator == null)
        return;
      // Keeps an already created calculator on the same multiplier as the valuation.
      calculator.setMultiplier(getValuation().getMultiplier());
    }
  }

  @Override
  public double getMidPrice()
  {
    MarketDataContract contract = getTradingPosition();
    if (MarketDataContract.isEmpty(contract))
      return Double.MAX_VALUE;
    Decimals decimals = contract.getQuotes().getLatest();
    // A loaded contract may still have no quote, which also gives no mid price.
    if (decimals == null) {
      return Double.MAX_VALUE;
    }
    return contract.getQuotes().getLatest().getMidPrice();
  }

  @Override
  public double getCostPrice()
  {
    // Cost price comes from the client's shared position data keyed by contract id, not from this
    // object.
    Decimals x = getClient().getPositionData().get(getContractId());
    if (x == null) {
      return Double.MAX_VALUE;
    }
    return x.getCostPrice();
  }

  private MarketDataContract getTradingPosition()
  {
    MarketDataContract contract = this.comboPosition.getTopContract();
    // Returns the EMPTY marker rather than null, so callers test it with isEmpty.
    if (MarketDataContract.isEmpty(contract))
      return MarketDataContract.EMPTY;
    ContractEntry entry = contract.getPositionBook().find(getContractId());
    return entry != null ? entry.getContract() : MarketDataContract.EMPTY;
  }

  @Override
  public double getAggregatedValue(ComboPositionAggregation  ctx)
  {
    // Only the BACKOUT aggregation is supported; any other context is logged and gives no value.
    if (ctx == ComboPositionAggregation.BACKOUT) {
      return super.getPosition();
    }
    ErrorLog.warn("Invalid context:" + ctx);
    return Double.MAX_VALUE;
  }

  @Override
  public PositionResult getExposure()
  {
    EconomicValueTypes types = getValuation().getValueTypes();
    // With economic value types, the cost basis is passed through the value converter as a
    // monetary amount.
    if (!EconomicValueTypes.isEmpty(types)) {
      EconomicValueBuilder valueBuilder = new EconomicValueBuilder();
      valueBuilder.setAmount(getCostBasis());
      valueBuilder.setConversionType(EconomicValue.ConvertionType.MONETARY_TO_QUOTE_VALUE);
      getClient().getComboServices().getValueConverter().toExposure(
        getValuation().getInstrument(),
        getValuation().getCurrency(),
        types, valueBuilder,
        getValuation().getMultiplier());

      return new PositionResult(valueBuilder);
    }

    // Otherwise the cost basis is divided by the multiplier, e.g. 5000 over a multiplier of 100
    // gives an input of 50.
    double defactoQuantity = getCostBasis() / getValuation().getMultiplier();
    EconomicValueBuilder valueBuilder = new EconomicValueBuilder();
    valueBuilder.setConversionType(EconomicValue.ConvertionType.MONETARY_TO_QUOTE_VALUE);
    valueBuilder.setInput(defactoQuantity);
    return new PositionResult(valueBuilder);
  }

  @Override
  public PositionResult getUnrealizedValue(ComboPositionAggregation ctx, PositionView view)
  {
    if (ctx == ComboPositionAggregation.BACKOUT) {
      // A flat position has no unrealized value.
      if (Decimals.isZero(getPosition())) {
        return PositionResult.EMPTY;
      }
      double price = Double.MAX_VALUE;
      double multiplier = getValuation().getMultiplier();
      PositionResult result = null;
      EconomicValueTypes types = getValuation().getValueTypes();
      // With economic value types, the portfolio view converts the mid price into a price, while
      // the trades view uses the cached last price.
      if (!EconomicValueTypes.isEmpty(types)) {
        if (view == PositionView.PORTFOLIO) {
          if (getValuation() == null) {
            result = new PositionResult(new EconomicValueBuilder(new EvaluationError(CalculationError.ErrorType.MISSING_LEG_DATA)));
          } else {
            double midPrice = getMidPrice();
            if (ErrorLog.isValidValue(midPrice)) {
              // convert the mid price through the valuation's economic value types
              EconomicValueBuilder valueBuilder = new EconomicValueBuilder();
              valueBuilder.setInput(midPrice);
              getClient().getComboServices().getValueConverter().toPrice(
                getValuation().getInstrument(),
                getValuation().getCurrency(),
                types, valueBuilder,
                getValuation().getMultiplier());
              multiplier = getValuation().getMultiplier();
              // A conversion error becomes the result itself and skips the price computation
              // below.
              if (!valueBuilder.hasError()) {
                price = valueBuilder.getResult();
              } else {
                result = new PositionResult(valueBuilder);
              }
            }
          }
        } else if (view == PositionView.TRADES) {
          MarketDataContract contract = getTradingPosition();
          if (!MarketDataContract.isEmpty(contract)) {
            price = contract.getPrices().get(KeepAlivePreference.CACHE_IS_OK).getLastPrice();
          }
        } else {
          ErrorLog.warn("Unexpected view:" + view);
        }
      } else if (view == PositionView.PORTFOLIO) {
        price = getMidPrice();
      } else if (view == PositionView.TRADES) {
        MarketDataContract contract = getTradingPosition();
        if (!MarketDataContract.isEmpty(contract)) {
          price = contract.getPrices().get(KeepAlivePreference.CACHE_IS_OK).getLastPrice();
        }
      } else {
        ErrorLog.warn("Unexpected view:" + view);
      }
      // A result is computed only when no conversion error was stored.
      if (result == null) {
        double position = getPosition();
        if (!ErrorLog.isValidValue(price)) {
          return PositionResult.INVALID;
        }
        if (!Decimals.isValid(position)) {
          return PositionResult.INVALID;
        }
        // Value is price times multiplier times side, not times quantity, e.g. price 12,
        // multiplier 100, long side gives 1200.
        return Decimals.isNonZero(position) ? new PositionResult(price * multiplier * getSide()) : PositionResult.EMPTY;
      }
      return result;
    }
    ErrorLog.warn("Invalid context:" + ctx);
    return PositionResult.INVALID;
  }

  @Override
  public PositionResult getUnrealizedPnL(ComboPositionAggregation ctx, PositionView view, UnrPnLColumn.ShowState showState)
  {
    if (ctx == ComboPositionAggregation.BACKOUT) {
      if (Decimals.isZero(getPosition())) {
        return PositionResult.EMPTY;
      }
      // Errors from the unrealized value are returned unchanged.
      PositionResult value = getUnrealizedValue(ctx, view);
      if (value.isError()) {
        return value;
      }
      int side = getSide();
      double costBasis = getCostBasis();
      double pnl = Double.MAX_VALUE;
      // If the side, value or cost basis is invalid, or the show state matches neither branch, the
      // result carries Double.MAX_VALUE.
      if (Decimals.isValid(side) && ErrorLog.isValidValue(value.getValue()) && ErrorLog.isValidValue(costBasis)) {
        if (showState == UnrPnLColumn.ShowState.SHOW_VALUE) {
          // For a long side with value 1200 and cost basis 1000 this gives 200.
          pnl = Decimals.isNonZero(side) ? value.getValue() - costBasis * side : 0.0;
        } else if (showState == UnrPnLColumn.ShowState.SHOW_PERCENTAGE) {
          if (Decimals.isNonZero(side)) {
            double cost = costBasis * side;
            // The same long example gives (1200 - 1000) * 100 / 1000 = 20 percent.
            pnl = (value.getValue() - cost) * 100.0 / cost;
          } else {
            pnl = 0.0;
          }
        }
      }
      return new PositionResult(pnl);
    }
    ErrorLog.warn("Invalid context:" + ctx);
    return PositionResult.INVALID;
  }

  public void initDailyPnLCalculator(PnLModel model, PositionView view, AccountSpec account, String currency)   {
    // Replaces any existing calculator, so state from updatePnL or earlier updates is dropped.
    this.pnlCalculator = new PnLCalculator(model,
      getPosition(),
      getContractId(),
      this.valuation.getMultiplier());
    // In the trades view the model is also attached to this contract's trades for the account, in
    // the given currency.
    if (view == PositionView.TRADES)
    {
      AccountTradingSummary tradingSummary = PositionPricer.calculatorFor(account);
      if (tradingSummary != null) {
        ContractTrades trades = tradingSummary.getContractTrades(getContractId());
        if (trades != null)
          trades.attach(model, currency);
        else
          ErrorLog.warn("initDailyPnLCalculator: ContractTrades was not resolved for conid " + getContractId());
      }
      else {
        ErrorLog.warn("initDailyPnLCalculator: AccountTradingSummary was not resolved for account " + account);
      }
    }
  }

  public void applyDeltaIfValid(double delta)
  {
    // Invalid deltas and a missing calculator are both ignored without a log.
    if (ErrorLog.isValidValue(delta)) {
      PnLCalculator checkedCalculator = this.pnlCalculator;
      if (checkedCalculator == null)
        return;
      this.pnlCalculator.update(delta);
    }
  }

  public void resetPnL() {
    PnLCalculator checkedCalculator = this.pnlCalculator;
    if (checkedCalculator == null)
      return;
    // Does nothing until a calculator exists.
    this.pnlCalculator.reset();
  }

  public void addRealized(double realized) {
    PnLCalculator checkedCalculator = this.pnlCalculator;
    if (checkedCalculator == null)
      return;
    // Realized amounts received before a calculator exists are not kept.
    this.pnlCalculator.addRealized(realized);
  }

  @Override
  public PositionResult getPositionValue(ComboPositionAggregation ctx, PositionView view)
  {
    if (ctx == ComboPositionAggregation.BACKOUT) {
      // The portfolio view has no position value in BACKOUT; other views report the cost basis.
      if (view == PositionView.PORTFOLIO) {
        ErrorLog.warn("Unexpected context");
        return PositionResult.INVALID;
      }
      return new PositionResult(getCostBasis());
    }
    ErrorLog.warn("Invalid context:" + ctx);
    return PositionResult.INVALID;
  }

  @Override
  public boolean isValid(MarketDataContract topContract)   {
    // Requires a loaded top contract whose account key lies in the combo's scope.
    return (topContract.isLoaded()) && (this.comboPosition.getScope().includes(topContract.getAccountKey()));
  }

  @Override
  public int compareTo(ContractPosition o)
  {
    // Positions from different or unloaded top contracts are ordered by contract id.
    if ((MarketDataContract.isEmpty(this.comboPosition.getTopContract())) ||
      (o.comboPosition.getTopContract() != this.comboPosition.getTopContract()))
    {
      return getContractId() - o.getContractId();
    }
    // Positions sharing a top contract follow their order in its position book.
    return this.comboPosition.getTopContract().getPositionBook().indexOf(getContractId()) - this.comboPosition.getTopContract().getPositionBook().indexOf(o.getContractId());
  }
}
