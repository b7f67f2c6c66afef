package veldaren;

/**
 * A top-level window of the application.
 */
public interface JtsFrame
{
}
