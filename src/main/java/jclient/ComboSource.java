package jclient;

/**
 * Where a combo order comes from, such as the window that builds it; the definitions of the
 * combo are handed back with it.
 */
public interface ComboSource {
}
