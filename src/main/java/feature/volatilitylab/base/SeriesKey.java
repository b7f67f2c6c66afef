/*
 * Immutable value key for a chart series, made of a name, a price and a side character, given
 * directly or taken from a SecDef. equals and hashCode use all three fields, so keys with equal
 * values find the same hash map entry.
 */
package feature.volatilitylab.base;

import elrelin.SecDef;

public class SeriesKey {
	private final String name;

	public double getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	private final double price;
	private final char side;
	
	public SeriesKey(String name, double price, char side) {
		this.name = name;
		this.price = price;
		this.side = side;
	}

	public SeriesKey(SecDef secDef) {
		this(secDef.getName(), secDef.getPrice(), secDef.getSide());
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SeriesKey)) {
			return false;
		}
		SeriesKey other = (SeriesKey) obj;
		// Prices are compared with ==, so 100.0 and 100.00000001 make different keys.
		return (side == other.side)
				&& (price == other.price)
				&& name.equals(other.name);		
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the side's char code, then folds in the price's bit pattern and the name's
		// hash with multiplier 31.
		int result = side;
		long temp;
		temp = Double.doubleToLongBits(price);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + name.hashCode();
		return result;
	}
	
	@Override
	public String toString() {
		// Name X, side 'C' and price 100.0 print as (X C 100.0).
		return "(" + name + " " + side + " " + price + ")";
	}
}
