/*
 * Keeps one TickDotCounter per column, created on first request with the host's table so that its
 * ticks repaint that table; resetAll zeroes every stored counter without removing any.
 */
package qmor.tickdot;

import java.util.HashMap;

import jcolumn.Column;

public class TickDotStore{

	private final HashMap<Column, TickDotCounter> stateByColumn = new HashMap<>();

	private final TickDotHost host;

	public TickDotStore(final TickDotHost host) {
		this.host = host;
	}

	public TickDotCounter getTickDot(final Column column) {
		TickDotCounter state = stateByColumn.get(column);
		if (state == null) {
			state = new TickDotCounter(host.getTable());
			stateByColumn.put(column, state);
		}
		return state;
	}

	public void resetAll() {
		for (final TickDotCounter state : stateByColumn.values()) {
			state.reset();
		}
	}

}
