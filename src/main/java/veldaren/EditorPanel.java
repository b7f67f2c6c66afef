package veldaren;

/**
 * A tab that edits in a table and takes its settings from a store, such as the sidecar for
 * which it restores its cell editor.
 */
public interface EditorPanel
{
    void apply(PreferenceStore store);
}
