package jcolumn;

/**
 * Integer value source.  
 */
public interface IntegerValueSource extends REMAINDER<Integer>
{
}
