package jtable.overline;

/**
 * A column that shows the overline of its rows.
 */
public interface OverlineColumn extends OverlineProvider {
}
