package jclient;

/**
 * Something that is offered only in an application mode.
 */
public interface ModeAware {
    ApplicationMode requiredMode();
}
