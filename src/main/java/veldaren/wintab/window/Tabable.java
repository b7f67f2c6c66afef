package veldaren.wintab.window;

/**
 * A tab that can be placed in a tab window.
 */
public interface Tabable
{
}
