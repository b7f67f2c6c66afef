package jclient;

/**
 * A group of rows of a page, as the columns that sum it see it.
 */
public interface GroupContext {
}
