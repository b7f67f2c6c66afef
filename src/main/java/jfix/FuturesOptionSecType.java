/*
 * InstrumentDetails type for options on futures: it reports itself as futures-based and as an
 * option, accepts any market data type and has no primary exchange. Its formatters build one-line
 * labels for a contract, an execution summary and an execution by joining a prefix or display
 * label with the strike, the option right and the fixed "Fut. Option" text, adding trading-class
 * or exchange parts where needed. buildDescription fills a description table by mixing fixed rows
 * with groups from inherited helpers. The private constructor means instances can only be made
 * inside this class.
 */
package jfix;

import java.util.List;

import jccp.MarketDataType;

import jclient.ContractFieldTag;

import talrenex.Execution;

import talrenex.ExecutionSummary;

import feature.description.DescriptionContext;

import feature.description.DescriptionResult;

import feature.description.FormattedValue;

import feature.description.DescriptionRow;

import jutils.ErrorLog;

import jutils.TextFormat;

import trader.common.StrikeFormat;

import trader.common.tag.TimeTagLabels;

class FuturesOptionSecType extends InstrumentDetails {
  /**
   * Returned as is by getContractFields, in this order.
   */
  private static final List<ContractFieldTag> CONTRACT_FIELD_TAGS = ErrorLog.listOf(
      ContractFieldTag.TICKER, ContractFieldTag.ASSET_CLASS, ContractFieldTag.IB_CLASSIFIER, ContractFieldTag.EXPIRATION_DATE, ContractFieldTag.STRIKE_PRICE, ContractFieldTag.RIGHT, ContractFieldTag.DETAILS, ContractFieldTag.DIRECTED_EXCHANGE);

  private static final String FUTURES_OPTION_LABEL = "Fut. Option";

  private FuturesOptionSecType() {}

  @Override
  public boolean isFuturesBased() {
    return true;
  }

  @Override
  public boolean isOptionType() {
    return true;
  }

  @Override
  public String toString() {
    return "FOP";
  }

  @Override
  public String getShortName() {
    return "FOP";
  }

  @Override
  public String getDisplayName() {
    return "Futures Options";
  }


  @Override
  public String getDescription() {
    return TimeTagLabels.FUTURES_OPTIONS.getText();
  }

  /**
   * Gives true for every market data type.
   */
  @Override
  public boolean supportsMarketData(MarketDataType marketDataType) {
    return true;
  }

  /**
   * The result has the form: optional description, prefix, expiry, strike, right, "Fut. Option",
   * optional primary exchange in parentheses, then an optional flag, separated by single spaces.
   * The description is skipped in simple mode or when it has no text.
   */
  @Override
  public String formatContract(SecurityInfo sec, boolean simpleMode, boolean singleLineMode, boolean noExchange, boolean disableLastTradeTime, SecType.FormatHint hint) {
    StringBuilder sb = new StringBuilder(50);
    boolean validExchange = !simpleMode && ErrorLog.hasText(sec.getDescription());
    if (validExchange) {
      sb.append(sec.getDescription()).append(" ");
    }
    appendPrefix(this, sb, sec, hint);
    sb.append(formatExpiry(sec, simpleMode, singleLineMode, 8));
    sb.append(" ");
    sb.append(StrikeFormat.format(sec));
    sb.append(" ");
    sb.append(OptionRightFormat.format(sec.getOptionRight()));
    sb.append(" ").append(FUTURES_OPTION_LABEL);

    // The primary exchange is added only when the hint does not ask to skip the trading class and
    // needsTradingClass says the contract needs it.
    if (!hint.skipTradingClass() && needsTradingClass(sec)) {
      sb.append(" (").append(sec.getPrimaryExchangeName()).append(")");
    }
    String rthFlag = formatLabel(sec.getTradingClass(), null, null, sec.getBondType(), !singleLineMode, false, singleLineMode);
    // The flag is appended only when it is not blank, so an empty flag leaves no trailing space.
    if (!ErrorLog.isBlank(rthFlag)) {
      sb.append(" ").append(rthFlag);
    }
    return sb.toString();
  }

  @Override
  public String formatShortLabel(ExecutionSummary es) {
    StringBuilder sb = new StringBuilder(50);
    appendPrefix(this, sb, es);
    // Despite its name, this variable holds symbol text: the local symbol when it has text,
    // otherwise the plain symbol; under ServerEntry.DEBUG the local symbol is always used.
    String exchange = ServerEntry.DEBUG? TextFormat.format(es.getLocalSymbol()): ErrorLog.hasText(es.getLocalSymbol())? TextFormat.format(es.getLocalSymbol()): TextFormat.format(es.getSymbol());
    sb.append(exchange);

    sb.append(" ");
    sb.append(StrikeFormat.format(es.getStrike(), es.getStrikeFormat()));
    sb.append(" ");
    sb.append(OptionRightFormat.format(es.getRight()));
    sb.append(" ").append(FUTURES_OPTION_LABEL);
    return sb.toString();
  }

  /**
   * Rows are added one after another in this order, with the inherited helpers inserting their
   * groups between the fixed rows.
   */
  @Override
  public DescriptionResult buildDescription(SecurityInfo sec, DescriptionContext ctx) {
    DescriptionResult result = new DescriptionResult(ctx);
    result.add(new feature.description.SectionTitle(TimeTagLabels.DESCRIPTION_HEADER, null));
    addIdentity(result, sec);
    result.add(new DescriptionRow(TimeTagLabels.SECURITY_TYPE, sec.getSecType().toString()));
    addDetails(sec, result);
    addContractFields(result, sec);
    result.add(new DescriptionRow(TimeTagLabels.EXPIRATION, new FormattedValue(sec.getExpiration(), true)));
    addRouting(sec, result);
    result.add(new DescriptionRow(TimeTagLabels.STRIKE, StrikeFormat.format(sec)));
    result.add(new DescriptionRow(TimeTagLabels.RIGHT, OptionRightFormat.format(sec.getOptionRight())));
    addExpiryFields(result, sec);
    result.add(new DescriptionRow(TimeTagLabels.SEDOL, sec.getSedol()));
    addMarketFields(result, sec);
    result.add(new DescriptionRow(TimeTagLabels.TRADING_CLASS, sec.getTradingClass()));
    result.add(new DescriptionRow(TimeTagLabels.PRIMARY_EXCHANGE, sec.getPrimaryExchangeName()));
    addFooter(result);
    addTail(sec, result);
    return result;
  }

  @Override
  public String getPrimaryExchange(SecurityInfo sec) {
    // Always null for this type, whatever the contract.
    return null;
  }

  @Override
  public String formatOrderLabel(Execution order) {
    StringBuilder sb = new StringBuilder(50);
    sb.append(getDisplayLabel(order));
    sb.append(" ");
    sb.append(StrikeFormat.format(order.getStrike(), order.getStrikeFormat()));
    sb.append(" ");
    sb.append(OptionRightFormat.format(order.getRight()));
    sb.append(" ").append(FUTURES_OPTION_LABEL);
    // Under ServerEntry.DEBUG the label ends after "Fut. Option", with neither the listing
    // exchange nor the trading-class label.
    if (!ServerEntry.DEBUG) {
      if (needsTradingLabel(order.getContract().getListingExchange(), order.getExchange())) {
        sb.append(" (").append(order.getContract().getListingExchange()).append(")");
      }
      sb.append(" ");
      sb.append(formatLabel(order.getTradingClass(), null, null, order.getBondType()));
    }
    return sb.toString();
  }

  @Override
  public String formatFullLabel(Execution order, boolean simpleMode, boolean disableLastTradeTime) {
    StringBuilder sb = new StringBuilder(50);
    // Unlike the other labels, this leading trading-class label is given the order's exchange.
    sb.append(formatLabel(order.getTradingClass(), order.getExchange(), null, order.getBondType(), simpleMode, true, disableLastTradeTime));
    sb.append(" ");
    sb.append(getDisplayLabel(order));
    sb.append(" ");
    sb.append(StrikeFormat.format(order.getStrike(), order.getStrikeFormat()));
    sb.append(" ");
    sb.append(OptionRightFormat.format(order.getRight()));
    sb.append(" ").append(FUTURES_OPTION_LABEL);
    sb.append(" ");
    // The flag takes !disableLastTradeTime and disableLastTradeTime as its fifth and seventh
    // arguments, and unlike in formatContract it is appended after a space without a blank check.
    String rthFlag = formatLabel(order.getTradingClass(), null, null, order.getBondType(), !disableLastTradeTime, false, disableLastTradeTime);
    sb.append(rthFlag);
    return sb.toString();
  }

  @Override
  public List<ContractFieldTag> getContractFields() {
    return CONTRACT_FIELD_TAGS;
  }

  @Override
  public String getTradingSymbol(SecurityInfo sec) {
    // Unlisted contracts give null when ServerEntry.DEBUG is false; otherwise the contract's
    // exchange serves as the trading symbol.
    if (!ServerEntry.DEBUG) {
      if (sec.isUnlisted()) {
        return null;
      }
    }
    return sec.getExchange();
  }


}
