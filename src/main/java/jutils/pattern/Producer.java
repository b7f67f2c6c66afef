/*
 * Declares one no-argument method that yields a value on demand.
 */
package jutils.pattern;

public interface Producer<TType>
{
    TType produce();
}
