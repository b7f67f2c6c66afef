package jcolumn;

/**
 * A column shown for the legs of a combo.
 */
public interface ComboLeg {
}
