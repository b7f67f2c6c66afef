package jclient.installer;

import org.apache.commons.exec.LogOutputStream;

import obtator.jutils.Logging;

/**
 * Class responsible for handling output generated during the installation process of Trader Workstation.
 */
class InstallerOutputStream extends LogOutputStream {
	
  final TwsInstaller installer;

  /**
   * CTor
   *
   * @param installer
   */
  InstallerOutputStream(final TwsInstaller installer) {
    this.installer = installer;
  }

  @Override
  protected void processLine(final String line, final int logLevel) {
    Logging.logInfo(line);
  }
}
