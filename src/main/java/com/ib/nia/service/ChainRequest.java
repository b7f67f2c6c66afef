package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;

import java.util.Objects;

/**
 * The volatility curve of one option chain that a request subscribed to: the underlying, the
 * expiry and the kind of curve.
 */
public final class ChainRequest
{
	private final ContractID underlyingId;
	private final Expiry expiry;
	private final VolCurveType curveType;


	public ChainRequest( ContractID underlyingId, Expiry expiry, VolCurveType curveType)
	{
		this.underlyingId = underlyingId;
		this.expiry = expiry;
		this.curveType = curveType;
	}


	public Expiry getExpiry()
	{
		return expiry;
	}


	public VolCurveType getCurveType()
	{
		return curveType;
	}


	@Override public boolean equals( Object obj)
	{
		if (!(obj instanceof ChainRequest)) {
			return false; }
		ChainRequest other = (ChainRequest)obj;
		return Objects.equals( underlyingId, other.underlyingId) && Objects.equals( expiry, other.expiry) && curveType == other.curveType;
	}


	@Override public int hashCode()
	{
		return Objects.hash( underlyingId, expiry, curveType);
	}


	@Override public String toString()
	{
		return underlyingId + "/" + (expiry == null ? "" : expiry.toYYYYMMDD()) + "/" + curveType;
	}
}
