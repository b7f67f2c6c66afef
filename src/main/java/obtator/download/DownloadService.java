package obtator.download;

import java.net.URL;

import obtator.download.util.DownloadConfig;
import obtator.download.util.DownloadManager;
import obtator.download.util.DownloadSettings;
import obtator.jutils.Logging;

/**
 * The downloads of this run: the queue, and the manager of the code base's files when the program
 * was started with a code base (Web Start).
 */
public final class DownloadService {
    private static DownloadContext s_context;

    private DownloadService() {
    }

    private static synchronized DownloadContext context() {
        if (s_context == null) {
            DownloadContext context = new DownloadContext(null);
            DownloadContext.setSettings(context, new DownloadSettings(new DownloadConfig(null, null)));
            try {
                String codeBase = JnlpLookup.getCodeBase();
                if (codeBase != null)
                    DownloadContext.setHandler(context, new DownloadManager(new URL(codeBase)));
            } catch (Exception e) {
                Logging.logInfo("No code base to download from: " + e);
            }
            s_context = context;
        }
        return s_context;
    }

    /** The manager of the code base's files, or null without a code base. */
    public static DownloadManager getManager() {
        return DownloadContext.getHandler(context());
    }

    static DownloadSettings getQueue() {
        return DownloadContext.getSettings(context());
    }
}
