package veldaren.wintab;

/**
 * The content of a window tab: a context of the tab, with a title.
 */
public interface WindowTabContent extends WintabContext2
{
    String getTitle();
}
