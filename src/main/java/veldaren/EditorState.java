package veldaren;

/**
 * What a view needs to restore its cell editors, kept by key.
 */
public class EditorState extends PreferenceStore
{
}
