package jclient;

/**
 * The handle by which the application reaches a page; destroying it releases the page.
 */
public interface PageHandle {
    void destroy();
}
