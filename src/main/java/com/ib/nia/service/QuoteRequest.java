package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Set;

/**
 * A request for the quotes of some contracts.
 */
public class QuoteRequest extends ContractRequest
{
	public QuoteRequest( Set<ContractID> contractIds)
	{
		super( contractIds);
	}
}
