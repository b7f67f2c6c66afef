package jtable.basic;

/**
 * A column whose cells can be edited.
 */
public interface EditableColumn {

	boolean isCellEditable(ClientTableModel model, Object row);
}
