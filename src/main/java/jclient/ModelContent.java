package jclient;

/**
 * The content of a page that is a model of rows.
 */
public interface ModelContent {
    /** The model of the rows. */
    Object getModel();
}
