package jclient.login;

import feature.search.recorder.JtsMultiLookAndFeel;

import ibgconnect.Edition;

import javax.swing.UIManager;

import jfix.BuildInfo;

import belvalio.IniFile;

import veldaren.plaf.LookAndFeelListener;

import jutils.AwtSupport;
import jutils.health.RegularGc;

import trader.common.Environment;

import obtator.trader.common.url.ServerSelector;

/**
 * Common boot strap functions.
 */
public class LoginBootstrap extends obtator.jclient.login.LoginHelper
{
	private LoginBootstrap()
	{ }

	public static void configureLookAndFeel(
		String lookAndFeelName_) {
		// The multi look and feel is installed after the base look and feel is set.
		setLookAndFeel(
			lookAndFeelName_);
		JtsMultiLookAndFeel.install();
	}

    /** Opens the server selector. */
    public static void openUrlHelper()
    {
        ServerSelector.getInstance().show();
    }
    
	/**
	 * Application level initialization that must be done on application startup.
	 */
	public static void initializeEnvironment()
	{

		// Only the call is made; the returned build number is not used.
		BuildInfo.buildNo();

		boolean isIb = ! Edition.isGateway();
		// Gateway editions get a null location; other editions use the location of the default ini
		// file.
		Environment.setLocation( isIb ? IniFile.getLocation( IniFile.getDefault() ) : null);

		// Only non-gateway editions listen for LookAndFeel changes.
		if ( isIb)
			// listen for LookAndFeel changes
			UIManager.addPropertyChangeListener( new LookAndFeelListener());

		// increase threshold for beginning drag operations
		System.setProperty( "awt.dnd.drag.threshold", "5");

		AwtSupport.init();
	}

	/**
	 * Set up regular garbage collection.
	 */
	public static void setRegularGc(boolean enabledByDefault)
	{
		// Reads Logon/RegularGC from the ini file, falling back to enabledByDefault when the key
		// is absent.
		RegularGc.setEnabled( IniFile.getBoolean("Logon", "RegularGC", enabledByDefault ));
	}
}
