/*
 * Pairs a download manager with its settings; callers read and write both through static accessors
 * that take the context, and both stay null until set. The filter passed to the constructor is not
 * kept.
 */
package obtator.download;

import obtator.download.util.DownloadManager;
import obtator.download.util.DownloadSettings;

class DownloadContext {
    private DownloadSettings settings;
    private DownloadManager handler;

    private DownloadContext() {
    }

    DownloadContext(CodeBaseFileFilter filter) {
        this();
    }
    
    static DownloadManager getHandler(DownloadContext context) {
        return context.handler;
    }

    static DownloadSettings getSettings(DownloadContext context) {
        return context.settings;
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression.
     */
    static DownloadManager setHandler(DownloadContext context, DownloadManager instance) {
        return context.handler = instance;
    }

    static DownloadSettings setSettings(DownloadContext context, DownloadSettings instance) {
        return context.settings = instance;
    }
}
