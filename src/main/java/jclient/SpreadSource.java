package jclient;

/**
 * Where a custom spread was made, such as a window that builds spreads; it is handed to the
 * listeners of new spreads with the spread.
 */
public interface SpreadSource {
}
