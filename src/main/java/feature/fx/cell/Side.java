package feature.fx.cell;

/**
 * The side of a quote that a price cell shows.
 */
public enum Side {
	BID,
	ASK
}
