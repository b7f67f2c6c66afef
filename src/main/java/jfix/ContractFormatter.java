/*
 * Formatting contract for instrument types: each default method takes the public
 * MarketDataContract or Execution form and routes it to an abstract method that implementations
 * supply. The two contract defaults cast the argument to SecurityInfo, so a contract that is not a
 * SecurityInfo fails there with ClassCastException.
 */
package jfix;

import jclient.MarketDataContract;
import talrenex.Execution;
import feature.description.DescriptionContext;
import feature.description.DescriptionResult;

/**
 * Private implementation class.
 */
interface ContractFormatter {
	default String format(MarketDataContract contract, boolean useBidAsk, boolean noLastTransact,
			boolean isGuaranteed, boolean unused,
			SecType.FormatHint formatHint) {
		// The cast selects the abstract SecurityInfo overload; without it, the call would resolve
		// back to this same default and recurse.
		return format((SecurityInfo) contract, useBidAsk, noLastTransact, isGuaranteed, unused, formatHint);
	}

	default String format(Execution trade) {
		return formatExecution(trade);
	}

	default String format(Execution position, boolean isMain, boolean unused) {
		return formatExecution(position, isMain, unused);
	}

	default String format(MarketDataContract contract) {
		// The short form delegates to formatShort, so an implementation controls it through that
		// one method.
		return formatShort(contract);
	}

	default DescriptionResult describe(MarketDataContract contract, DescriptionContext tagsAllowlist) {
		// The cast here has the same role as in the format default: it reaches the abstract
		// SecurityInfo describe instead of this default.
		return describe((SecurityInfo) contract, tagsAllowlist);
	}

	String format(SecurityInfo contract, boolean useBidAsk, boolean noLastTransact,
			boolean isGuaranteed, boolean unused, SecType.FormatHint formatHint);

	String formatExecution(Execution trade);

	String formatExecution(Execution position, boolean isMain, boolean unused);

	/** The contract's name without the kind. */
	String formatShort(SecurityInfo contract);

	DescriptionResult describe(SecurityInfo contract, DescriptionContext tagsAllowlist);
}
