package feature.error;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import jutils.ErrorLog;

/**
 * Stand-in for the support server that problem reports are uploaded to, which this program
 * cannot reach: a sent report is filed in the outbox folder "reports" under the user's home
 * folder (or the folder that the system property "report.outbox" names), with its description
 * beside it.
 */
final class ReportService {
    private static final String OUTBOX_PROPERTY = "report.outbox";

    private ReportService() {
    }

    static File getOutbox() {
        String path = System.getProperty(OUTBOX_PROPERTY);
        return path != null ? new File(path) : new File(System.getProperty("user.home"), "reports");
    }

    /**
     * Files the report under the given name, or under its own file name when there is none. A
     * report whose file was discarded is sent as its description alone.
     *
     * @return whether the report was filed
     */
    static boolean send(String description, File file, String name) {
        File outbox = getOutbox();
        String target = name != null ? name : file.getName();
        try {
            Files.createDirectories(outbox.toPath());
            if (file.exists()) {
                Files.copy(file.toPath(), new File(outbox, target).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            if (description != null && !description.isEmpty()) {
                Files.write(new File(outbox, target + ".txt").toPath(), description.getBytes(StandardCharsets.UTF_8));
            }
            ErrorLog.log("Report sent: " + target);
            return true;
        } catch (IOException e) {
            ErrorLog.error("Unable to send report " + target, e);
            return false;
        }
    }

    /**
     * Drops a report that is not to be sent.
     */
    static void discard(File file) {
        if (file.exists() && !file.delete()) {
            ErrorLog.warn("Unable to delete report " + file);
        }
    }
}
