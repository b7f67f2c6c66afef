package jclient;

/**
 * Receives the combo contract that a menu built, or the reason it could not be built.
 */
public interface ComboCallback extends trader.common.data.ComboCallback {
}
