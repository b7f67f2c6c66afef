package veldaren.wintab.window;

/**
 * A tab that is shown in a tab window.
 */
public interface TabWindowClient
{
}
