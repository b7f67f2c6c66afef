package jclient;

/**
 * What a combo is made of, as a request for its contract definitions.
 */
public interface ComboSpec {
}
