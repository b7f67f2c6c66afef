package qmor.tickdot;

/**
 * Where a cell shows its tick dot: nowhere, at its left edge or at its right edge.
 */
public enum TickDotLocation {
	NONE,
	LEFT,
	RIGHT,
	/** At the start of the cell, shown whatever its counter says. */
	BUY
}
