package feature.fyi.lib;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The FYI library's shared services: the log sink and the handler of the errors met while
 * messages are built or read. Until the application sets its own sink, lines go to the Java
 * logger.
 */
public final class FYIContext {

    /**
     * Told of an error that the library reports instead of throwing.
     */
    public interface ErrorHandler {
        void onError(Exception e);
    }

    private static final FYIContext INSTANCE = new FYIContext();

    private volatile LogSink m_logger = new JavaLogSink();
    private final ErrorHandler m_errorHandler = new ErrorHandler() {
        @Override
        public void onError(Exception e) {
            getLogger().error(e);
        }
    };

    public static FYIContext getInstance() {
        return INSTANCE;
    }

    public LogSink getLogger() {
        return m_logger;
    }

    public void setLogger(LogSink logger) {
        m_logger = logger;
    }

    /** Errors go to the log sink's error(Exception). */
    public ErrorHandler getErrorHandler() {
        return m_errorHandler;
    }

    private FYIContext() {
    }

    private static final class JavaLogSink implements LogSink {
        private final Logger m_log = Logger.getLogger("fyi");

        @Override
        public boolean isEnabled() {
            return m_log.isLoggable(Level.FINE);
        }

        @Override
        public void error(Exception ex) {
            m_log.log(Level.SEVERE, ex.getMessage(), ex);
        }

        @Override
        public void info(String msg) {
            m_log.info(msg);
        }

        @Override
        public void warning(String msg) {
            m_log.warning(msg);
        }

        @Override
        public void error(String msg) {
            m_log.severe(msg);
        }

        @Override
        public void debug(String msg) {
            m_log.fine(msg);
        }
    }
}
