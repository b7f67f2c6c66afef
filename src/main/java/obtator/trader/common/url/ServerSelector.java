/*
 * Keeps the server region the client connects to and builds URLs from it. While no one is logged
 * in, one shared instance comes from getInstance; after login the server context supplies the
 * object instead. Each instance holds a fixed list of regions, the current selection, a fallback
 * and the login session. chooseServer sets the selection once a login is known, and buildBaseUrl,
 * normalizeUrl, isSelected and show then read it, while persistSelected and loadSavedSelection
 * write and read the chosen code in the settings store. The static helpers match regions by code
 * or by host and port, and getUserScope maps a host and port to a user scope.
 */
package obtator.trader.common.url;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import obtator.iserver.ServerContext;
import obtator.iserver.ServerContextHolder;
import obtator.jclient.context.IApplicationContext;
import obtator.jclient.login.LoginSession;
import obtator.jclient.login.LoginState;
import obtator.jconnection.JTSAuthConnection;
import obtator.jconnection.ServerInfo;
import obtator.belvalio.SettingsStore;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.jutils.PathUtil;

public class ServerSelector {

	/**
	 * Key under which the settings map holds the selection read by getStoredSelection.
	 */
	public static final String selectedKey;
	/**
	 * Pattern whose first match replaceHost swaps for a new host.
	 */
	private static final String hostRegex;
	/**
	 * Created on first use by getInstance while no login exists, under a lock on
	 * ServerRegion.class.
	 */
	private static ServerSelector instance;
	private LoginSession login;
	/**
	 * Starts as the US region and is replaced by chooseServer, setSelected and show; buildBaseUrl
	 * calls methods on it, so it must not be null when URLs are built.
	 */
	private ServerRegion selected;
	/**
	 * Set by chooseServer only when a region was found by saved or given code, and cleared when
	 * the region had to come from the login's host.
	 */
	private ServerRegion fallback;
	/**
	 * Filled once in the constructor; its order decides which region wins when a lookup matches
	 * more than one.
	 */
	private final List<ServerRegion> servers;
	private final Map<String, String> settings;
	/**
	 * Message and host texts built in the static block and used by index.
	 */
	private static final String[] strings;

	/**
	 * Before login, returns the shared instance, checking null again inside the lock so only one
	 * is built. Once the server context reports a login, the context's URL handler is returned
	 * instead, so callers can see two different objects over a session.
	 */
	public static ServerSelector getInstance() {
		boolean flag = ServerRegion.skipChecks;
		ServerContext serverContext = ServerContextHolder.get();
		if (!flag) {
			if (!serverContext.isLoggedIn()) {
				ServerSelector serverSelector = ServerSelector.instance;
				if (serverSelector == null) {
					synchronized (ServerRegion.class) {
						if (ServerSelector.instance == null)
							ServerSelector.instance = new ServerSelector();
					}
				}
				serverSelector = ServerSelector.instance;
				return (serverSelector);
			}
			serverContext = ServerContextHolder.get();
		}
		return (serverContext.getUrlHandler());
	}

	public ServerRegion getSelected() {
		return (selected);
	}

	public LoginSession getLogin() {
		return (login);
	}

	public void setSelected(final ServerRegion server) {
		selected = server;
	}

	/**
	 * The first login sticks: a later call while one is already set only logs a warning and keeps
	 * the old session.
	 */
	public void setLogin(final LoginSession login) {
		boolean flag = ServerRegion.skipChecks;
		if (!flag) {
			if (getLogin() != null) {
				Logging.logWarning(strings[24]);
				return;
			}
		}
		this.login = login;
	}

	/**
	 * Eight regions are registered; CUSTOM_REGION and INTERNAL_TALLINN_REGION are not among them,
	 * so host lookups over this list never return them.
	 */
	public ServerSelector() {
		boolean flag = ServerRegion.skipChecks;
		selected = ServerRegion.US_REGION;
		servers = (new ArrayList<>());
		// Wrapping makes single reads and writes of the settings map run one at a time across
		// threads.
		settings = (Collections
				.synchronizedMap(new SettingsMap(this)));
		servers.add(ServerRegion.US_REGION);
		servers.add(ServerRegion.CH_REGION);
		servers.add(ServerRegion.HK_REGION);
		servers.add(ServerRegion.CN_REGION);
		servers.add(ServerRegion.INTERNAL_REGION);
		servers.add(ServerRegion.INTERNAL_ASIA_REGION);
		servers.add(ServerRegion.DEV_TALLINN_REGION);
		servers.add(ServerRegion.SATELLITE_REGION);
		if (flag) {
			ExceptionCauses.checkCount++;
		}
	}

	/**
	 * True only when no login is active and the selection is not the custom region; an active
	 * login always gives false.
	 */
	public boolean shouldShowLogin() {
		boolean flag = LoginState.isActive();
		boolean flag1 = ServerRegion.skipChecks;
		if (!flag1) {
			if (!flag) {
				if (selected != ServerRegion.CUSTOM_REGION) {
					return (true);
				}
			}
			flag = false;
		}
		return (flag);
	}

	/**
	 * With no login, or a login that is neither internal nor needs a secure server, only
	 * non-secure regions are listed; otherwise only secure ones. The current selection and the
	 * region matching the login's server are then added if missing, so show can always preselect
	 * the current choice, even the custom region.
	 */
	public List<ServerRegion> getAvailableServers() {
		boolean flag = ServerRegion.skipChecks;
		List<ServerRegion> list = (new ArrayList<>());
		Iterator<ServerRegion> iterator = servers.iterator();
		while (iterator.hasNext()) {
			ServerRegion server = iterator.next();
			if (flag) {
				break;
			}
			LoginSession loginsession = getLogin();
			// a login that is internal or needs a secure server only sees secure servers
			if (loginsession != null
					&& (loginsession.isInternalUser() || getLogin()
							.requiresSecureServer())) {
				if (server.isSecure()) {
					list.add(server);
				}
			} else {
				if (!server.isSecure()) {
					list.add(server);
				}
			}
		}
		if (!flag) {
			ServerRegion server_ = (selected);
			if (server_ != null) {
				if (!list.contains(selected)) {
					list.add(selected);
				}
			}
			// Matches the login's own server by host and port, so the region actually in use stays
			// in the list even if the filter above dropped it.
			ServerRegion server = getLogin() != null ? findServer(getLogin()
					.getServerInfo()) : null;
			if (server != null) {
				if (!list.contains(server))
					list.add(server);
			}
		}
		return (list);
	}

	public boolean hasFallback() {
		return (fallback != null);
	}

	/**
	 * Chooses in order: the region whose code is saved in the settings store, then the region
	 * whose code is s1, then the region whose host matches the login's server, and otherwise
	 * CUSTOM_REGION. For example, with nothing saved and s1 equal to the HK code, both fallback
	 * and selected become HK. loginsession must not be null, since its server info and user type
	 * are read on every path.
	 */
	public void chooseServer(LoginSession loginsession, final String s1) {
		boolean flag = ServerRegion.skipChecks;
		setLogin(loginsession);
		String s2 = loadSavedSelection();
		ServerRegion server = findServerByName(s2);
		Logging.logInfoIfEnabled(strings[1] + s2 + strings[2] + server);
		ServerRegion found = server;
		if (!flag) {
			if (found == null) {
				server = findServerByName(s1);
				Logging.logInfoIfEnabled(strings[5] + s1 + strings[2] + server);
			}
			found = server;
		}
		if (!flag && found != null) {
			// an internal login on the internal region follows the host it actually logged in to
			if (loginsession.isInternalUser()
					&& ExceptionCauses.areEqual(server.getCode(),
							ServerRegion.INTERNAL_REGION.getCode())
					&& ExceptionCauses.areEqual(
							ServerRegion.INTERNAL_TALLINN_REGION.getHost(),
							loginsession.getServerInfo().getHost())) {
				server = findServer(loginsession.getServerInfo());
				String s3 = strings[3]
						+ loginsession.getServerInfo().getDescription()
						+ strings[2] + server;
				Logging.logInfoIfEnabled(s3);
			}
			// Both fields get the same region, so hasFallback reports true only after a choice
			// made by code.
			fallback = server;
			selected = fallback;
		} else {
			if (!flag) {
				// A region derived from the login's host is not treated as a fallback.
				fallback = null;
				server = findServer(loginsession.getServerInfo());
				found = server;
			}
			if (found != null) {
				selected = server;
				Logging.logInfoIfEnabled(strings[4]
						+ loginsession.getServerInfo().getDescription()
						+ strings[2] + server);
				if (flag)
					selected = ServerRegion.CUSTOM_REGION;
			} else {
				selected = ServerRegion.CUSTOM_REGION;
			}
		}
		Logging.logInfo(strings[0] + selected);
		if (ExceptionCauses.checkCount != 0)
			ServerRegion.skipChecks = !flag;
	}

	private String getStoredSelection() {
		return (settings.get(ServerSelector.selectedKey));
	}

	/**
	 * Searches only this instance's registered regions.
	 */
	private ServerRegion findServer(ServerInfo serverinfo) {
		return (findServerByUrl(serverinfo, servers));
	}

	/**
	 * Returns null for missing server info or an empty host. Otherwise the host is resolved
	 * through JTSAuthConnection, lowercased and trimmed, and the first region whose host matches
	 * is returned if its port equals the server's port or the host is not in PORT_SPECIFIC_HOSTS.
	 * For example, a shared host listed on ports 4000 then 4040 with a server port of 4040 skips
	 * the first region and returns the second.
	 */
	public static ServerRegion findServerByUrl(ServerInfo serverinfo,
			Iterable<ServerRegion> iterable) {
		boolean flag = ServerRegion.skipChecks;
		if (!flag) {
			if (serverinfo == null)
				return (null);
			if (ExceptionCauses.isEmpty(serverinfo.getHost()))
				return (null);
			serverinfo = (JTSAuthConnection.resolve(serverinfo));
		}
		String s = (serverinfo.getHost()).toLowerCase().trim();
		for (ServerRegion server : iterable) {
			int value = server.matchesHost(s) ? 1 : 0;
			if (!flag) {
				if (value == 0) {
					continue;
				}
				value = server.getPort();
			}
			// the port only has to match for hosts shared by several regions
			if (value == serverinfo.getPort()
					|| !ServerRegion.PORT_SPECIFIC_HOSTS.contains(s)) {
				return (server);
			}
			if (flag) {
				return (null);
			}
		}
		return (null);
	}

	private ServerRegion findServerByName(final String s) {
		return (findServerByHost(s, servers));
	}

	/**
	 * Compares s with each region's code in list order and returns the first equal one; an empty s
	 * gives null, and a code not in the list is checked against CUSTOM_REGION's code as a last
	 * step before returning null.
	 */
	public static ServerRegion findServerByHost(final String s,
			final Iterable<ServerRegion> iterable) {
		boolean flag = ServerRegion.skipChecks;
		if (ExceptionCauses.isEmpty(s))
			return null;
		boolean flag1;
		Iterator<ServerRegion> iterator = iterable.iterator();
		while (true) {
			if (iterator.hasNext()) {
				ServerRegion server = iterator.next();
				flag1 = (ExceptionCauses.areEqual(s, server.getCode()));
				if (flag) {
					break;
				}
				if (flag1) {
					return (server);
				}
				continue;
			}
			flag1 = (ExceptionCauses.areEqual(s,
					ServerRegion.CUSTOM_REGION.getCode()));
			break;
		}
		if (flag1)
			return (ServerRegion.CUSTOM_REGION);
		return (null);
	}

	/**
	 * Lets the user pick one of the available regions; the choice becomes the selected region
	 * and is saved.
	 */
	public void show() {
		List<ServerRegion> available = getAvailableServers();
		Object choice = JOptionPane.showInputDialog(null, "Choose the server region", "Server region",
				JOptionPane.QUESTION_MESSAGE, null, available.toArray(), selected);
		// A cancelled dialog returns null, which fails this test, so the selection and the stored
		// value stay unchanged.
		if (choice instanceof ServerRegion) {
			setSelected((ServerRegion) choice);
			saveCurrent();
		}
	}

	public void saveCurrent() {
		persistSelected(selected);
	}

	/**
	 * Prefers the region whose code is saved in the settings store, which can differ from selected
	 * after chooseServer took a host-derived region; it falls back to selected when the saved code
	 * matches nothing.
	 */
	public ServerRegion getCurrentServer() {
		String s = loadSavedSelection();
		ServerRegion server = findServerByName(s);
		boolean flag = ServerRegion.skipChecks;
		if (!flag) {
			if (server == null)
				server = selected;
		}
		return (server);
	}

	/**
	 * Returns null when the store has no server key or reading fails; the failure is logged rather
	 * than thrown, so chooseServer and getCurrentServer fall through to their other choices.
	 */
	private String loadSavedSelection() {
		try {
			SettingsStore persisted = SettingsStore.getInstance();
			boolean exists = persisted.contains(SettingsStore.serverKey());
			if (exists == false) {
				return null;
			}
			return persisted.read(persisted);
		} catch (Exception e) {
			Logging.logError(e);
			return null;
		}
	}

	/**
	 * serverregion must not be null, since its code is read before anything is written.
	 */
	public void persistSelected(ServerRegion serverregion) {
		boolean flag = ServerRegion.skipChecks;
		String s = SettingsStore.serverKey();
		String s1 = serverregion.getCode();
		if (!flag) {
			SettingsStore.put(s, s1);
			boolean issuccess = (SettingsStore.hasBackup());
			if (issuccess == false) {
				return;
			}
			s = SettingsStore.serverKey();
			s1 = serverregion.getCode();
		}
		SettingsStore.put(s, s1);
	}

	/**
	 * The host part comes from the stored selection only for regions with strict host checking,
	 * and otherwise from the selected region's domain in lowercase. A missing host logs a warning
	 * and gives null; a host without a protocol gets the prefix from the string table, and the
	 * path s is appended as is.
	 */
	public String buildBaseUrl(String s) {
		boolean flag10 = ServerRegion.skipChecks;
		String s2;
		if (!flag10) {
			if (selected.isStrictHostCheck()) {
				s2 = getStoredSelection();
			} else {
				s2 = null;
			}
		} else {
			s2 = getStoredSelection();
		}
		if (!flag10) {
			if (s2 == null) {
				s2 = (selected.getDomain().toLowerCase());
			}
		}
		boolean flag13 = ExceptionCauses.isEmpty(s2);
		if (!flag10) {
			if (flag13) {
				Logging.logWarning(strings[26] + selected);
				return (null);
			}
			flag13 = (s2.endsWith(""));
			if (!flag13) {
				flag13 = s.startsWith("");
				if (!flag13) {
					s2 = s2 + "";
				}
			}
			flag13 = PathUtil.hasProtocol(s2);
		}
		if (!flag13) {
			s2 = strings[25] + s2;
		}
		Logging.logInfo(strings[28] + s + strings[27] + s2 + s);
		return (s2 + s);
	}

	/**
	 * Keeps only the file part of s (path plus query) and rebuilds it on the selected region's
	 * base. The result is switched to the secure form when the original URL was secure, and any
	 * failure, including a malformed URL, is logged and returns s unchanged.
	 */
	public String normalizeUrl(String s) {
		try {
			String s1 = (new URL(s)).getFile();
			s1 = buildBaseUrl(s1);
			boolean flag = ServerRegion.skipChecks;
			if (flag) {
				return (s);
			}
			if (PathUtil.isSecureUrl(s)) {
				s1 = PathUtil.toSecureUrl(s1);
			}
			return (s1);
		} catch (Exception exception) {
			Logging.logException(exception);
			return (s);
		}
	}

	/**
	 * Reads a setting by key and, when a stored selection exists, puts that selection in place of
	 * the setting's first host-pattern match.
	 */
	public String lookupHost(String s) {
		String s2 = (settings.get(s));
		String s1 = getStoredSelection();
		s2 = (replaceHost(s2, s1));
		return (s2);
	}

	/**
	 * Returns s unchanged when either string is null or empty. replaceFirst reads s1 as a
	 * replacement string, so a dollar sign or backslash in it is treated as a group reference or
	 * escape.
	 */
	public static String replaceHost(String s, String s1) {
		String s2 = s;
		if (ExceptionCauses.isNotEmpty(s1)) {
			if (ExceptionCauses.isNotEmpty(s)) {
				s2 = s.replaceFirst(hostRegex, s1);
			}
		}
		return (s2);
	}

	private static String cleanString(String sB) {
		sB = (ExceptionCauses.notNull(sB));
		sB = (sB.trim());
		return sB;
	}

	public void putSetting(String s, String s1) {
		settings.put(s, s1);
	}

	/**
	 * Null gives false; otherwise compares with the selection of whichever object getInstance
	 * returns at that moment.
	 */
	public static boolean isSelected(ServerRegion serverregion) {
		boolean skipChecks = ServerRegion.skipChecks;
		if (!skipChecks) {
			if (serverregion == null)
				return (false);
		}
		ServerSelector serverSelector = (getInstance());
		ServerRegion selectedRegion = (serverSelector.getSelected());
		return (serverregion.equals(selectedRegion));
	}

	/**
	 * Null info gives PUBLIC; a null host is compared as an empty string, and other hosts are
	 * compared in lowercase.
	 */
	public static IApplicationContext.UserScope getUserScope(
			ServerInfo serverinfo) {
		boolean flag16 = ServerRegion.skipChecks;
		IApplicationContext.UserScope iapplicationcontext$userscope = IApplicationContext.UserScope.PUBLIC;
		if (!flag16) {
			if (serverinfo == null)
				return (iapplicationcontext$userscope);
		}
		String s1 = (serverinfo.getHost());
		if (!flag16) {
			if (s1 != null) {
				s1 = (serverinfo.getHost()).toLowerCase();
			} else {
				s1 = "";
			}
		}
		int i = (serverinfo.getPort());
		// the scope follows from known host names paired with their ports
		boolean mainHost = s1.equals(strings[22])
				|| (!flag16 && s1.equals(strings[23]));
		boolean gatewayHost = s1.equals(strings[20])
				|| (!flag16 && s1.equals(strings[7]));
		boolean internalHost = s1.equals(strings[12])
				|| (!flag16 && (s1.equals(strings[11])
						|| s1.equals(strings[17])
						|| s1.equals(strings[6])
						|| s1.equals(strings[8])
						|| s1.equals(strings[13])
						|| s1.equals(strings[19])
						|| s1.equals(strings[14])
						|| s1.equals(strings[10])
						|| s1.equals(strings[21])));
		boolean altHost = s1.equals(strings[18])
				|| (!flag16 && (s1.equals(strings[15])
						|| s1.equals(strings[9])
						|| s1.equals(strings[16])));
		if (flag16)
			return (iapplicationcontext$userscope);
		// The QA test runs first: the main or alternate host group on port 4040, or the gateway
		// group on 15000. Next, INTERNAL covers main on 4000 or 4070, the internal group on 4000
		// and alternate on 4080, and any other pairing is PUBLIC. For example, a main host on 4070
		// gives INTERNAL, while the same host on 5000 gives PUBLIC.
		if ((mainHost && i == 4040) || (gatewayHost && i == 15000)
				|| (altHost && i == 4040)) {
			return IApplicationContext.UserScope.QA;
		}
		if ((mainHost && i == 4000) || (mainHost && i == 4070)
				|| (internalHost && i == 4000) || (altHost && i == 4080)) {
			return IApplicationContext.UserScope.INTERNAL;
		}
		return (iapplicationcontext$userscope);
	}

	static String cleanName(String s) {
		return (cleanString(s));
	}

	/**
	 * A one-character input has that character XORed with 0x6e; longer input is returned as its
	 * characters unchanged.
	 */
	private static char[] decodeChars(String s) {
		char[] achar = s.toCharArray();
		if (achar.length == 1)
			achar[0] ^= 0x6e;
		return achar;
	}

	/**
	 * XORs each character in place with a key cycling by index mod 5 (19, 8, 104, 104, 110),
	 * changing the passed array, and returns the interned string.
	 */
	private static String decodeString(char[] achar) {
		int i = achar.length;
		char[] achar_ = achar;
		for (int j = 0; i > j; j++) {
			char[] achar_1 = achar_;
			int k = j;
			char c1 = achar_1[k];
			int l;
			switch (j % 5) {
			case 0:
				l = (19);
				break;
			case 1:
				l = (8);
				break;
			case 2:
			case 3:
				l = (104);
				break;
			default:
				l = (110);
			}
			achar_1[k] = (char) (c1 ^ l);
		}
		return ((new String(achar_)).intern());
	}

	static {
		// Fills selectedKey, hostRegex and the 29 indexed slots during class initialization, so
		// they are set before any method of the class runs.
		String[] str = new String[29];
		char[] c = decodeChars("");
		selectedKey = decodeString(c);
		c = decodeChars("");
		hostRegex = decodeString(c);
		c = decodeChars("");
		String s = decodeString(c);
		str[0] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[1] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[2] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[3] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[4] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[5] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[6] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[7] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[8] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[9] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[10] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[11] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[12] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[13] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[14] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[15] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[16] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[17] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[18] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[19] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[20] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[21] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[22] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[23] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[24] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[25] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[26] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[27] = s;
		c = decodeChars("");
		s = decodeString(c);
		str[28] = s;
		strings = str;
	}
}
