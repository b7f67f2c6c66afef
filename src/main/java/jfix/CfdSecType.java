/*
 * Describes the CFD instrument type by handing all formatting and description to one of two
 * ContractFormatter delegates. The delegate is chosen per call from the underlying type of the
 * contract or execution. An INDEX underlying uses the SecurityDescriber, while any other
 * underlying, null included, uses the CfdStockFormatter. Both delegates are built once per
 * CfdSecType with this instance and are shared by every call.
 */
package jfix;

import jclient.MarketDataContract;
import java.util.List;

import jccp.MarketDataType;

import jclient.ContractFieldTag;
import talrenex.Execution;
import jutils.ErrorLog;
import feature.description.DescriptionContext;
import feature.description.DescriptionResult;
import trader.common.tag.TimeTagLabels;

class CfdSecType extends InstrumentDetails {
	private final ContractFormatter stockFormatter = new CfdStockFormatter(this);
	private final ContractFormatter indexFormatter = new SecurityDescriber(this);

	private CfdSecType() {
	}

	@Override
	public String toString() {
		return "CFD";
	}

	@Override
	public String shortName() {
		return "CFD";
	}

	@Override
	public String displayName() {
		return "CFD";
	}

	@Override
	public String typeCode() {
		return "CFD";
	}

	@Override
	public String label() {
		return TimeTagLabels.CFD.text();
	}

	@Override
	public boolean supports(MarketDataType marketDataType) {
		return true;
	}

	private ContractFormatter formatterFor(
			final InstrumentDetails instrtype) {
		// An identity comparison against the INDEX constant; null or any other type picks the
		// stock formatter.
		return (instrtype == InstrumentDetails.INDEX)
				? indexFormatter : stockFormatter;
	}

	@Override
	public String format(MarketDataContract contract, boolean useBidAsk, boolean noLastTransact,
			boolean isGuaranteed, boolean unused, SecType.FormatHint formatHint) {
		return formatterFor(contract.underlyingType()).format(contract, useBidAsk,
				noLastTransact, isGuaranteed, unused, formatHint);
	}

	@Override
	public String format(Execution trade) {
		return formatterFor(trade.underlyingSecType()).format(trade);
	}

	@Override
	public String format(Execution position, boolean isMain, boolean unused) {
		// isMain and unused are dropped, because the delegate's single-argument execution format
		// is called. The result therefore matches format(Execution).
		return formatterFor(position.underlyingSecType()).format(position);
	}

	@Override
	public String format(MarketDataContract contract) {
		return formatterFor(contract.underlyingType()).format(contract);
	}

	@Override
	public DescriptionResult describe(MarketDataContract contract,
			DescriptionContext tagsAllowlist) {
		return formatterFor(contract.underlyingType()).describe(contract,
				tagsAllowlist);
	}

	/**
	 * Tags returned by fieldTags for CFDs: ticker, listing exchange, asset class and directed
	 * exchange, in that order.
	 */
	private static final List<ContractFieldTag> TAGS = ErrorLog.toList(
			ContractFieldTag.TICKER,
			ContractFieldTag.LISTING_EXCHANGE,
			ContractFieldTag.ASSET_CLASS,
			ContractFieldTag.DIRECTED_EXCHANGE);

	@Override
	public List<ContractFieldTag> fieldTags() {
		return TAGS;
	}
}
