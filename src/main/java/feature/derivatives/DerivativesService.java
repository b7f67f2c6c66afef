/*
 * Declares two ways to reach derivative data: request methods deliver a SecDefList to a callback,
 * while find and get methods return collections directly. Each narrows by some of instrument type,
 * expiry range, strike range and column filters, with shorter variants taking fewer of them.
 * ExpiryRange.ALL and StrikePriceRange.ALL exist as match-anything arguments. valuesOf returns a
 * set of values for one column under the given filters, and getTypes and getAll expose what is
 * available.
 */
package feature.derivatives;

import java.util.Collection;
import java.util.Set;

import jalrotor.models.Callback;

import jfix.InstrumentDetails;

import elrelin.ColumnIdEnum;
import elrelin.SecDefList;

public interface DerivativesService {
	public Collection<InstrumentDetails> getTypes();
	public Collection<ContractSpec> getByType(InstrumentDetails requestedSecType);
	public Collection<ContractSpec> getAll();
	public void requestFiltered(Collection<ContractSpec> underlyings,
			InstrumentDetails requestedSecType, ExpiryRange expiryRange, StrikePriceRange strikeRange,
			Callback<SecDefList> callback, DerivativeFilter... filters);
	public void requestByExpiry(Collection<ContractSpec> underlyings, ExpiryRange expiryRange,
			Callback<SecDefList> callback, DerivativeFilter... filters);
	public void requestItems(Collection<ContractSpec> underlyings,
			Callback<SecDefList> callback, DerivativeFilter... filters);
	public void requestByType(InstrumentDetails requestedSecType, ExpiryRange expiryRange,
			StrikePriceRange strikeRange, Callback<SecDefList> callback,
			DerivativeFilter... filters);
	public void requestExpiry(ExpiryRange expiryRange, Callback<SecDefList> callback,
			DerivativeFilter... filters);
	public void requestAll(Callback<SecDefList> callback,
			DerivativeFilter... filters);
	public Collection<ContractSpec> findFiltered(InstrumentDetails requestedSecType,
			ExpiryRange expiryRange, StrikePriceRange strikeRange, DerivativeFilter... filters);
	public Collection<ContractSpec> findByExpiry(ExpiryRange expiryRange, DerivativeFilter... filters);
	public Collection<ContractSpec> findMatching(DerivativeFilter... filters);
	public Set<Object> valuesOf(ColumnIdEnum column, DerivativeFilter... filters);
}
