package jclient.installer;

import feature.welcome.WelcomeListener;

import jclient.AppContext;

/**
 * The welcome listener used to start the automatic install process
 */
final class ReadyInstallListener implements WelcomeListener {
  final AppContext context;

  ReadyInstallListener(final AppContext context) {
    this.context = context;
  }

  @Override
  public void onReady() {
    if (context.allowedFeatures().isAutoInstallEnabled()) {
      InstallerHelper.startInstall();
    }
  }
}
