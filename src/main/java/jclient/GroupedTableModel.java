package jclient;

/**
 * A table model whose rows are grouped; a group row opens and closes its group.
 */
public interface GroupedTableModel {
    /** Opens the group of the row when it is closed, and closes it when it is open. */
    void toggleGroup(ClientContext groupRow);
}
