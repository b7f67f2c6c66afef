/*
 * Runnable that relaunches the client with the current user, the password for the current auth
 * mode, the restart options, the home directory and the start parameter. It keeps the outcome
 * under Logon/Restart in the settings store so wasRestartFailed can report it later.
 */
package jclient.login;

import java.io.FileOutputStream;
import java.io.PrintStream;

import jclient.AppContext;

import belvalio.Settings;

import jutils.ErrorLog;
import jutils.JtsCalendar;

import obtator.teltelio.AuthMode;
import obtator.jclient.login.LoginHelper;
import obtator.belvalio.SettingsStore;

/**
 * Restarts the application and records whether the restart succeeded.
 * On failure the stack trace is written to an error log file.
 */
public class AutoRestarter implements Runnable
{
	public static final String ERROR_LOG_FILE_NAME = "auto_restart_error.log";
	
	private static AppContext getClientInstance() {
		return AppContext.getInstance();
	}

	private static String getErrorLogPath() {
		return Settings.getPath(ERROR_LOG_FILE_NAME);
	}

	@Override
	public void run() {
		try {
			// Success is recorded before the restart call. If anything in the call chain throws,
			// the catch overwrites it with FAILED.
			recordRestartSuccess();
			LoginHelper.restart(
					getClientInstance().getLogin().getCredentials().getUser(),
					getClientInstance().getLogin().getCredentials()
							.getPassword(AuthMode.current()), getClientInstance()
							.getConfig().getLogonConfig().getRestartOptions(),
					Settings.getHomeDir(), getClientInstance().getLaunch()
							.getParameters().startParam());
		} catch (Exception e) {
			ErrorLog.error("Failed to restart", e);
			recordRestartFailure();

			// record stack trace
			try {
				// Each failure replaces the log file's contents with a timestamp and the stack
				// trace. An error while writing the file is only logged, so run never throws.
				PrintStream ps = new PrintStream(new FileOutputStream(getErrorLogPath()));
				ps.println("Failed to restart: " +  new JtsCalendar().toDisplayString());
				e.printStackTrace(ps);
				ps.close();
			} catch (Exception e1) {
				ErrorLog.error("Failed to record error", e1);
			}
		}
	}

	public static void recordRestartSuccess() {
		SettingsStore.put( "Logon", "Restart", "OK");
	}
	
	public static void recordRestartFailure() {
		SettingsStore.put("Logon", "Restart", "FAILED");
	}
	
	public static boolean wasRestartFailed()
	{
		// A missing key defaults to OK, so only an explicitly recorded FAILED returns true.
		return ErrorLog.isEqual("FAILED", 
				SettingsStore.get("Logon", "Restart", "OK"));
	}
}
