package jclient;

/**
 * What a page of the session shows: the model of its rows.
 */
public interface PageContent extends ModelContent {
}
