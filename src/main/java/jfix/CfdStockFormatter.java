package jfix;

import feature.description.DescriptionContext;
import feature.description.DescriptionResult;

import talrenex.Execution;

/**
 * Formatter for CFDs on stocks: names and descriptions as the given type gives them for any
 * contract, e.g. "IBM CFD".
 */
class CfdStockFormatter implements ContractFormatter {
	private final InstrumentDetails m_type;

	CfdStockFormatter(InstrumentDetails type) {
		m_type = type;
	}

	@Override
	public String format(SecurityInfo contract, boolean useBidAsk, boolean noLastTransact,
			boolean isGuaranteed, boolean unused, SecType.FormatHint formatHint) {
		return m_type.formatName(contract, useBidAsk, noLastTransact, isGuaranteed, unused, formatHint);
	}

	@Override
	public String formatExecution(Execution trade) {
		return m_type.formatSimple(trade);
	}

	@Override
	public String formatExecution(Execution position, boolean isMain, boolean unused) {
		return m_type.formatWithPrefix(position, isMain, unused);
	}

	@Override
	public String formatShort(SecurityInfo contract) {
		return contract.getSymbol();
	}

	@Override
	public DescriptionResult describe(SecurityInfo contract, DescriptionContext tagsAllowlist) {
		return m_type.buildDescription(contract, tagsAllowlist);
	}
}
