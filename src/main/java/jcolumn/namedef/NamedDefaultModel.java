package jcolumn.namedef;

import belvalio.NamedDefaultKey;

/**
 * A model of rows that has a named default: the key that its rows sort by unless the user
 * chose another.
 */
public interface NamedDefaultModel {
	NamedDefaultKey getDefaultKey();
}
