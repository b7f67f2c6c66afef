/*
 * Formats and describes IOPT instruments as an InstrumentDetails subtype. The format overloads
 * build one-line text from a SecurityInfo, an Execution or an ExecutionRecord, roughly in the
 * order expiry, strike, right, category and details. Each ends with buildSuffix, which joins the
 * non-empty extra parts into a parenthesised list. describe fills a DescriptionResult with
 * labelled rows between the header and footer hooks, and leaves out the expiry, strike, id and
 * right rows for expired securities.
 */
package jfix;

import java.util.List;

import feature.description.DateValue;
import feature.description.DescriptionOptions;
import feature.description.DescriptionResult;
import feature.description.LabeledValue;
import feature.description.SectionHeader;

import jccp.MarketDataType;

import jclient.ContractFieldTag;

import talrenex.Execution;
import talrenex.ExecutionRecord;

import elrelin.PricerOutput;

import optionmodel.Expiry;

import trader.common.ContractText;
import trader.common.tag.TimeTagLabels;

class IoptSecTypeFormatter extends InstrumentDetails {
	/**
	 * Built once and returned as the same list by getSupportedFields.
	 */
	private static final List<ContractFieldTag> supportedFields = jutils.ErrorLog.listOf(new ContractFieldTag[]{
			ContractFieldTag.TICKER,
			ContractFieldTag.ASSET_CLASS,
			ContractFieldTag.IB_CLASSIFIER,
			ContractFieldTag.EXPIRATION_DATE,
			ContractFieldTag.STRIKE_PRICE,
			ContractFieldTag.RIGHT,
			ContractFieldTag.DETAILS,
			ContractFieldTag.DIRECTED_EXCHANGE});

	/**
	 * Private, so only code inside this class can create an instance.
	 */
	private IoptSecTypeFormatter() {
	}
	
	@Override
	public boolean hasExpiry() {
		return true;
	}
	
	@Override
	public boolean hasStrike() {
		return true;
	}

	@Override
	public boolean hasRight() {
		return true;
	}
	
	@Override
	public String toString() { return "IOPT"; }

	@Override
	public String getCode() {	return "IOPT"; }

	@Override
	public String getCategory() {
		return "Structured";
	}

	@Override
	public String getDisplayName() { return TimeTagLabels.IOPT_LABEL.getText(); }

	@Override
	public boolean supportsMarketData(MarketDataType t) {
		return true;
	}

	/**
	 * Protected so a subclass can swap the type word; here it is the category "Structured", and it
	 * is the word the format methods append.
	 */
	protected String secTypeName(SecurityInfo security) {
		return getCategory();
	}
	
	protected String secTypeName(Execution execution) {
		return getCategory();
	}
	
	@Override
	public String format(SecurityInfo security, boolean showYear, boolean showDay, boolean showDescription, boolean showSign, SecType.FormatHint hint) {
		StringBuilder sb = new StringBuilder(50);
		
		// The ticker leads only when the year is hidden and the hint is not COMPACT.
		if(!showYear) {
			if(jutils.ErrorLog.isNotEmpty(security.getTicker()) && (hint != SecType.FormatHint.COMPACT)) {
				sb.append(security.getTicker()).append(" ");
			}
		}
		
		// Expired securities skip expiry, strike and right. COMPACT takes the sec type's own
		// expiryText, while other hints pass expiryFor with 8 to Expiry.format.
		if(!security.isExpired()) {
			sb.append(hint == SecType.FormatHint.COMPACT ? security.getSecType().expiryText(security) : Expiry.format(expiryFor(security, showYear, showDay, 8)));
			sb.append(" ").append(ContractText.strikeOf(security));
			sb.append(" ").append(OptionRight.label(security.getRight()));
		}
		// The category word is added only when the description is not shown.
		if(!showDescription) {
			sb.append(" ").append(secTypeName(security));
		}
		
		// showDay drives two opposite flags here: it is passed negated in one position and as-is
		// in the last.
		final String detailsStr = tickerDetails(security.getDetails(), null, null, null, !showDay, false, showDay);
		if(!jutils.ErrorLog.isEmpty(detailsStr)) {
			sb.append(" ").append(detailsStr);
		}//end if non-empty details
		
		// Despite its name, this holds the trailing suffix. isExpired fills buildSuffix's last
		// parameter, so expired securities get neither the model selector nor the base ticker.
		String prefix = buildSuffix(security.getBaseTickerOverride(), security.getDescription(), security.getRatio(), security.getOptionTickerName(), 
				security.getPricerOutput(), security.getSecType(), security.getSeqNo(), security.isExpired());
			
		// For COMPACT the suffix goes through strip with a space as the character set, and a
		// single space is put back in front of the result.
		if(hint == SecType.FormatHint.COMPACT) {
			prefix = " " + jutils.ErrorLog.strip(prefix, new char[]{' '});
		}
		sb.append(prefix);
		
		return sb.toString();
	}

	@Override
	public String nonZeroPriceValue(SecurityInfo security) {
		// Returns the ratio text only when it parses below 1, so "0.5" gives "0.5" and "2" gives
		// null. Null or empty gives null, and non-numeric text makes Double.parseDouble throw
		// NumberFormatException.
		boolean result = jutils.ErrorLog.isNotEmpty(security.getRatio());
		if(result) {
			return (Double.parseDouble(security.getRatio()) < 1) ? security.getRatio() : null;
		}else {
			return null;
		}//end if non-zero price value
	}
	
	@Override
	public String format(Execution execution) {
		StringBuilder sb = new StringBuilder(50);
		
		InstrumentDetails.appendPrefix(this, sb, execution);
		
		String symbol = execution.getSymbol();
		// An empty symbol falls back to the local symbol; either way the text goes through
		// displaySymbol.
		if(jutils.ErrorLog.isNotEmpty(symbol)) {
			symbol = jutils.TextFormat.displaySymbol(execution.getSymbol());
		}else {
			symbol = execution.getLocalSymbol();
			symbol = jutils.TextFormat.displaySymbol(symbol);
		}
		sb.append(symbol);
		sb.append(" ").append(ContractText.formatStrike(execution.getSecType(), execution.getStrike()));
		sb.append(" ").append(OptionRight.label(execution.getRight()));
		sb.append(" ").append(secTypeName(execution));
		
		// An empty base ticker override is passed, so buildSuffix drops that part.
		sb.append(buildSuffix("", 
				execution.getDescription(), 
				execution.getRatio(), 
				execution.getOptionTickerName(),
				execution.getPricerOutput(),
				execution.getSecType(), 
				execution.getSeqNo(),
				execution.isExpired()));
		
		return sb.toString();
	}

	@Override
	public DescriptionResult describe(SecurityInfo security, DescriptionOptions options) {
		// Rows go in a fixed order: header, type, symbol, exchange, pricer, then expiry and
		// contract rows, with the footer last.
		DescriptionResult result = new DescriptionResult(options);
		result.add(new SectionHeader(TimeTagLabels.DESCRIPTION_HEADER, null));
		addHeaderRows(result, security);

		String secType = security.getSecType().toString();
		// The value holds HTML: four non-breaking spaces and a red span with the expired label are
		// appended after the type name.
		if(security.isExpired()) {
			secType = new StringBuilder(secType).append("&nbsp;&nbsp;&nbsp;&nbsp;<span style=\"color:red\"> ")
					.append(TimeTagLabels.EXPIRED.getText()).append(" </span>").toString();
		}
		result.add(new LabeledValue(TimeTagLabels.SECURITY_TYPE, secType));
		addSymbolRows(security, result);
		addExchangeRows(result, security);
		addPricerRows(security, result);

		if(!security.isExpired()) {
			if(!Expiry.isUndefined(security.getExpiryDate())) {
				result.add(new LabeledValue(TimeTagLabels.EXPIRATION, new DateValue(security.getExpiryDate(), true)));
			}
			addExpiryRows(security, result);
			result.add(new LabeledValue(TimeTagLabels.STRIKE, ContractText.strikeOf(security)));
			if(jutils.ErrorLog.isNotEmpty(security.getDescription())) {
				result.add(new LabeledValue(TimeTagLabels.DESCRIPTION, security.getDescription()));
			}
			//the primary id takes precedence over the alternate one
			if(jutils.ErrorLog.isNotEmpty(security.getPrimaryId())) {
				result.add(new LabeledValue(TimeTagLabels.PRIMARY_ID, jutils.TextFormat.displayCode(security.getPrimaryId())));
			}else if(jutils.ErrorLog.isNotEmpty(security.getAlternateId())) {
				result.add(new LabeledValue(TimeTagLabels.ALTERNATE_ID, jutils.TextFormat.displayCode(security.getAlternateId())));
			}
			result.add(new LabeledValue(TimeTagLabels.RIGHT, OptionRight.label(security.getRight())));
		}

		// Reads getPricerOutput without a null check. The underlying row appears only when the
		// pricer code is null or empty and the security has not expired; an empty underlying
		// description falls back to ContractText.underlyingOf.
		if(jutils.ErrorLog.isNullOrEmpty(security.getPricerOutput().getCode())) {
			if(!security.isExpired()) {
				String underlying = security.getUnderlyingDescription();
				if(jutils.ErrorLog.isNullOrEmpty(underlying)) {
					underlying = ContractText.underlyingOf(security.getSecType(), security.getUnderlying(), security.getPricerOutput().getCode());
				}
				result.add(new LabeledValue(TimeTagLabels.UNDERLYING, underlying));
			}
		}

		if(!security.isExpired()) {
			result.add(new LabeledValue(TimeTagLabels.PRIMARY_FLAG,
					security.getPricerOutput().isPrimary() ? TimeTagLabels.PRIMARY.getText() : TimeTagLabels.SECONDARY.getText()));
		}
		addTradingRows(result, security);
		// Ratio and details rows are added even when their values are empty.
		result.add(new LabeledValue(TimeTagLabels.RATIO, security.getRatio()));
		addCurrencyRows(result, security);
		result.add(new LabeledValue(TimeTagLabels.DETAILS, security.getDetails()));
		addExtraRows(security, result);
		if(jutils.ErrorLog.isNotEmpty(security.getOptionTickerName())) {
			result.add(new LabeledValue(TimeTagLabels.OPTION_TICKER, security.getOptionTickerName()));
		}
		addFooterRows(result);
		return result;
	}

	/**
	 * Each provider row is added only when its value is non-empty.
	 */
	protected void addPricerRows(SecurityInfo security, DescriptionResult result) {
		if(jutils.ErrorLog.isNotEmpty(security.getPricerOutput().getProviderName())) {
			result.add(new LabeledValue(TimeTagLabels.PROVIDER_NAME, security.getPricerOutput().getProviderName()));
		}
		if(jutils.ErrorLog.isNotEmpty(security.getPricerOutput().getProviderCode())) {
			result.add(new LabeledValue(TimeTagLabels.PROVIDER_CODE, security.getPricerOutput().getProviderCode()));
		}
	}

	@Override
	public String format(ExecutionRecord record) {
		StringBuilder sb = new StringBuilder(50);

		sb.append(Expiry.format(recordExpiry(record)));
		// Strike text from the record is preferred over the numeric strike formatted for the sec
		// type.
		sb.append(" ").append(record.hasStrikeText()
				? record.getStrikeText()
				: ContractText.formatStrike(record.getSecType(), record.getStrike()));
		sb.append(" ").append(OptionRight.label(record.getRight()));

		// The parenthesised details include the option ticker name, while the baseDetails appended
		// later leaves it out.
		final String detailsStr = InstrumentDetails.baseDetails(record.getTicker(), null, null, record.getOptionTickerName());
		if(jutils.ErrorLog.isNotEmpty(detailsStr)) {
			sb.append(" (").append(detailsStr).append(")");
		}

		sb.append(" ").append(secTypeName(record.getExecution()));
		// Appended after a space even when baseDetails returns nothing.
		sb.append(" ").append(InstrumentDetails.baseDetails(record.getTicker(), null, null, null));
		sb.append(buildSuffix("", record.getDescription(), record.getRatio(),
				record.getOptionTickerName(),
				record.getPricerOutput(), record.getSecType(),
				record.getSeqNo(),
				record.getExecution().isExpired()));

		return sb.toString();
	}
	
	@Override
	public String format(ExecutionRecord record, boolean showExpiry, boolean detailed) {
		StringBuilder sb = new StringBuilder(50);

		// Unlike the two-argument overload, this starts with ticker details that include the local
		// ticker and honour showExpiry.
		sb.append(InstrumentDetails.tickerDetails(record.getTicker(), record.getLocalTicker(),
				null,
				record.getOptionTickerName(),
				showExpiry,
				true, detailed));

		sb.append(" ").append(Expiry.format(recordExpiry(record)));
		sb.append(" ").append(record.hasStrikeText()
				? record.getStrikeText()
				: ContractText.formatStrike(record.getSecType(), record.getStrike()));
		sb.append(" ").append(OptionRight.label(record.getRight()));

		final String detailsStr = InstrumentDetails.baseDetails(record.getTicker(), null, null, record.getOptionTickerName());
		if(jutils.ErrorLog.isNotEmpty(detailsStr)) {
			sb.append(" (").append(detailsStr).append(")");
		}

		sb.append(" ").append(secTypeName(record.getExecution()));

		// detailed is passed both negated and as-is, as in the SecurityInfo format.
		sb.append(" ").append(InstrumentDetails.tickerDetails(record.getTicker(), null, null, null, !detailed, false, detailed));

		sb.append(buildSuffix("", record.getDescription(), record.getRatio(),
				record.getOptionTickerName(),
				record.getPricerOutput(), record.getSecType(),
				record.getSeqNo(),
				record.getExecution().isExpired()));
		
		return sb.toString();
	}

	/**
	 * Joins the non-empty parts into a " (a, b, ...)" suffix, or returns an empty text if there are none.
	 */
	private String buildSuffix(String baseTickerOverride,
                           	String description, 
                           	String baseTickerName,
                           	String optionTickerName,
                           	PricerOutput pricerOutput,
                           	InstrumentDetails contractDetails, 
                           	int seqno,
                           	boolean showTodaySetl) {
		// A model selector appears only when includeStyle allows it and a pricer output exists; it
		// then shows the short primary or secondary label.
		String modelSelector = null;
		if(includeStyle(showTodaySetl)) {
			if(pricerOutput == null) {
				modelSelector = "";
			}else {
				modelSelector = (pricerOutput.isPrimary() 
						? TimeTagLabels.PRIMARY_SHORT.getText() 
						: TimeTagLabels.SECONDARY_SHORT.getText());
			}
		}else {
			modelSelector = "";
		}
		
		String baseTicker = null;

		if(pricerOutput == null) {
			baseTicker = "";
		}else {
			// The base ticker is used only when a pricer output exists, its code is defined and
			// the flag is false.
			baseTicker = jutils.ErrorLog.isDefined(pricerOutput.getCode()) && !showTodaySetl
							             ? pricerOutput.getBaseTicker() 
							             : "";
		}
		
		final StringBuilder sb = new StringBuilder(50);
		// Parts are joined in this fixed order. Callers pass the ratio as baseTickerName, so with
		// the flag true, description "X" and ratio "0.5" the result is " (X, 0.5)".
		for(final String pl : new String[]{baseTickerOverride, description, 
				baseTickerName, baseTicker, modelSelector, optionTickerName
			}) {
			if(jutils.ErrorLog.isEmpty(pl)) continue;
			if(sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(pl);
		}//end for
		// With no non-empty parts the result is ErrorLog.EMPTY, so callers can append it without a
		// check.
		return sb.length() <= 0 ? jutils.ErrorLog.EMPTY : new StringBuilder(" (").append(sb).append(")").toString();
	}
	
	/**
	 * A protected hook; by default the style label shows only when the flag is false, so expired
	 * items get none.
	 */
	protected boolean includeStyle(boolean showTodaySetl) {
		return !showTodaySetl;
	}

	@Override
	public List<ContractFieldTag> getSupportedFields() {
		return supportedFields;
	}

	@Override
	public String categoryOf(SecurityInfo security) {
		return getCategory();
	}
	
	@Override
	public String expiryText(SecurityInfo security) {
		// The expiry text gets the contract's default mark appended when the security has a
		// default value.
		StringBuilder sb = new StringBuilder(Expiry.format(expiryOf(security, 8)));
		
		if(security.hasDefault()) {
			sb.append(jclient.MarketDataContract.DEFAULT_MARK.getText());
		}//end if has default value
		
		return sb.toString();
	}

	@Override
	public String suffixText(SecurityInfo security) {
		// Gives the same suffix as format(SecurityInfo...) does before any COMPACT trimming.
		return buildSuffix(security.getBaseTickerOverride(), security.getDescription(), security.getRatio(), security.getOptionTickerName(), 
				security.getPricerOutput(), security.getSecType(), security.getSeqNo(), security.isExpired());
	}
}
