package ixnorel;

/**
 * An item that is shown by its name.
 */
public interface NamedItem {

	String getName();
}
