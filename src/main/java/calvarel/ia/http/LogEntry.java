/*
 * Pairs a level with a message and renders them as "[LEVEL] message". For example, WARN with "x"
 * gives "[WARN] x", and a null message prints as "null".
 */
package calvarel.ia.http;

class LogEntry {

    public LogEntry(String level, Object message) {
        this.level = level;
        this.message = message;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("[").append(level).append("] ").
                append(message);
        return sb.toString();
    }
    private final String level;
    private final Object message;
}
