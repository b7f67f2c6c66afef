package jcolumn;

/**
 * Which decoration icons a contract cell shows.
 */
public enum ContractIconLevel {
	/** No icons. */
	NONE,
	/** Every icon. */
	ALL
}
