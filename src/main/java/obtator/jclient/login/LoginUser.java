/*
 * Holds one login's user name and password plus demo, paper, dealer and profile state, and
 * classifies names as demo or simulated accounts. Demo names are recognised through regular
 * expressions compiled once from DEMO_USERS, so adding a user there also adds its pattern. The
 * public static mode field is shared by every instance and static method; at zero the usual checks
 * run, and any other value switches them to their alternate branches. Session data such as
 * settings and accounts is read from the AppContext singleton rather than stored here.
 */
package obtator.jclient.login;

import java.util.regex.Pattern;

import belvalio.Settings;
import jclient.AppContext;

import jutils.crypt.CryptException;
import jutils.crypt.DigestXorCipher;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

public class LoginUser {

	private static final String PREFIX = "S";
	private static final String DEMO_USER = "demouser";
	private static final int MAX_NAME_LENGTH = 8;
	private static final String DEMO_TWS_NAME = "demo_tws";
	private static final String DEMO_KEY = "5C5FDC65473B3F753DDF39DF";

	private static final String CRYPT_SALT = "ISLAND";
	private static final String CRYPT_PASSWORD = "jjhdfd^&67";

	private static final char UNDERSCORE = 95;
	private static final char DOT = 46;
	private static final char MAX_DIGIT = 57;
	private static final char MIN_DIGIT = 48;
	private static final char MAX_LETTER = 122;
	private static final char MIN_LETTER = 97;

	public static final LoginUser NO_ACCOUNT_USER = new LoginUser(null, "demouser");
	public static LoginUser[] DEMO_USERS = { 
		new LoginUser("edemo", "demouser"),
		new LoginUser("pdemo", "demouser"),
		new LoginUser("fdemo", "demouser"),
		new LoginUser("fxdemo", "demouser"),
		new LoginUser("pmdemo", "demouser"),
		new LoginUser("mcdemo", "demouser"),
		new LoginUser("mdemo", "demouser"),
		new LoginUser("aedemo", "demouser"),
		new LoginUser("afdemo", "demouser"),
		new LoginUser("afxdemo", "demouser"),
        new LoginUser("sudemo", "demouser"),
        new LoginUser("sademo", "demouser") };

	/**
	 * Sized from DEMO_USERS, which must therefore be declared above it; the static block below
	 * fills it.
	 */
	private static final Pattern[] DEMO_PATTERNS = new Pattern[DEMO_USERS.length];
	
	private String userName;

	private String password;

	private boolean demo;

	private boolean paper;

	/** Set while a view of the user's session reloads its data. */
	private boolean refreshing;

	private String dealer;

	private String profile;

	// Non-zero switches several methods to their alternate paths.
	public static int mode;

	static {
		int i = 0;
		while (i < DEMO_USERS.length) {
			// Each pattern accepts the demo name followed by any digits, so "edemo" and "edemo12"
			// match but "edemox" does not.
			DEMO_PATTERNS[i] = Pattern.compile("^" + DEMO_USERS[i].getUserName() + "\\d*$");
			i++;
		}
	}

	/** The settings of the user who is logged in to the session. */
	public Settings getSettings() {
		return AppContext.getInstance().getUserSettings();
	}

	public String getUserName() {
		return userName;
	}

	public String getName() {
		return getUserName();
	}

	/**
	 * The name under which the user's settings and flags are kept: the user name in lower case
	 * without surrounding blanks.
	 */
	public String getUserId() {
		return userName == null ? "" : userName.trim().toLowerCase();
	}

	/** The accounts of the session the user logged in to. */
	public jclient.AccountModel getAccounts() {
		return AppContext.getInstance().getAccountModel();
	}

	/** The id of the user's server session, as text; "0" while there is none. */
	public String getSessionId() {
		return String.valueOf(AppContext.getInstance().getId());
	}

	/**
	 * A paper or demo user keeps its settings under its profile when it has one of its own.
	 */
	/** The name that the user is shown under. */
	public String getDisplayName() {
		return getUserName();
	}

	public boolean hasAltUserName() {
		// True only when a profile is set and differs from the user name; a profile equal to the
		// name counts as none.
		return ExceptionCauses.isNotEmpty(profile) && !profile.equals(userName);
	}

	public String getAltUserName() {
		return profile;
	}

	public String getEncodedUserName() {
		return ExceptionCauses.encode(getPrefixedUserName());
	}

	public String getPrefixedUserName() {
		// Adds the same "S" that setUserName strips in mode zero, so "bob" becomes "Sbob".
		return "S" + userName;
	}

	public String getPrefixedDealer() {
		return "S" + getDealer();
	}

	public String getPrefixedProfile() {
		return "S" + getProfile();
	}

	public LoginUser(String userName, String password) {
		this.userName = userName;
		// The password comes from DEMO_KEY via decryptText, keyed on the user name, only for the
		// demo TWS name with an empty password; any other password is kept as given.
		this.password = "demo_tws".equals(userName) && ExceptionCauses.isEmpty(password) ? decryptText(userName, "5C5FDC65473B3F753DDF39DF") : password;
	}

	/**
	 * Copies only name, password and the demo flag; dealer, paper and profile stay unset, unlike
	 * copyFrom.
	 */
	public LoginUser(LoginUser loginUser) {
		this.userName = loginUser.userName;
		this.password = loginUser.password;
		this.demo = loginUser.demo;
	}

	/**
	 * In mode zero a truncated request cuts passwords longer than MAX_NAME_LENGTH, so a
	 * ten-character password returns its first eight; otherwise, and for null or empty passwords,
	 * the stored password comes back whole.
	 */
	public String getPasswordForLogin(boolean untruncated) {
		if (mode == 0) {
			if (untruncated)
				return password;
			if ((ExceptionCauses.isNotEmpty(password)) && (password.length() > MAX_NAME_LENGTH))
				return password.substring(0, MAX_NAME_LENGTH);
		}
		return password;
	}

	public String getPassword() {
		return password;
	}

	public String getDealer() {
		return dealer;
	}

	public String getProfile() {
		return profile;
	}

	/**
	 * Copies every login field except refreshing, overwriting this user's dealer, paper and
	 * profile as well.
	 */
	public void copyFrom(LoginUser loginUser) {
		this.userName = loginUser.userName;
		this.password = loginUser.password;
		this.demo = loginUser.demo;
		this.dealer = loginUser.dealer;
		this.paper = loginUser.paper;
		this.profile = loginUser.profile;
	}

	public void copyAsDemo(LoginUser loginUser) {
		copyFrom(loginUser);
		this.demo = true;
	}

	public void copyAsPaper(LoginUser loginUser) {
		copyFrom(loginUser);
		this.paper = true;
	}

	public void setUserName(String userName) {
		// In mode zero a leading "S" is dropped, so "Sbob" is stored as "bob"; expects a non-null
		// name.
		if ((mode == 0) && (userName.startsWith("S"))) {
			userName = userName.substring(1);
		}
		this.userName = userName;
	}

	public void setDealer(String dealer) {
		this.dealer = dealer;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public boolean matchesPassword(String password) {
		return ExceptionCauses.areEqual(this.password, password);
	}

	public boolean isSimulated() {
		// True for any name matching a demo pattern even when the demo flag is off, or for any
		// user copied via copyAsDemo.
		return (isDemoName(userName)) || (isDemo());
	}

	public boolean isDemo() {
		return demo;
	}

	public boolean isDealerMismatch() {
		// Only a demo user can mismatch: it does when its dealer differs from its user name.
		return (demo) && (!ExceptionCauses.areEqual(dealer, userName));
	}

	/**
	 * In mode zero a profile counts only for a paper user whose profile is non-empty and differs
	 * from the user name; in other modes the paper flag alone decides.
	 */
	private boolean isProfileOk() {
		if (mode != 0)
			return paper;
		if ((!paper) || (ExceptionCauses.areEqual(profile, userName)))
			return false;
		if (ExceptionCauses.isEmpty(profile))
			return false;
		return true;
	}

	public static final boolean isProfileOkFor(LoginUser user) {
		if ((mode == 0) && (user == null))
			return false;
		return user.isProfileOk();
	}

	public boolean isSuDemo() {
		// In mode zero names starting with "sudemo" or "sademo" both qualify; in other modes only
		// "sudemo" does.
		boolean startsWithSudemo = userName.startsWith("sudemo");

		if (mode == 0) {
			if ((!startsWithSudemo) && (!userName.startsWith("sademo")))
				return false;
			startsWithSudemo = true;
		}
		return startsWithSudemo;
	}

	public boolean isNumberedDemo() {
		boolean isDemo = (ExceptionCauses.isNotEmpty(userName));
		if ((mode == 0) && (isDemo)) {
			// For example "pdemo3" without the demo flag matches a demo pattern and ends in a
			// digit, so it counts; in other modes any non-empty name does.
			isDemo = (isSimulatedNotDemo()) && (Character.isDigit(userName.charAt(userName.length() - 1)));
		}
		return isDemo;
	}

	// True when the user name or the password is empty.
	public boolean hasCredentials() {
		// In modes other than zero only the user name is checked.
		boolean hasId = ExceptionCauses.isEmpty(userName);
		if ((mode == 0) && (!hasId)) {
			hasId = ExceptionCauses.isEmpty(password);
			if ((mode == 0) && (!hasId))
				return false;
			hasId = true;
		}
		return hasId;
	}

	public boolean isDemoOrSimulated() {
		// In mode zero a user that is not simulated still passes when both name and password are
		// non-empty, so "bob" with a password yields true.
		boolean result = isSimulated();
		if ((mode == 0) && (!result)) {
			result = ExceptionCauses.isNotEmpty(userName);
			if ((mode == 0) && (!result)) {
				return false;
			}
			result = ExceptionCauses.isNotEmpty(password);
			if ((mode == 0) && (!result)) {
				return false;
			}
			result = true;
		}
		return result;
	}

	public boolean isSimulatedNotDemo() {
		return (isSimulated()) && (!isDemo());
	}

	/**
	 * A user that can log in: one with a name and a password.
	 */
	public static boolean isValid(LoginUser user) {
		return user != null && !user.hasCredentials();
	}

	public static boolean isDemoName(String userName) {
		if (userName != null) {
			// Patterns are tried in DEMO_USERS order and the first match decides; a null name
			// never matches.
			for (Pattern demoPattern : DEMO_PATTERNS) {
				if (demoPattern.matcher(userName).matches()) {
					return true;
				}
			}
		}
		return false;
	}

	public void resetDemoPassword() {
		// The edemo account is reset in every mode, cdemo only in mode zero; other users keep
		// their password.
		if ("edemo".equals(userName)) {
			password = "demouser";
			return;
		}
		if ((mode != 0) || (!"cdemo".equals(userName))) {
			return;
		}
		password = "demouser";
	}

	public boolean isEDemo() {
		return userName.startsWith("edemo");
	}

	public static boolean isFxDemoName(String userName) {
		// Matches names starting with "fxdemo" in every mode and, in mode zero only, names
		// starting with "afxdemo" too.
		if ((mode == 0) && (userName == null)) {
			return false;
		}
		if (userName.startsWith("fxdemo")) {
			return true;
		}
		if ((mode == 0) && (userName.startsWith("afxdemo"))) {
			return true;
		}
		return false;
	}

	public static boolean isValidName(String name, boolean allowEmpty) {
		boolean empty = ExceptionCauses.isEmpty(name);
		if (mode == 0) {
			if (empty) {
				return allowEmpty;
			}
			// Each character is lower-cased first, so "John.D_1" passes while "a-b" fails on the
			// hyphen.
			for (int j = 0; j < name.length(); j++) {
				char c = Character.toLowerCase(name.charAt(j));
				if (((c < 'a') || (c > 'z')) && ((c < '0') || (c > '9')) && (c != '.') && (c != '_')) {
					return false;
				}
			}
			return true;
		}
		// Alternate path: only the parity of a single character decides.
		int start = empty ? 1 : 0;
		if (start < name.length()) {
			return (Character.toLowerCase(name.charAt(start)) & 1) != 0;
		}
		return true;
	}

	public static String addPrefix(String userName) {
		if ((mode != 0) || (userName == null)) {
			return userName;
		}
		// Already prefixed names come back unchanged, so calling this twice still yields a single
		// "S".
		if (!userName.startsWith("S")) {
			userName = new StringBuilder().append("S").append(userName).toString();
		}
		return userName;
	}

	/**
	 * The key is derived from the given text together with the fixed CRYPT_SALT and CRYPT_PASSWORD
	 * values, so the text passed in selects the key.
	 */
	private static byte[] deriveKeyBytes(String transform) throws CryptException {
		return DigestXorCipher.deriveKey(transform, "ISLAND", "jjhdfd^&67");
	}

	/**
	 * Runs the input through DigestXorCipher with the derived key and returns the resulting bytes
	 * as hex; on a CryptException it logs and returns the input unchanged.
	 */
	public static String encryptText(String key, String input) {
		try {
			byte[] derived = deriveKeyBytes(key);
			byte[] result = DigestXorCipher.decrypt(input, derived);
			return DigestXorCipher.bytesToHex(result);
		} catch (CryptException ce) {
			Logging.logException(ce);
		}
		return input;
	}

	/**
	 * The hex input is turned into bytes and passed to DigestXorCipher with the derived key; on a
	 * CryptException it logs and returns the input as is.
	 */
	public static String decryptText(String key, String input) {
		try {
			byte[] derived = deriveKeyBytes(key);
			byte[] data = DigestXorCipher.hexToBytes(input);
			return DigestXorCipher.encrypt(data, derived);
		} catch (CryptException ce) {
			Logging.logException(ce);
		}
		return input;
	}

	@Override
	public String toString() {
		// In mode zero, for example, paper user "bob" with dealer "x" prints "bob
		// SimulatedTradingPaperUser d=x"; in other modes only the name and, for a demo user, the
		// profile appear.
		StringBuilder sb = new StringBuilder().append(userName);
		boolean showProfile = demo;
		if (mode == 0) {
			if (demo) {
				sb.append(" ").append("SimulatedTradingDemoUser");
			}
			if (paper) {
				sb.append(" ").append("SimulatedTradingPaperUser");
			}
			if (ExceptionCauses.isNotEmpty(dealer)) {
				sb.append(" d=").append(dealer);
			}
			showProfile = ExceptionCauses.isNotEmpty(profile);
		}
		if (showProfile) {
			sb.append(" p=").append(profile);
		}
		return sb.toString();
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}
}
