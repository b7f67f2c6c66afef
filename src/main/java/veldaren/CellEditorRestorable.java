package veldaren;

/**
 * A view whose tables can restore their cell editors, for example after a sidecar closed.
 */
public interface CellEditorRestorable
{
    void restoreCellEditors(EditorState state);
}
