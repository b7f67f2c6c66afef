package jtable.overline;

/**
 * The component of an overline, placed over a table row.
 */
public interface OverlineComponent {
}
