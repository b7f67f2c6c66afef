package jfix;

/**
 * An item that filters of FIX rows look at.
 */
public interface FixItem
{
}
