/*
 * Log messages for the news middle tier, each written at most once per run. The first call marks
 * the constant as logged even when NewsMTService.active suppresses output, so a message skipped
 * then is never written later.
 */
package feature.mt;

import jutils.ErrorLog;

public enum NewsMTLog
{
    NEWS_HMDS_FEATURE("Using NewsHMDS middle tier not allowed by feature"),
    NO_HMDS_ROUTE("No suitable routing for NewsHMDS"),
    CONNECTED_TO_HMDS_ROUTE("Connected to NewsHMDS route"),
    CONNECTION_TO_HMDS_FAILED("Connection failed for NewsHMDS route"),
    USING_HMDS_NEWS("Using news-hmds middle tier for command "),
    CANCEL_NEWS_HMDS("Canceling request in NewsHMDS middle tier, request id "),
    WAITING_FOR_HMDS("NewsHMDS is waiting for routing service manager updates"),
        
    USING_HTTPS_NEWS("Using https middle tier command = ");

    private final String m_log;
    
    private boolean m_logged;

    NewsMTLog(String log)
    {
        m_log = log;
    }

    /**
     * The value is appended directly, so texts ending in a space or "= ", such as
     * USING_HTTPS_NEWS, read as message followed by value.
     */
    public void log(String val)
    {
        if (!NewsMTService.active) {
            if (m_logged) {
                return;
            }
            ErrorLog.logInfo(m_log + val);
        }
        // Set on every path, so any later call returns without logging.
        m_logged = true;
    }
    
    public void log()
    {
        if (!NewsMTService.active) {
            if (m_logged) {
                return;
            }
            ErrorLog.logInfo(m_log);
        }
        m_logged = true;
    }
}
