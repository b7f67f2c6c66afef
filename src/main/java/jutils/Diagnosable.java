package jutils;

import java.io.PrintWriter;
import java.util.logging.Level;

/**
 * Can write its state for diagnosis.
 */
public interface Diagnosable {

	void dump(PrintWriter writer, Level level, DumpOptions options);

	boolean isDumpEnabled(DumpOptions options);
}
