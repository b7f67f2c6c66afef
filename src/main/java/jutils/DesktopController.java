package jutils;

/**
 * The answer to a desktop request; its class tells what it holds.
 */
public interface DesktopController {
}
