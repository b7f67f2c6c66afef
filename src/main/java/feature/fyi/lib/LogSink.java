package feature.fyi.lib;

/**
 * Where the FYI library writes its log lines.
 */
public interface LogSink {

    boolean isEnabled();

    void error(Exception ex);

    void info(String msg);

    void warning(String msg);

    void error(String msg);

    /** Written only while isEnabled. */
    void debug(String msg);
}
