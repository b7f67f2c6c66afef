package qmor.tickdot;

/**
 * How a tick dot is drawn: as a round orb or as a triangle in the cell's right corner.
 */
public enum TickDotShape {
	ORB,
	RIGHT_TRIANGLE
}
