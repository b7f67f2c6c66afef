package jfix;

import jclient.Contract2;
import talrenex.Execution;
import feature.description.DescriptionContext;
import feature.description.DescriptionResult;

/**
 * Private implementation class.
 */
interface ContractFormatter {
	/**
	 * CfdSecType forwards each of these calls to one implementation, chosen by the contract's
	 * underlying type.
	 */
	String format(Contract2 contract, boolean useBidAsk, boolean noLastTransact,
			boolean isGuaranteed, boolean unused,
			SecType.FormatHint formatHint);

	String format(Execution trade);

	String format(Execution position, boolean isMain, boolean unused);

	String format(Contract2 contract);

	DescriptionResult describe(Contract2 contract, DescriptionContext tagsAllowlist);
}
