/*
 * Holds the stored state of a Volatility Lab tab: a custom quote element list, recently used and
 * regular visible time periods, the auto-refresh flag, skew chart defaults per skew mode, and
 * strike and exchange caches. Most of these fields start null. initialize first lets the
 * superclass initialize from the settings, then creates each field that is still null and
 * validates the quote elements. The font is the shared Volatility Lab font type, made bigger. The
 * overrides give no config name, a disabled state, and no button or hotkey manager.
 */
package feature.volatilitylab.base;

import feature.font.FontType;
import feature.volatilitylab.skew.ChartType;
import feature.volatilitylab.skew.OptionSkewMode;

import solleza.settings.TimePeriodData;
import solleza.settings.TimePeriodDataArray;
import solleza.settings.TimePeriodStyle;
import solleza.settings.TimePeriods;

import java.awt.Font;

import jclient.AppContext;

import cybezo.settings.RecentlyUsedTimePeriods;

import pelbetec.HotkeyMgr;

import belvalio.Settings;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.ConfigDefaults;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * Stored settings of a Volatility Lab tab: quote elements, visible time periods, skew chart defaults and
 * strike/exchange caches.
 */
public class VolatilityLabConfig extends TraderConfig {

  public static final FontType volatilityLabFont = FontType.VOLATILITY_LAB;
  /**
   * Created up front, but initialize still replaces it if it is null and validates it on every
   * call.
   */
  private ArQuoteElements m_customQuoteElement1 = new ArQuoteElements();

  /**
   * Both time period fields stay null until initialize fills in whichever is missing.
   */
  private RecentlyUsedTimePeriods m_recentTimePeriods;
  private TimePeriodDataArray m_regularVisibleTimePeriod;

  /** The views follow the market while it is on. */
  private boolean m_autoRefresh = true;

  /**
   * Keyed by skew mode. initialize seeds three entries only when the whole map is missing.
   */
  private SkewChartDefaultsMap m_skewChartDefaults;
  private StrikeCacheMap m_strikeCacheMap;
  private ExchangeCacheMap m_exchangeCacheMap;

  public VolatilityLabConfig() {
    super(ConfigDefaults.VOLATILITY_LAB);
  }

  public ArQuoteElements getCustomQuoteElements() {
    return m_customQuoteElement1;
  }

  public RecentlyUsedTimePeriods getRecentTimePeriods() {
    return m_recentTimePeriods;
  }

  public TimePeriodDataArray getRegularVisibleTimePeriods() {
    return m_regularVisibleTimePeriod;
  }

  public void setRegularVisibleTimePeriods(TimePeriodDataArray data) {
    m_regularVisibleTimePeriod = data;
  }

  public boolean isAutoRefresh() {
    return m_autoRefresh;
  }

  public SkewChartDefaultsMap getSkewChartDefaults() {
    return m_skewChartDefaults;
  }

  public StrikeCacheMap getStrikeCacheMap() {
    return m_strikeCacheMap;
  }

  public ExchangeCacheMap getExchangeCacheMap() {
    return m_exchangeCacheMap;
  }

  @Override public void initialize(AppContext appContext, Settings settings) {
    // Runs before the null checks below, so they only fill in what is still null after the
    // superclass work.
    super.initialize(appContext, settings);

    // fill in whatever the loaded settings did not contain
    if (null == m_customQuoteElement1) {
      m_customQuoteElement1 = new ArQuoteElements();
    }

    // Validated on each initialize, whether the list was kept or newly created.
    m_customQuoteElement1.validate();

    if (null == m_recentTimePeriods) {
      m_recentTimePeriods = new RecentlyUsedTimePeriods();
    }
    if (null == m_regularVisibleTimePeriod) {
      m_regularVisibleTimePeriod = createDefaultTimePeriods();
    }
    // A stored map that lacks one mode is left as it is. Multi-expiry and time-lapse start on the
    // strike chart, and comparison starts on moneyness.
    if (null == m_skewChartDefaults) {
      m_skewChartDefaults = new SkewChartDefaultsMap();

      SkewChartDefaults defaults = new SkewChartDefaults();
      defaults.setChartType(ChartType.STRIKE);
      m_skewChartDefaults.put(OptionSkewMode.MULTIEXPIRY, defaults);

      // Each mode gets a new object, so changing one mode's defaults leaves the others unchanged.
      defaults = new SkewChartDefaults();
      defaults.setChartType(ChartType.STRIKE);
      m_skewChartDefaults.put(OptionSkewMode.TIMELAPSE, defaults);

      defaults = new SkewChartDefaults();
      defaults.setChartType(ChartType.MONEYNESS);
      m_skewChartDefaults.put(OptionSkewMode.COMPARISON, defaults);
    }
    if (null == m_strikeCacheMap) {
      m_strikeCacheMap = new StrikeCacheMap();
    }
    if (null == m_exchangeCacheMap) {
      m_exchangeCacheMap = new ExchangeCacheMap();
    }
  }

  /**
   * Five entries, one for each default period, and each passes false as its last argument. Each
   * entry gets its own copy of the default style, so editing one period's style does not change
   * the others.
   */
  private static TimePeriodDataArray createDefaultTimePeriods() {
    TimePeriodDataArray periods = new TimePeriodDataArray();
    periods.add(new TimePeriodData(TimePeriods.FIRST_DEFAULT, TimePeriodStyle.DEFAULT.copy(), false));
    periods.add(new TimePeriodData(TimePeriods.SECOND_DEFAULT, TimePeriodStyle.DEFAULT.copy(), false));
    periods.add(new TimePeriodData(TimePeriods.THIRD_DEFAULT, TimePeriodStyle.DEFAULT.copy(), false));
    periods.add(new TimePeriodData(TimePeriods.FOURTH_DEFAULT, TimePeriodStyle.DEFAULT.copy(), false));
    periods.add(new TimePeriodData(TimePeriods.FIFTH_DEFAULT, TimePeriodStyle.DEFAULT.copy(), false));
    return periods;
  }

  public Font getVolatilityLabFont() {
    // Uses only the shared static font type and none of this instance's fields.
    return VolatilityLabConfig.volatilityLabFont.biggerFont();
  }

  @Override public String getConfigName() {
    return null;
  }

  @Override public boolean isEnabled() {
    return false;
  }

  @Override protected ButtonsMgr createButtonsMgr() {
    return null;
  }

  @Override protected HotkeyMgr createHotkeyMgr() {
    return null;
  }

}
