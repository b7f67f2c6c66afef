package jclient;

/**
 * Takes the contract definitions of a combo that a combo factory requested.
 */
public interface ComboEcCallback extends ProcessListener {
}
