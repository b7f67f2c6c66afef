/*
 * Receives hdiutil output one line at a time and logs every line. It keeps the first /Volumes/
 * path it finds in a shared reference, which attach reads after the command exits.
 */
package jclient.installer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import org.apache.commons.exec.LogOutputStream;

import obtator.jutils.Logging;

/**
 * Wraps the mount point retrieved from executing the {@link DiskImageUtil#attach(java.io.File)} command.
 */
@SuppressWarnings("resource")
final class MountPointOutputStream extends LogOutputStream {
  final AtomicReference<String> mountPointRef;

  /**
   * CTor
   *
   * @param mountPointRef
   */
  MountPointOutputStream(final AtomicReference<String> mountPointRef) {
    this.mountPointRef = mountPointRef;
  }

  @Override
  protected void processLine(final String line, final int logLevel) {
    Logging.logInfo(line);
    // The empty-string check keeps only the first match; later lines are only logged.
    if (mountPointRef.get().isEmpty()) {
      Matcher mountPointMatcher = DiskImageUtil.mountPointPattern().matcher(line);
      if (mountPointMatcher.find()) {
        mountPointRef.set(mountPointMatcher.group(1));
      }
    }
  }

}
