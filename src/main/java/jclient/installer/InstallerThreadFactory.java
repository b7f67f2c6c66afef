package jclient.installer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import jutils.NamedThread;

import obtator.jutils.Logging;

/**
 * The factory used to create the installer thread.
 */
final class InstallerThreadFactory implements ThreadFactory {
  private final AtomicInteger threadCounter = new AtomicInteger(1);

  // CHECKSTYLE OFF: RedundantModifier
  @Override
  public Thread newThread(final Runnable runnable) {
    String baseName = String.format("%s%d", "TWS-Installer-",
        threadCounter.getAndIncrement());
    Logging.logInfo(String.format("Creating a new thread [baseName: %s]...", baseName));
    return new NamedThread(runnable, baseName);
  }
  // CHECKSTYLE ON: RedundantModifier
}
