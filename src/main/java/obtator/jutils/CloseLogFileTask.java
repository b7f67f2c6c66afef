/*
 * Flushes and then closes one output stream, logging any failure with the file name so that
 * nothing is thrown out of run.
 */
package obtator.jutils;

import java.io.OutputStream;

final class CloseLogFileTask implements Runnable {
    final OutputStream stream;
    final String fileName;

    CloseLogFileTask(OutputStream stream, String fileName) {
        this.stream = stream;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            try {
                stream.flush();
            } finally {
                // Runs even when flush throws.
                stream.close();
            }
        } catch (Throwable ex) {
            Logging.logErrorWithDetails("Couldn't close log file " + fileName, ex);
        }
    }
}
