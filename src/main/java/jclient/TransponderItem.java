package jclient;

/**
 * A row that a transponder filter selects by its key.
 */
public interface TransponderItem {
    String getKey();
}
