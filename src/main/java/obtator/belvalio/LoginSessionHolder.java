/*
 * Gives static, process-wide access to the active LoginSession: in server mode every call goes to
 * the session held by the server context, otherwise to a locally held session that starts as a
 * DefaultLoginSession and can be replaced through setStore. The helper methods forward settings
 * lookups and loads to whichever session getStore returns. The class also holds saveCounter, which
 * the settings tasks in this package read before writing.
 */
package obtator.belvalio;

import obtator.iserver.ServerContextHolder;
import obtator.jclient.login.DefaultLoginSession;
import obtator.jclient.login.LoginSession;
import obtator.jutils.ExceptionCauses;

public class LoginSessionHolder {
	private static LoginSession currentStore = new DefaultLoginSession();
	/**
	 * Several tasks in this package write settings only while this is zero.
	 */
	public static int saveCounter = 0;

	public static void setStore(LoginSession loginSession) {
		// When running on a server do not change the store
		if (!ServerContextHolder.getInstance().isServerMode())
			currentStore = loginSession;
	}

	// In server mode the server context supplies the store
	public static LoginSession getStore() {
		if (ServerContextHolder.getInstance().isServerMode())
			return ServerContextHolder.getInstance().getLoginSession();
		else
			return currentStore;
	}

	public static String getSetting(String settingsKey) {
		return getStore().getSetting(settingsKey);
	}

	public static void loadSettings(String settingsKey) {
		getStore().loadSettings(settingsKey);
	}

	public static String getSettingsDirectory() {
		return getStore().getSettingsDirectory();
	}

	public static String getStringSetting(String key) {
		return getStore().getStringSetting(key);
	}
	
	/**
	 * Both paths pass through the same ExceptionCauses.normalize call before they are compared, so
	 * two spellings that normalize alike count as the same directory.
	 */
	public static boolean isSameDirectory(String path2) {
		String path1 = ExceptionCauses.normalize(getStore().getSettingsDirectory());
		path2 = ExceptionCauses.normalize(path2);
		return ExceptionCauses.areEqual(path1, path2);
	}
}
