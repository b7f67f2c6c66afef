/*
 * Renders "[LEVEL] message" like LogEntry, then adds CR LF and the throwable's toString, or an
 * empty string when the throwable is null.
 */
package calvarel.ia.http;

class LogEntryWithThrowable {

    public LogEntryWithThrowable(String level, Object message, Throwable t) {
        this.level = level;
        this.message = message;
        this.throwable = t;
    }

    @Override
    public String toString() {
        // With no throwable the text still ends in CR LF, for example "[ERROR] failed\r\n".
        StringBuilder sb = new StringBuilder().append("[").append(level).append("] ").
                append(message)
                .append("\r\n").
                append(throwable == null ? "" : throwable.toString());
        return sb.toString();
    }

    private final String level;
    private final Object message;
    private final Throwable throwable;
}
