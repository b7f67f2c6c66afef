package obtator.download;

import java.io.File;

/**
 * The local cache of downloaded files. Each code base has a folder of its own, named after the
 * code base's host.
 */
final class DownloadCache {
    /** Guard flag of the cache code; the normal checks run while it is false. */
    static boolean skipChecks;

    private DownloadCache() {
    }

    /** The code base that the cached file came from: the name of its folder. */
    static String getCodeBase(File file) {
        File dir = file.getAbsoluteFile().getParentFile();
        return dir == null ? "" : dir.getName();
    }
}
