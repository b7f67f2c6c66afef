package jclient.login;

import jutils.MessageBox;
import jutils.SplashScreen;

public class DependencyChecker
{
    /**
     * Only the exact string "true" skips the checks; any other value, or no value, runs them.
     */
    private static final String SKIP_CHECK_PROPERTY = "jar.dependency.skipcheck";
	/**
	 * These variable contain the version of the jar's we expect. Though
	 * we may include other jar's, these are some that may get out of sync with time
	 * so we add a check for them.
	 */
	private static final String jc_version = "1.0.8";	
	private static final String jfc_version = "1.0.9";	
	private static final String jc_2_version = "1.0.12";	
	private static final String jd_version = "1.4.3";
	private static final String jalvatra_version = "2.10.1";
	private static final String modelnav_version = "2.6.1";
	private static final String hsqldb_version = "1.4.3";
	private static final String nia_version = "2.2";

	/** The Apache HttpComponents package names **/
	private static final String httpversion = "org.apache.http.client";
	private static final String httpcoreversion = "org.apache.http";
	
	private static final String HTTPCORE_EXPECTED_VERSION = "4.3";
	private static final String HTTPCLIENT_EXPECTED_VERSION = "4.3";
	
	/**
	 * Checks that the jar's we depend on are of the appropriate versions. This method can
	 * be easily updated as we add dependent jar's and their versions change.
	 */
	public static boolean checkDependencies()
	{
		// With the skip property set, every check is bypassed and the method returns true.
		if ("true".equals(System.getProperty(SKIP_CHECK_PROPERTY, "f")))
		{
	        return true;
	    }

	    FreeChartVersionCheck vc = new FreeChartVersionCheck();
		JdomVersionCheck vn = new JdomVersionCheck();
		JalvaTraVersionCheck rc = new JalvaTraVersionCheck();
		NiaVersionCheck nc = new NiaVersionCheck();
		JoltVersionCheck jc = new JoltVersionCheck();
		ModelNavVersionCheck mc = new ModelNavVersionCheck();
		HsqldbVersionCheck hc = new HsqldbVersionCheck();
		LibraryVersionCheck lc = new LibraryVersionCheck();
		
		
		// The && chain stops at the first failing check, so at most one error dialog is shown. The
		// embedded "\n" lists two jars on separate lines.
		return checkJar(vc, "jfreechart-" + jfc_version + ".jar\n   jcommon-" + jc_2_version +     ".jar") &&
				checkJar(vn, "rss.jar") &&
				checkJar(rc, "jalvatra.jar") &&
				checkJar(nc, "nia.jar") &&
				checkJar(jc, "jolt.jar") &&
				checkJar(mc, "modelnav.jar") &&
				checkJar(hc, "hsqldb.jar") &&
				checkJar(lc, "httpcore-" + HTTPCORE_EXPECTED_VERSION + ".jar\n    httpclient-" + HTTPCLIENT_EXPECTED_VERSION + 
						".jar");
	}

	/**
	 * Returns false after showing the dialog. The caller decides what happens next.
	 */
	private static boolean checkJar(VersionCheck vc, String jarName)
	{
		boolean result = true;
		try
		{
			vc.check();
		} catch (VersionException ve)
		{
			// The splash screen is hidden first so the modal message is not covered.
			SplashScreen.setVisible(false);
			MessageBox.show(null, "Fatal Error: one of the following jar's version is wrong:\n   " + jarName + ve.getMessage()
					+ "\nPlease make sure you run the application from the shortcut that was\n"
					+ "installed on your desktop or on the Start menu when you upgraded.\n\n"
					+ "The application will now terminate.", 1);
			result = false;
		} catch (Throwable t)
		{
			SplashScreen.setVisible(false);
			MessageBox.show(null, "Fatal Error: one of the following jar files is missing from the classpath:\n   " + jarName
					+ "\nPlease make sure you run the application from the shortcut that was\n"
					+ "installed on your desktop or on the Start menu when you upgraded.\n\n"
					+ "The application will now terminate.", 1);
			result = false;
		}
		return result;
	}
}
