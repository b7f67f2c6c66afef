package jcolumn;

import generictick.TickType;

/**
 * A column fed by generic ticks.
 */
public interface TickTypesColumn {

	TickType[] getTickTypes();
}
