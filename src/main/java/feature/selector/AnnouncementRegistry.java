/*
 * Collects versioned announcement texts and, on a refresh while the session is connected, posts
 * the relevant ones as messages on a request queue. Every registration goes through
 * registerInternal, which drops duplicates, anything arriving after a refresh has begun, and
 * versions above the registry's version. refreshAnnouncements compares that version with the
 * recorded upgrade history, records an upgrade when it is newer, and shows either first-run
 * announcements or those newer than the previous version. In dev mode the registry version can be
 * overridden from an ini setting.
 */
package feature.selector;

import java.awt.event.ActionListener;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import feature.messages.MessageCategory;

import jclient.AppContext;

import belvalio.IniFile;
import belvalio.UpgradeHistory;

import jutils.ErrorLog;
import jutils.HtmlUtils;
import jutils.RequestProcessor;

import trader.common.tag.TimeTagLabels;

public class AnnouncementRegistry {

    private static final int LINE_WIDTH = 90;
    
    public static final int VERSION_0 = 0;
    public static final int VERSION_1 = 1;
    public static final int VERSION_2 = 2;
    public static final int VERSION_3 = 3;
    public static final int VERSION_4 = 4;
    public static final int VERSION_5 = 5;
    public static final int VERSION_6 = 6;
    public static final int VERSION_7 = 7;
    public static final int VERSION_8 = 8;
    public static final int VERSION_9 = 9;
    
    private static final int DEFAULT_VERSION = VERSION_9;
    private static final String INI_SECTION = "logon";
    private static final String INI_VERSION_KEY = "qa_api_announcement_ver";
    
    /**
     * Insertion order decides display order, and duplicates are found through Announcement
     * equality.
     */
    private final Set<Announcement> announcements = new LinkedHashSet<Announcement>();
    private int version = DEFAULT_VERSION;
    /**
     * Set by refreshAnnouncements; from then on registerInternal refuses new announcements.
     */
    private boolean upgrading;
    private boolean versionLoaded;

    private final RequestProcessor messageQueue = new RequestProcessor(false);
    /**
     * True while the next shown announcement must be preceded by the header message.
     */
    private boolean headerPending = true;

    private UpgradeHistory getUpgradeHistory() {
    	return AppContext.get().getSettings().getUpgradeHistory();
    }

    public void registerAnnouncement(Announcement announcement) {
    	if (announcement == null) {
            ErrorLog.warning("Can not register null annoucement");
            return;
    	}
    	// Version 0 is passed, so the version check cannot reject a prebuilt announcement unless
    	// the registry version is negative.
    	registerInternal(announcement, null,0,false,null);
    }

    public void registerText(String text, int version, boolean showOnFirstRun) {
    	registerInternal(null, text, version, showOnFirstRun,null);
    }
    
    public void registerWithActions(String text, int version, boolean showOnFirstRun, Map<String,ActionListener> actions) {
    	registerInternal(null, text, version, showOnFirstRun,actions);
    }
    
    public void registerInternal(Announcement announcement, String text, int version, boolean showOnFirstRun, Map<String,ActionListener> actions) {
        loadVersionSetting();
        if (announcement == null) {
            announcement = new Announcement(text, version, showOnFirstRun, actions);
        }

        if (announcements.contains(announcement)) {
            ErrorLog.error("announcement already registered: " + announcement);
            return;
        }

        if (upgrading) {
            ErrorLog.warning("Too late to register new announcement. It can be the result of loading settings for old version. Announcement: "
                    + text);
            return;
        }

        // The parameter is compared with the field: with the default registry version 9, version
        // 10 is rejected and 9 accepted.
        if (version > this.version) {
            ErrorLog.warning("Cannot register API announcement with invalid version: " + text);
            return;
        }

        announcements.add(announcement);
    }

    public void clearAnnouncements() {
        announcements.clear();
    }

    public void refreshAnnouncements() {
        if (!AppContext.get().getSession().isConnected()) {
            return;
        }

        loadVersionSetting();
        
        this.upgrading = true;

        // no previous version recorded yet
        boolean firstRun = false;
        boolean upgraded = false;
        // Example: previous 0, current 0, registry 9 is a first run and current becomes 9, so no
        // upgrade follows; previous 0, current 5 is also a first run, but then 9 > 5 counts as an
        // upgrade.
        if (getUpgradeHistory().getPreviousVersion() == 0 && version != 1
                && getUpgradeHistory().getCurrentVersion() != 1) {
            firstRun = true;
            if (getUpgradeHistory().getCurrentVersion() == 0) {
            	getUpgradeHistory().setCurrentVersion(version);
            }
        }
        
        if ( version > getUpgradeHistory().getCurrentVersion() ) {
            upgraded = true;
            // Re-enables the category so an upgrade shows its announcements even if they had been
            // turned off.
            MessageCategory.API_ANNOUNCEMENT.setEnabled(true);
            getUpgradeHistory().setPreviousVersion(getUpgradeHistory().getCurrentVersion());
           	getUpgradeHistory().setCurrentVersion(version);
        }

        if (shouldShowAnnouncements()) {
            for (Announcement announcement : announcements) {
                // A first run without an upgrade shows only first-run announcements; otherwise
                // each one newer than the previous version is shown, e.g. previous 5 shows
                // versions 6 to 9.
                if (firstRun && !upgraded) {
                    if (announcement.isShownOnFirstRun()) {
                        showAnnouncement(announcement);
                    }
                    continue;
                }

                if (announcement.getVersion() > getUpgradeHistory().getPreviousVersion()) {
                    showAnnouncement(announcement);
                }
            }
        }

        // Resets so the header precedes the first announcement of the next batch.
        headerPending = true;
    }

    private void loadVersionSetting() {
        // The ini value is read at most once, and only in dev mode.
        if (!versionLoaded && ErrorLog.isDevMode()) {
            versionLoaded = true;
            String value = IniFile.getValue(INI_SECTION, INI_VERSION_KEY, null);
            if (ErrorLog.isNotEmpty(value)) {
                try {
                    version = Integer.parseInt(value);
                } catch (Exception e) {
                    // On an unparsable value the registry keeps its current version.
                    ErrorLog.log("Cannot parse qa_api_announcement_ver from jts.ini");
                }
            }
        }
    }

    private boolean shouldShowAnnouncements() {
        return MessageCategory.API_ANNOUNCEMENT.isEnabled() && !announcements.isEmpty();
    }

    public void showAnnouncement(Announcement announcement) {
        AnnouncementMessage output;

        if (headerPending) {
            output = new AnnouncementMessage(this, HtmlUtils.toHtml(TimeTagLabels.API_ANNOUNCEMENTS_HEADER.getText(), null),
            		1,  TimeTagLabels.API_ANNOUNCEMENTS_TITLE.getText(),MessageCategory.API_ANNOUNCEMENT,null);   
            messageQueue.post(output);
            headerPending = false;
        }

        // The announcement's text gets a "- " prefix and goes through ErrorLog.wrap with <br> and
        // width 90 before HTML conversion; its actions travel with the message.
        output = new AnnouncementMessage(this, HtmlUtils.toHtml(ErrorLog.wrap("- " + announcement, "<br>", LINE_WIDTH),null),
        								1,TimeTagLabels.API_ANNOUNCEMENTS_TITLE.getText(),MessageCategory.API_ANNOUNCEMENT,announcement.getActions());
        messageQueue.post(output);
    }

}
