package jclient.installer;

import org.apache.commons.exec.LogOutputStream;

import obtator.jutils.Logging;

/**
 * Output stream that logs each of executed command output messages using the same approach used in
 * {@link InstallerOutputStream}.
 */
@SuppressWarnings("resource")
final class LoggingOutputStream extends LogOutputStream {
  @Override
  protected void processLine(final String line, final int logLevel) {
    Logging.logInfo(line);
  }
}
