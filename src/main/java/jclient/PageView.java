package jclient;

/**
 * A view of a page that the user can select.
 */
public interface PageView {
}
