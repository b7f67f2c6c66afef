package jtable.jtsrow;

/**
 * A table model that decides itself which rows are shaded.
 */
public interface RowShadingModel {

	boolean isShaded(int row);
}
