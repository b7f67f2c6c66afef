package pelbetec.selection;

/**
 * Keeps a snapshot of the selection of a window, taken at each change.
 */
public interface SnapshotManager extends SelectionListener
{
}
