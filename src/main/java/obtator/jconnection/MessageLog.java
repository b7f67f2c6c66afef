/*
 * Appends message lines to per-session in and out log files. Rotation archives the files that
 * already exist and records the new paths in lastInPath and lastOutPath.
 */
package obtator.jconnection;

import java.io.FileOutputStream;
import java.io.IOException;

import obtator.jutils.FileNames;
import obtator.jutils.Logging;
import obtator.jutils.LogFileManager;
import obtator.jutils.TimeFormat;

public class MessageLog
{
  public static final String IN_FILE_NAME = "msgIn.t";
  public static final String OUT_FILE_NAME = "msgOut.t";
  public static String lastOutPath;
  public static String lastInPath;
  
  /**
   * Synchronized, so lines from concurrent callers are not interleaved. A line is an optional
   * prefix and a space, an optional timestamp and a space, an optional time prefix, the text, then
   * the line separator. On an IO error the problem is logged and the stream for that version is
   * closed.
   */
  public static synchronized void writeLog(String traderVersion, String path, String traderPrefix, String timePrefix, String text, boolean addSeparator)
  {
    if (path == null) {
      return;
    }
    try {
      FileOutputStream os = LogFileManager.getInstance().openStream(traderVersion, path);
      if (traderPrefix != null)
      {
        os.write(traderPrefix.getBytes());
        os.write(32);
      }
      if (addSeparator)
      {
        os.write(TimeFormat.timestamp().getBytes());
        os.write(32);
      }
      if (timePrefix != null)
        os.write(timePrefix.getBytes());
      os.write(text.getBytes());
      os.write(LogFileManager.getInstance().lineSeparator().getBytes());
      os.flush();
    } catch (IOException e) {
      Logging.logMessage("Error: couldn't write log file - " + e);
      LogFileManager.getInstance().close(traderVersion);
    }
  }
  
  public static void rotateLog(String traderVersion) {
    rotateLogFiles(traderVersion, null);
  }
  
  public static void rotateLogFiles(String traderVersion, String sessionId)
  {
    boolean flag = ConnectionFlags.flowFlag;
    String sessionIdToUse = sessionId;
    String inPath = sessionId;
    if (!flag)
    {
      // A null session id becomes empty, so the names are plain msgIn.t and msgOut.t, while
      // session "7" gives 7msgIn.t.
      sessionIdToUse = sessionId == null ? "" : sessionId;
      inPath = Logging.resolvePath(traderVersion, sessionIdToUse + "msgIn.t");
    }
    String outPath = Logging.resolvePath(traderVersion, sessionIdToUse + "msgOut.t");
    
    boolean exists = FileNames.exists(inPath);
    if (!flag)
    {
      if (exists) {
        FileNames.archive(inPath);
      }
      exists = FileNames.exists(outPath);
    }
    
    // With ConnectionFlags.flowFlag set, existence of inPath alone decides whether the out file is
    // archived.
    if (exists)
    {
      FileNames.archive(outPath);
    }
    
    lastInPath = inPath;
    lastOutPath = outPath;
  }
}
