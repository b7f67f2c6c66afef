package com.ib.jolt.ref;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

/**
 * Immutable reference to an instrument by symbol and expiry, with its underlying. A linked
 * instrument follows the underlying contract of another expiry.
 */
@DontObfuscate
public final class InstrumentRef
{
	private final String symbol;
	private final Expiry expiry;
	private final ContractID underlyingId;
	private final Expiry linkedExpiry;
	private final String currency;
	
	
	
	/**
	 * @param linkedExpiry the expiry of the underlying that the instrument is linked to; null when
	 *        it is not linked
	 */
	public InstrumentRef( String symbol, Expiry expiry, ContractID underlyingId, Expiry linkedExpiry)
	{
		this( symbol, expiry, underlyingId, linkedExpiry, null);
	}
	
	
	/**
	 * @param currency the currency the instrument trades in; null when unknown
	 */
	public InstrumentRef( String symbol, Expiry expiry, ContractID underlyingId, Expiry linkedExpiry, String currency)
	{
		this.symbol = symbol;
		this.expiry = expiry;
		this.underlyingId = underlyingId;
		this.linkedExpiry = linkedExpiry;
		this.currency = currency;
	}
	
	
	
	public String symbol()
	{
		return symbol;
	}
	
	
	public Expiry expiry()
	{
		return expiry;
	}


	/** The same as expiry(). */
	public Expiry getExpiry()
	{
		return expiry;
	}
	
	
	public ContractID underlyingId()
	{
		return underlyingId;
	}
	
	
	/** The currency the instrument trades in; null when unknown. */
	public String currency()
	{
		return currency;
	}
	
	
	public boolean isLinked()
	{
		return linkedExpiry != null;
	}
	
	
	public Expiry linkedExpiry()
	{
		return linkedExpiry;
	}
	
	
	
	@Override public boolean equals( Object obj)
	{
		if (obj == this) {
			return true; }
		if (!(obj instanceof InstrumentRef)) {
			return false; }
		InstrumentRef o = (InstrumentRef) obj;
		return Objects.equals( symbol, o.symbol) && Objects.equals( expiry, o.expiry)
			&& Objects.equals( underlyingId, o.underlyingId) && Objects.equals( linkedExpiry, o.linkedExpiry);
	}
	
	
	@Override public int hashCode()
	{
		return Objects.hash( symbol, expiry, underlyingId, linkedExpiry);
	}
	
	
	@Override public String toString()
	{
		return symbol + " " + expiry + (isLinked() ? " linked " + underlyingId + " " + linkedExpiry : " und " + underlyingId);
	}
}
