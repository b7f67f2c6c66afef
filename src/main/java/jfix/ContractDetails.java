package jfix;

import jclient.ContractKey;

/**
 * The details of a contract that a menu offers: its key and the kinds it is listed under, such as
 * preferred.
 */
public interface ContractDetails
{
	ContractKey getKey();

	/** True when the contract is listed under the kind. */
	boolean hasKind(InstrumentDetails kind);
}
