package com.ib.jolt.ref.contract;

import com.ib.jolt.util.DontObfuscate;

/**
 * Immutable contract id (conid), usable as a map key.
 */
@DontObfuscate
public final class ContractID
{
	/** The id of no contract. */
	public static final ContractID INVALID_CONID = new ContractID( 0);
	
	private final int conid;
	
	
	
	public ContractID( int conid)
	{
		this.conid = conid;
	}
	
	
	
	/** Parses the decimal text of a conid; surrounding blanks are ignored. */
	public static ContractID valueOf( String text)
	{
		return new ContractID( Integer.parseInt( text.trim()));
	}
	
	
	public int getConid()
	{
		return conid;
	}
	
	
	
	@Override public boolean equals( Object obj)
	{
		return obj == this || (obj instanceof ContractID && ((ContractID) obj).conid == conid);
	}
	
	
	@Override public int hashCode()
	{
		return conid;
	}
	
	
	@Override public String toString()
	{
		return Integer.toString( conid);
	}
}
