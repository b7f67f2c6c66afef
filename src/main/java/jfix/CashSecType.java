/*
 * Describes the CASH (forex) instrument type, where every text form of a contract, trade report or
 * execution is built as the symbol, a dot and the currency. For example, symbol EUR and currency
 * USD give EUR.USD. The format overloads differ only in the suffix they add. The execution forms
 * always append Cash, the full market-data form adds the display name only in one flag case, and
 * the short forms add nothing. describe builds a DescriptionResult by adding a pair item and then
 * calling the section helpers inherited from InstrumentDetails in a fixed order.
 */
package jfix;

import jclient.MarketDataContract;
import java.util.List;

import jccp.MarketDataType;

import jclient.ContractFieldTag;
import talrenex.Execution;
import talrenex.TradeReport;
import jutils.ErrorLog;
import feature.description.DescriptionContext;
import feature.description.DescriptionResult;
import feature.description.TextItem;
import feature.description.TitledItem;
import trader.common.tag.TimeTagLabels;

class CashSecType extends InstrumentDetails {
	private static final String CASH_SUFFIX = "Cash";

	/**
	 * Private, so no code outside this class can create an instance.
	 */
	private CashSecType() {
	}

	@Override
	public String toString() {
		return "CASH";
	}

	@Override
	public String typeCode() {
		return "CASH";
	}

	@Override
	public String displayName() {
		return "Forex";
	}

	@Override
	public String label() {
		return TimeTagLabels.FOREX.text();
	}

	@Override
	public boolean supports(MarketDataType marketDataType) {
		// Every market data type is accepted, and the argument is never looked at.
		return true;
	}

	@Override
	public String format(MarketDataContract contract, boolean useBidAsk, boolean noLastTransact,
			boolean isGuaranteed, boolean unused,
			SecType.FormatHint formatHint) {
		final StringBuilder buffer = new StringBuilder(50);
		buffer.append(contract.symbol()).append('.').append(contract.currency());
		// The suffix appears only when exactly one of useBidAsk and noLastTransact is true, giving
		// EUR.USD Forex. With both true or both false the text stays EUR.USD.
		if (useBidAsk != noLastTransact) {
			buffer.append(" ");
			buffer.append(displayName());
		}
		return buffer.toString();
	}

	@Override
	public String format(TradeReport tradeReport) {
		final StringBuilder buffer = new StringBuilder(50);
		buffer.append(tradeReport.symbol()).append('.');
		buffer.append(tradeReport.currency());
		return buffer.toString();
	}

	@Override
	public DescriptionResult describe(MarketDataContract contract,
			DescriptionContext tagsAllowlist) {
		final DescriptionResult description = new DescriptionResult(
				tagsAllowlist);
		// The pair item is added before the header, so it is the first item in the result; its
		// text is PAIR_FORMAT applied to symbol and currency.
		description.add(new TitledItem(TimeTagLabels.PAIR, TimeTagLabels.PAIR_FORMAT.format(new String[] {
				contract.symbol(), contract.currency() })));
		addHeader(description, contract);
		description.add(new TextItem(TimeTagLabels.DETAILS, contract.details().toString()));
		addExchanges(contract, description);
		addListing(description, contract);
		addTradingInfo(description, contract);
		addPricing(description, contract);
		description.add(new TextItem(TimeTagLabels.LOCAL_SYMBOL, contract.localSymbol()));
		addFooter(contract, description);
		return description;
	}

	/**
	 * Tags returned by fieldTags for this type: ticker, then directed exchange.
	 */
	private static final List<ContractFieldTag> TAGS = ErrorLog.toList(
			ContractFieldTag.TICKER,
			ContractFieldTag.DIRECTED_EXCHANGE);

	@Override
	public String format(Execution trade) {
		final StringBuilder buffer = new StringBuilder(50);
		buffer.append(trade.symbol()).append('.');
		buffer.append(trade.currency());
		buffer.append(" ");
		// Unlike the market-data forms, execution text always ends in the Cash suffix, e.g.
		// EUR.USD Cash.
		buffer.append(CASH_SUFFIX);
		return buffer.toString();
	}

	@Override
	public String format(Execution position, boolean isMain,
			boolean unused) {
		// isMain and unused are ignored, so the result is the same as format(Execution).
		final StringBuilder buffer = new StringBuilder(50);
		buffer.append(position.symbol()).append('.');
		buffer.append(position.currency());
		buffer.append(" ");
		buffer.append(CASH_SUFFIX);
		return buffer.toString();
	}

	@Override
	public String format(MarketDataContract contract) {
		return new StringBuilder(contract.symbol()).append('.')
				.append(contract.currency()).toString();
	}

	@Override
	public List<ContractFieldTag> fieldTags() {
		return TAGS;
	}

	@Override
	public String exchangeFor(MarketDataContract contract) {
		// A contract on IDEALPRO yields null, and any other exchange is returned as it stands; a
		// null exchange also yields null.
		final String tag = "IDEALPRO";
		if (tag.equals(contract.exchange())) {
			return null;
		} else {
			return contract.exchange();
		}
	}
}
