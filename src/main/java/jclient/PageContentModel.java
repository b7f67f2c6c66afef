package jclient;

/**
 * The model whose data a page shows: refreshing it loads that data again.
 */
public interface PageContentModel {
    void refresh();
}
