/*
 * Implements the commons-logging Log interface so that only warn, error and fatal messages go
 * anywhere: the trace, debug and info calls do nothing, and their enabled checks return false.
 * Each message that is kept is wrapped with its level in a LogEntry, or in a LogEntryWithThrowable
 * when a throwable is passed. The entry is then handed to the IA adapter that the Directory
 * singleton returns at the moment of the call.
 */
package calvarel.ia.http;

import org.apache.commons.logging.Log;

import calvarel.Directory;
import calvarel.IaAdapterIf;

public class IaAdapterLog implements Log {

    /**
     * The name is ignored, so every instance behaves the same.
     */
    public IaAdapterLog(String name) {
    }

    public void debug(Object message) {
    }

    public void debug(Object message, Throwable t) {
    }

    public void trace(Object message) {
    }

    public void trace(Object message, Throwable t) {
    }

    public void info(Object message) {
    }

    public void info(Object message, Throwable t) {
    }

    public boolean isTraceEnabled() {
        return false;
    }

    public boolean isInfoEnabled() {
        return false;
    }

    public boolean isDebugEnabled() {
        return false;
    }
    
    public void error(Object message) {
        logToIa(LEVEL_ERROR, message);
    }

    public void error(Object message, Throwable t) {
        logToIaWithThrowable(LEVEL_ERROR, message, t);
    }

    public void fatal(Object message) {
        logToIa(LEVEL_FATAL, message);
    }

    public void fatal(Object message, Throwable t) {
        logToIaWithThrowable(LEVEL_FATAL, message, t);
    }

    public void warn(Object message) {
        logToIa(LEVEL_WARN, message);
    }

    public void warn(Object message, Throwable t) {
        logToIaWithThrowable(LEVEL_WARN, message, t);
    }

    public boolean isWarnEnabled() {
        return true;
    }

    public boolean isErrorEnabled() {
        return true;
    }

    public boolean isFatalEnabled() {
        return true;
    }

    private static final String LEVEL_ERROR = "ERROR";
    private static final String LEVEL_FATAL = "FATAL";
    private static final String LEVEL_WARN = "WARN";

    private void logToIa(String level, Object message) {
        // The adapter is looked up again on every call instead of being cached, and a null adapter
        // means the message is dropped without notice, so anything logged while Directory has no
        // adapter is lost.
        IaAdapterIf ia = Directory.getInstance().getIaAdapter();
        if (ia != null) {
            ia.logMessage(new LogEntry(level, message));
        }
    }

    private void logToIaWithThrowable(String level, Object message, Throwable t) {
        IaAdapterIf ia = Directory.getInstance().getIaAdapter();
        if (ia != null) {
            ia.logMessage(new LogEntryWithThrowable(level, message, t));
        }
    }
}
