package elrelin;

/**
 * The kinds of events of a contract selection dialog.
 */
public enum EventTypes
{
	/** A definition was chosen, by a double click on its row; the value is the definition. */
	CONTRACT_CHOSEN,
	/** An issuer was chosen; the value is its name, or null to pick one from all issuers. */
	ISSUER_SELECTED
}
