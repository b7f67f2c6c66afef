package ixnorel;

/**
 * Something another object refers to, known by its name.
 */
public interface Reference {

	String getName();
}
