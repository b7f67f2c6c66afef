package jclient;

/**
 * An action that may only run in an application mode.
 */
public interface ModeRestricted extends ModeAware {
}
