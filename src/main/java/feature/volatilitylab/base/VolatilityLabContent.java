/*
 * Base for a Volatility Lab view's content, tying the view to the quote it shows and to the
 * optional settings it supports. Subclasses opt into settings by implementing holder interfaces.
 * The getters here cast to those interfaces and return null when one is absent, and setExpiry,
 * addQuoteElements and mergeSettings make the same checks. Exchange selection is the one setting
 * stored here, and it is offered only while the content is not standalone. The current quote is
 * the first quote element, and getLastTradingDay derives a date from that quote's trading
 * schedule.
 */
package feature.volatilitylab.base;

import feature.schedule.ScheduleDay;
import feature.schedule.TradingSchedule;
import feature.volatilitylab.ui.ShowVolatilityLabAction;

import solleza.settings.TimePeriod;

import java.util.Calendar;
import java.util.List;

import jclient.MarketDataContract;

import jfix.Expiry;

import belvalio.ContentCopySettings;

import veldaren.wintab.WintabECContextContent;

import jutils.ErrorLog;
import jutils.LocalCalendar;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;
import trader.tab.TemplateCache;

/**
 * Base content of a Volatility Lab view and the settings it supports.
 */
public abstract class VolatilityLabContent<F extends AbstractVolatilityLabPanel> extends WintabECContextContent {

  /**
   * Kept even for standalone content, where the exchange getters hide it by returning null.
   * validate recreates it if it is null.
   */
  private ExchangeSelectionSetting m_exchangeSelectionSetting = new ExchangeSelectionSetting();
  private boolean m_standalone;

  public final StrikeSelectionSetting getStrikeSelectionSetting() {
    // Null when the subclass lacks the holder interface, so callers must check before using the
    // result.
    if (this instanceof StrikeSelectionHolder) {
      return ((StrikeSelectionHolder) this).getStrikeSelection();
    }
    return null;
  }

  public final OptionExpiresSetting getOptionExpiresSetting() {
    if (this instanceof OptionExpiresHolder) {
      return ((OptionExpiresHolder) this).getOptionExpires();
    }
    return null;
  }

  public final SoloExpirySetting getSoloExpirySetting() {
    if (this instanceof SoloExpiryHolder) {
      return ((SoloExpiryHolder) this).getSoloExpiry();
    }
    return null;
  }

  public final ExchangeSelectionSetting getExchangeSelectionSetting() {
    if (hasExchangeSelection()) {
      return m_exchangeSelectionSetting;
    }
    return null;
  }

  public final String getExchangeSelectionName() {
    if (hasExchangeSelection()) {
      return m_exchangeSelectionSetting.getExchange();
    }
    return null;
  }

  /**
   * Standalone content has no exchange selection, so both exchange getters then return null.
   */
  public boolean hasExchangeSelection() {
    return !m_standalone;
  }

  public abstract F getFacade();

  public boolean isStandalone() {
    return m_standalone;
  }

  public void setStandalone(boolean value) {
    m_standalone = value;
  }

  public abstract VolatilityPeriodPanel createPanel(F facade);

  @Override public void applyTemplate(int dim, TemplateCache tc) {
    // When the lab is not shown, the content closes itself instead of taking the template.
    if (isVolatilityLabShown()) {
      getTab().applyTemplate(tc, this);
    } else {
      setClosed(true);
    }
  }

  protected boolean isVolatilityLabShown() {
    return ShowVolatilityLabAction.isActive();
  }

  /**
   * Returns whether the quote list changed. A real contract that differs from the current one
   * replaces the list with a single element. A null contract clears a non-null list, and when the
   * list is already null nothing changes.
   */
  public boolean updateQuote(MarketDataContract quote) {
    if (!MarketDataContract.isNullContract(quote)) {
      // An equal but distinct contract object still counts as a change and rebuilds the list.
      if (getCurrentQuote() != quote) {// reference comparison
        ArQuoteElements onlyQuoteList = new ArQuoteElements();
        onlyQuoteList.add(QuoteElement.create(quote));
        setQuoteElements(onlyQuoteList);
        return true;
      }
      return false;
    }
    if (getQuoteElements() != null) {
      setQuoteElements((ArQuoteElements) null);
      return true;
    }
    return false;
  }

  public MarketDataContract getCurrentQuote() {
    // An absent list and an empty list both give the null contract, so the result is never null.
    ArQuoteElements quoteList = getQuoteElements();
    if (null != quoteList) {
      if (!quoteList.isEmpty()) {
        return quoteList.get(0).getContract();
      }
      return MarketDataContract.NULL_CONTRACT;
    }
    return MarketDataContract.NULL_CONTRACT;
  }

  @Override public final boolean isDetachable() {
    return false;
  }

  @Override public void cleanup() {
  }

  @Override public void validate() {
    // Recreated when null so that it can be validated before the superclass validates.
    if (null == m_exchangeSelectionSetting) {
      m_exchangeSelectionSetting = new ExchangeSelectionSetting();
    }
    m_exchangeSelectionSetting.validate();
    super.validate();
  }

  @Override public ContentCopySettings getCopySettings() {
    return ContentCopySettings.DO_NOT_COPY;
  }

  /**
   * Applies the expiry to the multi and solo expiry settings that this content has.
   *
   * @return whether any expiry setting was set
   */
  protected final boolean setExpiry(Expiry expiry) {
    // When the content has both settings, both get the expiry. The result is true if at least one
    // of them did, and false for content with neither.
    boolean hasExpiry = false;
    OptionExpiresSetting multi = getOptionExpiresSetting();
    if (null != multi) {
      multi.setExpiry(expiry);
      hasExpiry = true;
    }
    SoloExpirySetting solo = getSoloExpirySetting();
    if (null != solo) {
      solo.setExpiry(expiry);
      hasExpiry = true;
    }
    return hasExpiry;
  }

  protected final boolean addQuoteElements(List<MarketDataContract> contractList) {
    // Only multi-contract content takes the list, as its contract selection. Other content ignores
    // it and returns false.
    if (this instanceof MultiContractContent) {
      MultiContractContent multiContractContent = (MultiContractContent) this;
      multiContractContent.getContractSelection().setContracts(contractList);
      return true;
    }
    return false;
  }

  /**
   * Copies each setting that both contents support from other into this one, and returns true if
   * any of them changed. Name and time period are copied when ErrorLog.isEqual finds them
   * different, and the other settings use their own update methods. The solo expiry step assigns
   * rather than ors, so it must stay the first step. For example, two standalone contents skip the
   * exchange step, because neither has a selection.
   */
  public final boolean mergeSettings(VolatilityLabContent other) {
    boolean updated = false;
    SoloExpirySetting mine = getSoloExpirySetting();
    SoloExpirySetting theirs = other.getSoloExpirySetting();
    if (null != mine) {
      if (null != theirs) {
        updated = mine.updateSelectionFrom(theirs);
      }
    }
    if (this instanceof SettingNameHolder && other instanceof SettingNameHolder) {
      String name = ((SettingNameHolder) this).getName();
      String otherName = ((SettingNameHolder) other).getName();
      if (!ErrorLog.isEqual(name, otherName)) {
        ((SettingNameHolder) this).setName(otherName);
        updated = true;
      }
    }
    if (this instanceof TimePeriodHolder && other instanceof TimePeriodHolder) {
      TimePeriod timePeriod = ((TimePeriodHolder) this).getTimePeriod();
      TimePeriod otherTimePeriod = ((TimePeriodHolder) other).getTimePeriod();
      if (!ErrorLog.isEqual((Object) timePeriod, (Object) otherTimePeriod)) {
        ((TimePeriodHolder) this).setTimePeriod(otherTimePeriod);
        updated = true;
      }
    }
    if (this instanceof HistVolSelectionHolder && other instanceof HistVolSelectionHolder) {
      updated |= ((HistVolSelectionHolder) this).getHistVolSelectionList().updateSelectionFrom(((HistVolSelectionHolder) other).getHistVolSelectionList());
    }
    if (this instanceof MultiContractContent && other instanceof MultiContractContent) {
      updated |= ((MultiContractContent) this).getContractSelection().updateFrom(((MultiContractContent) other).getContractSelection());
    }
    if (this instanceof CustomDaysSource && other instanceof CustomDaysSource) {
      updated |= ((CustomDaysSource) this).getCustomDays().updateFrom(((CustomDaysSource) other).getCustomDays());
    }
    if (this instanceof OptionExpiresHolder && other instanceof OptionExpiresHolder) {
      updated |= ((OptionExpiresHolder) this).getOptionExpires().updateSelectionFrom(((OptionExpiresHolder) other).getOptionExpires());
    }
    if (this instanceof StrikeSelectionHolder && other instanceof StrikeSelectionHolder) {
      StrikeSelectionHolder myHolder = (StrikeSelectionHolder) this;
      StrikeSelectionHolder theirHolder = (StrikeSelectionHolder) other;
      updated |= myHolder.getStrikeSelection().updateSelectionFrom(theirHolder.getStrikeSelection());
    }
    if (this instanceof SelectableItem && other instanceof SelectableItem) {
      updated |= ((SelectableItem) this).updateSelectionFrom((SelectableItem) other);
    }
    if (hasExchangeSelection() && other.hasExchangeSelection()) {
      updated |= getExchangeSelectionSetting().updateSelectionFrom(other.getExchangeSelectionSetting());
    }
    return updated;
  }

  public final TabHolder getTab() {
    // Looked up through the window context on every call, not cached.
    return getWindowContext().getFeatureMgr().getVolatilityLabTab();
  }

  /**
   * The most recent open day of the current quote's schedule; without one, the calendar date, shifted back
   * by two days for value 1 and by one day for value 7.
   */
  public String getLastTradingDay() {
    MarketDataContract quote = getCurrentQuote();
    LocalCalendar calendar = LocalCalendar.now();
    if (!MarketDataContract.isNullContract(quote)) {
      TradingSchedule schedule = getWindowContext().getServices().getScheduleMgr().getSchedule(quote);
      if (schedule != null && !schedule.isEmpty()) {
        ScheduleDay currentDay = schedule.getCurrentDay();
        // An open current day is returned at once. Otherwise the days are scanned from the last
        // entry backward, so the latest open day is found first.
        if (currentDay.isOpen()) {
          return currentDay.getDate();
        }
        List days = schedule.getDays(false, true);
        for (int i = days.size() - 1; i >= 0; i--) {
          ScheduleDay day = (ScheduleDay) days.get(i);
          if (day.isOpen()) {
            return day.getDate();
          }
        }
      }
    }
    // Reached with a null quote, no or an empty schedule, or no open day. A weekend date moves
    // back to Friday, for example Sunday minus two days.
    switch (calendar.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.SUNDAY:
        calendar.shift(-2);
        break;
      case Calendar.SATURDAY:
        calendar.shift(-1);
        break;
      default:
        break;
    }
    return calendar.format();
  }

}
