package elrelin;

/**
 * Edits the security definitions of a list through the actions that it hands each definition.
 */
public interface DefinitionEditor
{
}
