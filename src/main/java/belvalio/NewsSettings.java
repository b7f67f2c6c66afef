/*
 * Holds the user's news preferences and a per-provider record of which source capabilities are
 * checked. initialize must run after the fields are set: it fills missing values with defaults
 * and, through one-shot login listeners, loads link patterns and seeds checked sources from
 * current subscriptions. The checked map stores "1" or "0" under a key built from the provider's
 * source code and the capability code; a pair with no key follows its default. Changes to checked
 * sources go out to window layouts, and the alerts flag is reported to session property listeners.
 */
package belvalio;

import feature.calendars.content.CalendarRegion;
import feature.rss.newswire.NewsProvider;
import feature.rss.newswire.SourceCapability;
import feature.rss.newswire.NewsSources;
import feature.rss.LinkPatternCallback;
import feature.rss.LinkPatternLoader;

import java.util.Arrays;

import jclient.AppContext;

import jfix.LoginEvent;

import jutils.ArString;
import jutils.ErrorLog;
import jutils.MapOfStrings;
import jutils.Listener;

import jxmlable.DontObfuscate;

import trader.constrained.ConstrainedFrameOption;
import trader.workspace.WindowLayouts;

public class NewsSettings implements DontObfuscate {
	
	/**
	 * isSourceChecked treats only SOURCE_CHECKED_VALUE as checked; SOURCE_UNCHECKED_VALUE records
	 * an explicit uncheck.
	 */
	private static final String SOURCE_UNCHECKED_VALUE = "0";
	private static final String SOURCE_CHECKED_VALUE = "1";
	
	private ArLinkPattern m_arLinkPattern;
	private RefreshInterval m_rssRefreshInterval;
	private RSSFreshnessColors m_rssColors;
	private boolean m_reutersEnabled;
	private boolean m_useAutoLogoffAsMidnight;
	private NewsAlternationDelay m_newsAlternationDelay;
	private boolean m_showNews = true;
	private boolean m_displayNewsIndicator = true;
	private boolean m_displayPortfolioNews = true;
	private boolean m_displayMajorNews = true;
	private boolean m_highlightRecentNews = true;
	/**
	 * Boxed so that unset can be told apart from false; isRssEnabled reads null as disabled.
	 */
	private Boolean m_rssEnabled;
	private boolean m_enableForeignNews = true;
	private int m_highlightRecentNewsSeconds = 5;
	private int m_newsDetailsOpenOption = ConstrainedFrameOption.NEW_NEWS_DETAILS.id();
	private boolean m_hasPaidNewsSupport;
	private boolean m_highlightHotNews = true;
	private boolean m_hideUndisplayableNews = false;
	private boolean m_enableDJNewsAlerts = false;
	private boolean m_socialSentimentEnabled;
	private CalendarRegion m_calendarRegion;
	private ArString m_readTopNews = new ArString();
	/**
	 * Keyed by sourceKey. It starts as an empty map, so initialize seeds it from subscriptions
	 * only if it is null at that point.
	 */
	private MapOfStrings m_checkedNewsSources = new MapOfStrings();
	private boolean m_allEventsFilter;
	

	public RefreshInterval getRssRefreshInterval() {
		return m_rssRefreshInterval;
	}


	public ArLinkPattern getArLinkPattern() {
		return m_arLinkPattern;
	}


	public RSSFreshnessColors getRssColors() {
		return m_rssColors;
	}


	public boolean isReutersEnabled() {
		return m_reutersEnabled;
	}


	public NewsAlternationDelay getNewsAlternationDelay() {
		return m_newsAlternationDelay;
	}


	public boolean isShowNews() {
		return m_showNews;
	}


	public boolean isDisplayNewsIndicator() {
		return m_displayNewsIndicator;
	}


	public boolean isDisplayPortfolioNews() {
		return m_displayPortfolioNews;
	}


	public boolean isDisplayMajorNews() {
		return m_displayMajorNews;
	}


	public boolean isHighlightRecentNews() {
		return m_highlightRecentNews;
	}


	public boolean isRssEnabled() {
		// Example: if the field was never set, null gives false; after setRssEnabled(true) it
		// gives true.
		return m_rssEnabled != null && m_rssEnabled;
	}


	public boolean isEnableForeignNews() {
		return m_enableForeignNews;
	}


	public int getHighlightRecentNewsSeconds() {
		return m_highlightRecentNewsSeconds;
	}


	public int getNewsDetailsOpenOption() {
		return m_newsDetailsOpenOption;
	}


	public boolean isHighlightHotNews() {
		return m_highlightHotNews;
	}


	public boolean isHideUndisplayableNews() {
		return m_hideUndisplayableNews;
	}


	public boolean isEnableDJNewsAlerts() {
		return m_enableDJNewsAlerts;
	}


	/** Whether the news pages show the social sentiment source, where the session may see it. */
	public boolean isSocialSentimentEnabled() {
		return m_socialSentimentEnabled;
	}


	public CalendarRegion getCalendarRegion() {
		return m_calendarRegion;
	}


	public ArString getReadTopNews() {
		return m_readTopNews;
	}
	
	public MapOfStrings getCheckedNewsSources() {
		return m_checkedNewsSources;
	}


	public boolean isAllEventsFilter() {
		return m_allEventsFilter;
	}
	
	public void setRssRefreshInterval(RefreshInterval rssRefreshInterval) {
		this.m_rssRefreshInterval = rssRefreshInterval;
	}
	
	public void setNewsAlternationDelay(NewsAlternationDelay newsAlternationDelay) {
		this.m_newsAlternationDelay = newsAlternationDelay;
	}
	
	public void setShowNews(boolean showNews) {
		this.m_showNews = showNews;
	}
	
	public void setRssEnabled(boolean enabled) {
		this.m_rssEnabled = enabled;
	}
	
	public void setEnableForeignNews(boolean enableForeignNews) {
		this.m_enableForeignNews = enableForeignNews;
	}
	
	public void setDisplayNewsIndicator(boolean displayNewsIndicator) {
		this.m_displayNewsIndicator = displayNewsIndicator;
	}
	
	public void setDisplayPortfolioNews(boolean displayPortfolioNews) {
		this.m_displayPortfolioNews = displayPortfolioNews;
	}
	
	public void setDisplayMajorNews(boolean displayMajorNews) {
		this.m_displayMajorNews = displayMajorNews;
	}
	
	public void setHighlightRecentNews(boolean highlightRecentNews) {
		this.m_highlightRecentNews = highlightRecentNews;
	}
	
	public void setHighlightRecentNewsSeconds(int highlightRecentNewsSeconds) {
		this.m_highlightRecentNewsSeconds = highlightRecentNewsSeconds;
	}
	
	public void setNewsDetailsOpenOption(int newsDetailsOpenOption) {
		this.m_newsDetailsOpenOption = newsDetailsOpenOption;
	}
	
	public void setHighlightHotNews(boolean highlightHotNews) {
		this.m_highlightHotNews = highlightHotNews;
	}
	
	public void setHideUndisplayableNews(boolean hideUndisplayableNews) {
		this.m_hideUndisplayableNews = hideUndisplayableNews;
	}
	
	public void setCalendarRegion(CalendarRegion calendarRegion) {
		this.m_calendarRegion = calendarRegion;
	}
	
	public void setAllEventsFilter(boolean allEventsFilter) {
		this.m_allEventsFilter = allEventsFilter;
	}
	
	/**
	 * Protected, like getSession, so a subclass can supply the provider list and the session.
	 */
	protected NewsSources getNewsSources(){
		return getSession().getNewsManager().getSources();
	}


	public void initialize() {
		// Link patterns are fetched only when the list is created here and the session is neither
		// logged in nor offline. Otherwise the list starts empty and this method loads nothing.
		if (m_arLinkPattern == null){
			m_arLinkPattern = new ArLinkPattern();
			if (!getSession().isLoggedIn() && !ErrorLog.isOfflineMode()){
				getSession().addLoginListener(new Listener<LoginEvent>() {
					@Override
					public void onEvent(LoginEvent connected) {
						// The listener removes itself first, so the patterns load once, on the
						// first login event.
						getSession().removeLoginListener(this);
						LinkPatternLoader.getInstance().load(new LinkPatternCallback() {
							@Override
							public void onLinkPatternsLoaded(LinkPattern[] links) {
								// Appends the loaded patterns to this instance's list rather than
								// replacing it.
								arLinkPatternOf(NewsSettings.this).addAll(Arrays.asList(links));
							}
						});
					}
				});		
			}
		}
		if (m_rssRefreshInterval == null){
			m_rssRefreshInterval = RefreshInterval.RSS_DEFAULT_INTERVAL;
		}
		RSSFreshnessColors rssColors = m_rssColors;
		if(rssColors == null){
			rssColors = m_rssColors = new RSSFreshnessColors();
		}
		// Defaults are applied on every call, including to a colors object that already existed.
		rssColors.initDefaults();
		if (m_newsAlternationDelay == null){
			m_newsAlternationDelay = NewsAlternationDelay.ALTERNATION_DELAY_DEFAULT;
		}
		if (m_readTopNews == null){
			m_readTopNews = new ArString();
		}
		// Sources are synced with the subscriptions only when no checked sources were stored
		if (m_checkedNewsSources == null) {
			m_checkedNewsSources = new MapOfStrings();
			// The sync waits for the next login event and runs once, because the listener removes
			// itself. Unlike the link-pattern load, it is registered even when already logged in.
			getSession().addLoginListener(new Listener<LoginEvent>() {
				@Override
				public void onEvent(LoginEvent c) {
					getSession().removeLoginListener(this);
					syncSources(NewsSettings.this);
				}
			});
		}
	}	
	
	protected AppContext getSession(){
		return AppContext.instance();
	}
	
	public void setEnableDJNewsAlerts(boolean enableDJAlerts) {
		boolean wasEnabled = this.m_enableDJNewsAlerts;
		this.m_enableDJNewsAlerts = enableDJAlerts;
		// Listeners get both the old and new values under the "DJ_ALERT_STATE" property name, so
		// they can react to the transition.
		getSession().getPropertyChanges().firePropertyChange("DJ_ALERT_STATE", wasEnabled, this.m_enableDJNewsAlerts);
	}
	
	/**
	 * For each of the news, market-signal and social-sentiment capabilities, every subscribed
	 * provider is marked checked. Unsubscribed providers are left as they were and are never set
	 * to unchecked. Each mark also triggers a window-layout update.
	 */
	private void subscribeToSources() {
		for (NewsProvider kickstarter : getNewsSources().withCapability(SourceCapability.NEWS)) {
			if (kickstarter.isSubscribed()) {
				setSourceChecked(kickstarter, SourceCapability.NEWS, true);
			}
		}
		
		for (NewsProvider kickstarter : getNewsSources().withCapability(SourceCapability.MARKET_SIGNALS)) {
			if (kickstarter.isSubscribed()) {
				setSourceChecked(kickstarter, SourceCapability.MARKET_SIGNALS, true);
			}
		}
		
		for (NewsProvider kickstarter : getNewsSources().withCapability(SourceCapability.SOCIAL_SENTIMENT)) {
			if (kickstarter.isSubscribed()) {
				setSourceChecked(kickstarter, SourceCapability.SOCIAL_SENTIMENT, true);
			}
		}
		
	}


	public boolean isSourceChecked(NewsProvider kickstarter, SourceCapability source) {
		String v = m_checkedNewsSources.get(sourceKey(kickstarter, source));
		// Only the exact value "1" counts; a stored "0" means the pair was explicitly unchecked.
		return ErrorLog.equal(SOURCE_CHECKED_VALUE, v);
	}


	public boolean isAnySourceChecked(NewsProvider kickstarter, SourceCapability[] sources) {
		// A null or empty list falls back to the news capability alone. Example: for
		// {MARKET_SIGNALS, SOCIAL_SENTIMENT}, the result is true if either pair is stored as "1".
		if (sources == null || sources.length == 0) return isSourceChecked(kickstarter, SourceCapability.NEWS);
		for (SourceCapability source : sources) {
			if (isSourceChecked(kickstarter, source)) return true;
		}
		return false;
	}


	public boolean isSourceDefault(NewsProvider kickstarter, SourceCapability source) {
		// True while the map is empty, or when this provider-capability pair has no entry,
		// whatever the other pairs hold. A pair stored as "0" is not default.
		return m_checkedNewsSources.isEmpty() || !m_checkedNewsSources.containsKey(sourceKey(kickstarter, source));
	}


	public void setSourceChecked(NewsProvider kickstarter, SourceCapability source, boolean checked) {
		String key = sourceKey(kickstarter, source);
		// Overwrites any earlier value under the same key, so repeated calls leave a single entry.
		m_checkedNewsSources.put(key, checked ? SOURCE_CHECKED_VALUE : SOURCE_UNCHECKED_VALUE);
		WindowLayouts.updateNewswireSubscriptions(kickstarter, source);
	}


	public void resetSource(NewsProvider kickstarter, SourceCapability source) {
		String key = sourceKey(kickstarter, source);
		// Removing the key, rather than storing "0", returns the pair to the default state that
		// isSourceDefault reports.
		m_checkedNewsSources.remove(key);
		WindowLayouts.updateNewswireSubscriptions(kickstarter, source);
	}


	private static String sourceKey(NewsProvider kickstarter, SourceCapability source) {
		// Combines the provider's source code with the capability code, so one provider has a
		// separate entry for each capability.
		return ErrorLog.join(new String[]{kickstarter.sourceCode(), source.code()});
	}

	/**
	 * Static access to the pattern list, used by the link-pattern callback inside initialize.
	 */
	static ArLinkPattern arLinkPatternOf(NewsSettings settings) {
		return settings.m_arLinkPattern;
	}

	/**
	 * Static entry to subscribeToSources, called by the one-shot login listener that initialize
	 * registers.
	 */
	static void syncSources(NewsSettings settings) {
		settings.subscribeToSources();
	}
	
}
