package veldaren.wintab;

/**
 * The part of a window tab to which a panel hands the tab's work.
 */
public interface WintabDelegate
{
}
