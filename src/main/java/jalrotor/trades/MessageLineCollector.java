/*
 * Collects the text of messages that fail a filter, under a name used in the log heading.
 * checkAndRecord returns true for an accepted message and records the text otherwise; by default
 * it accepts only execution reports. dumpTo writes the heading and the recorded lines.
 */
package jalrotor.trades;

import java.util.ArrayList;
import java.util.List;

import jfix.ContractRef;

import obtator.jutils.LogWriter;

public class MessageLineCollector {

    private static final MessageFilter execReportFilter = new ExecReportFilter();

    private final String name;
    /**
     * Created on the first rejection, so null means nothing was rejected and dumpTo writes
     * nothing.
     */
    private List<String> unexpectedLines;

    public MessageLineCollector(String name) {
        this.name = name;
    }

    private List<String> getOrCreateLines() {
        if (unexpectedLines == null) {
            unexpectedLines = new ArrayList<String>();
       }
       return unexpectedLines;
    }

    public boolean checkAndRecord(final ContractRef message, final String text,
                                                         final MessageFilter filter) {
        if (filter.accepts(message)) {
            return true;
        }
        getOrCreateLines().add(text);
        return false;
    }

    public boolean checkAndRecord(final ContractRef message, final String text) {
        return checkAndRecord(message, text, execReportFilter);
    }

    public void dumpTo(final LogWriter logWriter) {
        if (unexpectedLines == null) {
            return;
        }
        logWriter.println("Unexpected lines are found in " + name + ":");
        for (String line : unexpectedLines) {
            logWriter.println(line);
        }
    }
}
