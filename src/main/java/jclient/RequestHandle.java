package jclient;

/**
 * The hold on a running request for contracts; it comes with the request's answers.
 */
public interface RequestHandle {
}
