package jtable.basic;

/**
 * A renderer that shows a percentage, from 0 to 100, as a filled part of its cell.
 */
public interface PercentageSource {

	double percentage();
}
