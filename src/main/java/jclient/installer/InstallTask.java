/*
 * Runs the install flow once on a worker thread. It checks whether installation should be skipped
 * and decides nightly entitlement. It then submits a TwsInstaller to the same executor and blocks
 * until it finishes. On success the install is marked done, each caught exception goes to
 * InstallerHelper.reportError, and the executor is shut down on every path.
 */
package jclient.installer;

import java.net.URL;
import java.util.concurrent.ScheduledExecutorService;

import jclient.AppContext;

import jfix.NightlyBuildSettings;

import obtator.jutils.Logging;

/**
 * Task that triggers the Trader Workstation the installation process.
 */
final class InstallTask implements Runnable {
  final ScheduledExecutorService executor;

  /**
   * CTor
   *
   * @param executor
   */
  InstallTask(final ScheduledExecutorService executor) {
    this.executor = executor;
  }

  @Override
  public void run() {
	boolean enabled = !InstallerHelper.disabled;
	
    try {
      String skipReason = InstallerHelper.skipReason();
      
      // When the helper is disabled, the skip reason is logged as it stands; otherwise a non-null
      // reason is logged with a prefix and the task ends.
      if (!enabled || null != skipReason) {
    	String message = !enabled ? skipReason : "Installation will be skipped: " + skipReason;
        Logging.logInfo(message);
        return;
      }

      URL downloadUrl = InstallerHelper.downloadUrl();
      AppContext context = AppContext.getInstance();
      
      boolean entitled;
      
      // Entitlement from allowed features is preferred; if they are not yet created, the static
      // nightly settings supply the value.
      if (enabled) {
		if (context.allowedFeatures() != null) {
			entitled = context.allowedFeatures().isNightlyEntitled();
          if (!enabled) {
			Logging.logInfo("Allowed features is not created yet, using static nightlyBuildSettings.");
			entitled = NightlyBuildSettings.isNightlyEntitled();
          }
		} else {
			Logging.logInfo("Allowed features is not created yet, using static nightlyBuildSettings.");
			entitled = NightlyBuildSettings.isNightlyEntitled();
		}
	} else {
		entitled = NightlyBuildSettings.isNightlyEntitled();
	}
	
      TwsInstaller twsInstaller = new TwsInstaller(downloadUrl, entitled);
      // get() blocks until call() completes; a failure inside call() arrives wrapped in an
      // ExecutionException, which is why the generic catch reports its cause.
      executor.submit(twsInstaller).get();
      Logging.logInfo("TWS was installed succesfully.");
      InstallerHelper.markInstalled();

    } catch (InstallerException e) {
      InstallerHelper.reportError(e);

    } catch (InterruptedException e) {
      // Restores the interrupt flag before reporting, since the interrupted get() has cleared it.
      Thread.currentThread().interrupt();
      InstallerHelper.reportError(e);

    } catch (Exception e) {
      InstallerHelper.reportError(e.getCause());

    } finally {
      executor.shutdown();
    }
  }
}
