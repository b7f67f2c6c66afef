package jtable.overline;

/**
 * A column whose cells carry an overline.
 */
public interface OverlineProvider {

    OverlineDataType getOverlineDataType();
}
