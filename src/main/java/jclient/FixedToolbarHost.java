package jclient;

/**
 * A holder of a toolbar whose items stay where they are: its toolbar never moves items into an
 * overflow menu.
 */
public interface FixedToolbarHost {
}
