package trader.common;

/**
 * The modules of the application that a menu can open.
 */
public enum ModuleId {
	OPTIONS, EXERCISE
}
