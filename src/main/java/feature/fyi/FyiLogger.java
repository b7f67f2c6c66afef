/*
 * Routes the FYI library's log calls to the application error log. error(String) writes a plain
 * log line, not a warning, and debug text is written only while debug logging is on.
 */
package feature.fyi;

import feature.fyi.lib.LogSink;

import jutils.ErrorLog;

final class FyiLogger implements LogSink {
    @Override
    public boolean isEnabled() {
      return ErrorLog.isDebugEnabled();
    }

    @Override
    public void error(Exception ex) {
      ErrorLog.logException(ex);
    }

    @Override
    public void info(String msg) {
        ErrorLog.log(msg);
    }

    @Override
    public void warning(String msg) {
        ErrorLog.warning(msg);
    }

    @Override
    public void error(String msg) {
      ErrorLog.log(msg);
    }

    @Override
    public void debug(String msg) {
        if (this.isEnabled()) {
            ErrorLog.debug(msg);
        }
    }

}
