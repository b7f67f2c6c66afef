package trader.workspace.predefined;

/**
 * The screens of the desktop, as the screen layout knows them.
 */
public class ScreenRegistry extends ScreenLayout {
	private static final ScreenRegistry INSTANCE = new ScreenRegistry();

	public static ScreenRegistry getInstance() {
		return INSTANCE;
	}
}
