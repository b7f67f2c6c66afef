package obtator.download.util;

import java.io.File;
import java.net.URL;

/**
 * A file that is downloaded from the code base into the local cache.
 */
public interface DownloadItem {
    /** The size on the server in bytes, or -1 when it is not known. */
    long getRemoteSize();

    URL getRemoteUrl();

    File getLocalFile();
}
