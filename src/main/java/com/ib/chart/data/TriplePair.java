package com.ib.chart.data;

/**
 * A tuple of three values of one type and three values of another type.
 *
 * @param <X> the type of the first three values
 * @param <Y> the type of the last three values
 */
public interface TriplePair<X,Y> {
	public X getFirst();
	
	public X getSecond();
	
	public X getThird();
	
	public Y getFourth();
	
	public Y getFifth();
	
	public Y getSixth();
}
