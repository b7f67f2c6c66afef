package jclient.installer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import obtator.jutils.Logging;

/**
 * Starts the automatic install of a new build of this program and keeps its outcome. The
 * installer is downloaded from the base URL that the system property "installer.url" names, with
 * the media suffix of this platform appended; without that property the install is skipped.
 */
final class InstallerHelper {
  /** Guard flag of the installer classes; the install runs while it is false. */
  static boolean disabled;

  private static volatile boolean installed;

  private InstallerHelper() {
  }

  /** Runs the install task on its own thread. */
  static void startInstall() {
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new InstallerThreadFactory());
    executor.execute(new InstallTask(executor));
  }

  /** Why the install cannot run here, or null when it can. */
  static String skipReason() {
    if (installed) {
      return "the new build is already installed";
    }
    if (InstallerMediaSuffix.getInstance() == InstallerMediaSuffix.UNKNOWN) {
      return "no installer for this platform";
    }
    if (System.getProperty("installer.url") == null) {
      return "no installer URL configured";
    }
    return null;
  }

  /** The installer of this platform under the configured base URL. */
  static URL downloadUrl() throws InstallerException {
    String base = System.getProperty("installer.url");
    try {
      return base == null ? null : new URL(base + InstallerMediaSuffix.getInstance().suffix());
    } catch (MalformedURLException e) {
      throw new InstallerException("Bad installer URL: " + base);
    }
  }

  static void markInstalled() {
    installed = true;
  }

  static void reportError(Throwable error) {
    Logging.logErrorWithDetails("Installation failed", error);
  }
}
