/*
 * Registry of the shared PriceSource instances, with the fixed lists and sets they belong to and
 * static methods that pick sources for a contract, an instrument or a series list. All constants
 * are built in static initialization in textual order, and the API-string map is built last from
 * ALL_SOURCES. Lookups go by id (ALL_SOURCES, then EXTRA_SOURCES), by exact API string, or by
 * long-name prefix. The list builders start from one of the fixed lists and then add or remove
 * entries by instrument type, contract features and the extended flag. Almost every method reads
 * PriceSource.disabled, and when it is true most of the filtering steps are skipped.
 */
package solleza.settings;

import solleza.xml.Query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;
import jclient.record.MarketDataUnit;
import jclient.record.OrderPanelFeatures;

import jfix.InstrumentDetails;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.ErrorLog;

public class PriceSources {

    public static final int NO_ID = -1;
    /**
     * Each constant is the one instance of its source used here; every list, set and map below
     * holds these same objects, and each is built with a null constructor argument.
     */
    public static final PriceSource SNAPSHOT = new LastSource(null);
    public static final PriceSource LINE = new OfficialSource(null);
    public static final PriceSource BAR = new AskSource(null);
    public static final PriceSource AREA = new LastYieldSource(null);
    public static final PriceSource SCATTER = new PremiumSource(null);
    public static final PriceSource STEP = new CallOpenInterestSource(null);
    public static final PriceSource ALARM = new PutOpenInterestSource(null);
    public static final PriceSource CONDITION = new PutCallVolumeSource(null);
    public static final PriceSource ACCESS = new PutCallOpenInterestSource(null);
    public static final PriceSource IMBALANCE = new ImbalanceSource(false, null);
    public static final PriceSource IMBALANCE_SCALED = new ImbalanceSource(true, null);
    public static final PriceSource HIST_VOLATILITY = new HistVolatilitySource(false, null);
    public static final PriceSource HIST_VOLATILITY_ADJ = new HistVolatilitySource(true, null);
    public static final PriceSource BID = new BidSource(false, null);
    public static final PriceSource BID_ADJ = new BidSource(true, null);
    public static final PriceSource MID_POINT = new MidpointSource(false, null);
    public static final PriceSource MID_POINT_ADJ = new MidpointSource(true, null);
    public static final PriceSource RUNTIME = new IndicativeAuctionSource(null);
    public static final PriceSource BID_ASK = new BidAskSource(null);
    public static final PriceSource CHART = new CallLastSource(null);
    public static final PriceSource COLOR = new NavBidAskSource(null);
    public static final PriceSource RENDERER = new CloseSource(null);
    public static final PriceSource SEPARATOR = new ArbitrageMeterSource(null);
    public static final PriceSource PUT_CALL = new PutLastSource(null);
    public static final PriceSource NAV_LAST = new NavLastSource(null);
    public static final PriceSource PLOT = new ImpliedVolatilitySource(false, null);
    public static final PriceSource PLOT_ADJ = new ImpliedVolatilitySource(true, null);
    public static final PriceSource DESKTOP = new OptionVolumeSource(false, null);
    public static final PriceSource DESKTOP_ADJ = new OptionVolumeSource(true, null);
    public static final PriceSource REBATE = new RebateSource(null);
    public static final PriceSource FEE = new FeeRateSource(null);
    public static final PriceSource ROUTE = new OpenSource(null);
    public static final PriceSource MOUSE = new HighSource(null);
    public static final PriceSource COLUMN = new LowSource(null);
    public static final PriceSource SERVICE = new VolumeSource(null);
    public static final PriceSource OPTION = new OptionSource(null);
    public static final PriceSource JOB = new TradeCountSource(null);
    public static final PriceSource DIALOG = new VwapSource(null);
    public static final PriceSource LIST = new AdjustedLastSource(null);
    public static final PriceSource INDEX = new IndexSource(null);
    public static final PriceSource DIRECT = new DirectSource(null);
    public static final PriceSource OUTPERFORM = new RFOutperformRatingsSource(null);
    public static final PriceSource HOLD = new RFHoldRatingsSource(null);
    public static final PriceSource HOLDING = new HoldingSource(null);
    public static final PriceSource GROUP = new GroupSource(null);
    public static final PriceSource LAYOUT = new LayoutSource(null);
    public static final PriceSource TEXT = new TextSource(null);
    public static final PriceSource EXTRA = new ExtraSource(null);
    public static final PriceSource UNIT = new DailyPnlSource(null);
    public static final PriceSource SNAPSHOT_STORE = new BidYieldSource(null);
    public static final PriceSource SERIES = new AskYieldSource(null);
    public static final PriceSource RENDERER_LIST = new AuctionLastSource(null);
    /**
     * The last price and the midpoint under the names that markers use for them.
     */
    public static final PriceSource LAST = SNAPSHOT;
    public static final PriceSource MID = MID_POINT;
    /**
     * The sources that expected price ranges are drawn for, and the source of a plain chart.
     */
    public static final PriceSource PRIMARY = LAST;
    public static final PriceSource SECONDARY = MID;
    public static final PriceSource STANDARD = SNAPSHOT;
    public static final int ID_FIRST = 26;
    public static final int ID_LAST = 55;
    public static final String API_PUT_LAST = "PutLast";
    public static final String API_CALL_LAST = "CallLast";
    public static final String API_PUT_OPEN_INTEREST = "PutOpenInterest";
    public static final String API_CALL_OPEN_INTEREST = "CallOpenInterest";
    public static final String API_OPTION_IMPLIED_VOL = "OptionImpliedVol";
    public static final String API_AUCTION_INDIC_LAST = "AuctionIndicLast";
    public static final String API_INDICATIVE_AUCTION = "Indicative_auction";
    public static final String API_AUCTION_IMBALANCE = "AuctionImbalance";
    public static final String API_IMBALANCE = "Imbalance";
    public static final String API_HIST_VOL = "HistVol";
    public static final String API_ASK = "Ask";
    public static final String API_BID = "Bid";
    public static final String API_BID_ASK = "BidAsk";
    public static final String API_MID_POINT = "MidPoint";
    public static final String API_LAST = "Last";
    public static final String API_OFFICIAL = "Official";
    public static final String API_PREM = "Prem";
    public static final String API_DAILY_PNL = "DailyPnL";
    public static final String API_FEE_RATE = "FeeRate";
    public static final String API_FEE_RATE_ALT = "Fee_Rate";
    public static final String API_REBATE_RATE = "RebateRate";
    public static final String API_REBATE_RATE_ALT = "Rebate_Rate";
    public static final String API_NAV_LAST = "NavLast";
    public static final String API_NAV_BID = "NavBid";
    public static final String API_NAV_ASK = "NavAsk";
    public static final String API_NAV_BID_ASK = "NavBidAsk";
    public static final String API_ASK_YIELD = "AskYield";
    public static final String API_BID_YIELD = "BidYield";
    public static final String API_LAST_YIELD = "LastYield";
    public static final String API_OPTION_OPEN_INTEREST = "Option_Open_Interest";
    public static final String API_OPTION_IMPLIED_VOLATILITY = "Option_Implied_Volatility";
    public static final String API_HISTORICAL_VOLATILITY = "Historical_Volatility";
    public static final String API_OPTION_VOLUME = "Option_Volume";
    private static final int MAX_ITEMS = 4;
    private static final String OPTION_VOLUME_PUT_CALL_RATIO = "Option_Volume_Put_Call_Ratio";
    private static final String PUT_CALL_RATIO = "Put_Call_Ratio";
    private static final String PUT = "Put";
    private static final String CALL = "Call";
    private static final String OPTION_OPEN_INTEREST_PUT_CALL_RATIO = "Option_Open_Interest_Put_Call_Ratio";
    private static final String ARBITRAGE_METER = "Arbitrage_Meter";

    /**
     * The main table: findById scans it first and buildApiStringMap reads only it, so a source
     * missing from it cannot be found by API string.
     */
    public static final PriceSource[] ALL_SOURCES = {
        SNAPSHOT, LINE, BAR, AREA, SCATTER, SNAPSHOT_STORE, SERIES, UNIT, RENDERER_LIST, IMBALANCE, IMBALANCE_SCALED, HIST_VOLATILITY,
        HIST_VOLATILITY_ADJ, PLOT, PLOT_ADJ, DESKTOP, DESKTOP_ADJ, PUT_CALL, NAV_LAST, BID, BID_ADJ, MID_POINT,
        MID_POINT_ADJ, RUNTIME, BID_ASK, CHART, COLOR, STEP, ALARM, CONDITION, ACCESS, SEPARATOR
    };
         /**
          * Searched by findById only after ALL_SOURCES has no match and disabled is false; none of
          * these entries is in BY_API_STRING.
          */
         private static final PriceSource[] EXTRA_SOURCES = new PriceSource[] { RENDERER, REBATE, FEE, ROUTE, MOUSE, COLUMN, SERVICE, OPTION, JOB, DIALOG, LIST, INDEX, DIRECT, OUTPERFORM, HOLD, HOLDING, GROUP, LAYOUT, TEXT, EXTRA };
         /**
          * Candidates for guessSourceConstant; because the longest matching name wins, their order
          * matters only when two long names of equal length both match, in which case the earlier
          * one is kept.
          */
         public static final PriceSource[] GUESS_CANDIDATES = new PriceSource[] { SNAPSHOT, LINE, BAR, PUT_CALL, AREA, SCATTER, SNAPSHOT_STORE, SERIES, UNIT, RENDERER_LIST, IMBALANCE, HIST_VOLATILITY, STEP, ALARM, CONDITION, ACCESS, PLOT, DESKTOP };
         /**
          * buildSourceList copies BASIC_LIST or FULL_LIST with addAll, picking FULL_LIST when the
          * instrument has extended sources, so its later removals leave these shared lists
          * untouched.
          */
         public static final List<PriceSource> BASIC_LIST = ErrorLog.asList(new PriceSource[] { SNAPSHOT, LINE, BAR, RENDERER_LIST, UNIT, PLOT, DESKTOP });
         private static final List<PriceSource> FULL_LIST = ErrorLog.asList(new PriceSource[] { SNAPSHOT, LINE, BAR, RENDERER_LIST, UNIT, PUT_CALL, MID_POINT, IMBALANCE, HIST_VOLATILITY, BID, PLOT, DESKTOP });
         /**
          * Returned as is by getSourcesFor for contracts without quotes, so callers get this
          * shared list itself.
          */
         public static final List<PriceSource> BASIC_PAIR = ErrorLog.asList(new PriceSource[] { SNAPSHOT, SCATTER });
         private static final List<PriceSource> PAIR_WITH_IMBALANCE = ErrorLog.asList(new PriceSource[] { SNAPSHOT, HIST_VOLATILITY, IMBALANCE });
         public static final Set<PriceSource> INTRADAY_SET = ErrorLog.asSet(new PriceSource[] { SNAPSHOT, LINE, BAR, PUT_CALL, NAV_LAST, HIST_VOLATILITY, IMBALANCE, IMBALANCE_SCALED, HIST_VOLATILITY_ADJ, BID_ADJ, MID_POINT_ADJ, RUNTIME, BID_ASK, CHART, COLOR, PLOT, PLOT_ADJ, DESKTOP, DESKTOP_ADJ });
         public static final List<PriceSource> CHART_LIST = ErrorLog.asList(new PriceSource[] { SNAPSHOT, LINE, BAR, COLOR });
         /**
          * Added in extended mode for instruments without extended sources, where EXTENDED_SET is
          * used otherwise.
          */
         private static final Set<PriceSource> OPTION_SET = ErrorLog.asSet(new PriceSource[] { COLOR });
         private static final Set<PriceSource> EXTENDED_SET = ErrorLog.asSet(new PriceSource[] { IMBALANCE_SCALED, HIST_VOLATILITY_ADJ, BID_ADJ, PLOT_ADJ, DESKTOP_ADJ, MID_POINT_ADJ, RUNTIME, BID_ASK, COLOR, NAV_LAST });
         public static final PriceSource[] OPTION_CHART_ARRAY = { SNAPSHOT, LINE, BAR, PUT_CALL, CONDITION, ACCESS, IMBALANCE_SCALED, BID_ADJ, MID_POINT_ADJ, RUNTIME, CHART, COLOR, PLOT_ADJ };
         public static final Set<PriceSource> ADJUSTABLE_SET = ErrorLog.asSet(new PriceSource[] { IMBALANCE, IMBALANCE_SCALED, HIST_VOLATILITY, HIST_VOLATILITY_ADJ, BID, BID_ADJ, MID_POINT, MID_POINT_ADJ, RUNTIME, BID_ASK });
         /**
          * Removed by getFilteredSources unless a preview is requested.
          */
         private static final Set<PriceSource> EXCLUDED_SET = ErrorLog.asSet(new PriceSource[] { IMBALANCE_SCALED, HIST_VOLATILITY_ADJ, BID_ADJ, MID_POINT_ADJ, RUNTIME, BID_ASK, CHART, COLOR, NAV_LAST, PLOT_ADJ, DESKTOP_ADJ });
         /**
          * Unmodifiable and shared by every getEmptySet call.
          */
         private static final Set<PriceSource> EMPTY_SET = Collections.unmodifiableSet(new HashSet<>());

         public static final Set<PriceSource> ONLY_BASE = ErrorLog.asSet(new PriceSource[] { SNAPSHOT });
         public static final Set<PriceSource> CANDIDATE_PAIR = ErrorLog.asSet(new PriceSource[] { LINE, PUT_CALL });
         /**
          * Empty until the first getReverseMap call fills it.
          */
         private static final Map<PriceSource, PriceSource> REVERSE_MAP = new HashMap();
         /**
          * Each visitor is a single shared instance applied through SeriesList.accept for every
          * call.
          */
         private static final belvalio.chart.SeriesVisitor<List<PriceSource>> LIST_FILTER = new SourceListVisitor();
         private static final belvalio.chart.SeriesVisitor<PriceSource> SINGLE_FILTER = new SourceVisitor();
         private static final belvalio.chart.SeriesVisitor<Collection<PriceSource>> COLLECTION_FILTER = new SourceCollectionVisitor();
         /**
          * Must stay below ALL_SOURCES and all source constants: static fields initialize in
          * textual order, and buildApiStringMap iterates ALL_SOURCES, which would still be null if
          * this came first.
          */
         private static final Map<String, PriceSource> BY_API_STRING = buildApiStringMap();

         /**
          * With disabled false, only AREA's id or SCATTER's id gives true, because n is set to 1;
          * any other id gives false whatever its bits. With disabled true, the low bit decides: 5
          * gives true, 4 gives false.
          */
         public static boolean isFlagSet(int flag) {
            boolean b = PriceSource.disabled;
            int n = flag;
            if (!b) {
               if (flag != AREA.getId()) {
                  if (b)
                     return (flag & 0x1) != 0;
                  if (flag != SCATTER.getId())
                     return false;
               }
               n = 1;
            }
            return (n & 0x1) != 0;
         }

         /**
          * Maps each base source to its adjusted twin, e.g. PLOT to PLOT_ADJ. With disabled false
          * it fills the map once, when it is empty, and returns an unmodifiable view; with
          * disabled true it returns the backing map as it stands, possibly empty.
          */
         public static synchronized Map<PriceSource, PriceSource> getReverseMap() {
            boolean b = PriceSource.disabled;
            Map<PriceSource, PriceSource> val = REVERSE_MAP;
            if (!b) {
               if (val.size() == 0) {
                  REVERSE_MAP.put(DESKTOP, DESKTOP_ADJ);
                  REVERSE_MAP.put(PLOT, PLOT_ADJ);
                  REVERSE_MAP.put(IMBALANCE, IMBALANCE_SCALED);
                  REVERSE_MAP.put(HIST_VOLATILITY, HIST_VOLATILITY_ADJ);
               }
               val = Collections.unmodifiableMap(REVERSE_MAP);
            }
            return val;
         }

         public static PriceSource findById(int id) {
            return findById(id, true);
         }

         /**
          * NO_ID gives null without logging. Otherwise the first ALL_SOURCES entry with the id
          * wins, then EXTRA_SOURCES. A miss returns null after ErrorLog.error when err is true or
          * ErrorLog.log when false. With disabled true the loop skips the id test and returns the
          * first ALL_SOURCES entry.
          */
         public static PriceSource findById(int id, boolean err) {
            boolean b = PriceSource.disabled;
            if (id == NO_ID)
               return null;
            PriceSource val = null;
            int index = 0;
            while (index < ALL_SOURCES.length) {
               PriceSource key = ALL_SOURCES[index];
               if (!b) {
                  if (key.getId() != id) {
                     ++index;
                     continue;
                  }
               }
               val = key;
               break;
            }
            if (b)
               return val;
            if (val == null) {
               for (PriceSource key : EXTRA_SOURCES) {
                  if (key.getId() == id) {
                     val = key;
                     break;
                  }
               }
            }
            if (val != null)
               return val;
            if (err) {
               ErrorLog.error("can't locate id [" + id + "]");
               return val;
            }
            ErrorLog.log("can't locate id [" + id + "]");
            return val;
         }

         public static PriceSource getChartSource(belvalio.chart.SeriesList seriesList) {
            return seriesList.accept(SINGLE_FILTER);
         }

         public static PriceSource getDefaultSource(MarketDataContract contract) {
            // BAR, the AskSource instance, when the contract supports quotes, otherwise SCATTER.
            return OrderPanelFeatures.supportsQuotes(contract) ? BAR : SCATTER;
         }

         public static Collection<PriceSource> getSourcesFor(MarketDataContract contract) {
            // With disabled false: no quotes gives BASIC_PAIR; quotes give INTRADAY_SET if the
            // contract allows extended sources, else CHART_LIST. With disabled true, the quote
            // check alone picks between INTRADAY_SET and CHART_LIST.
            boolean val = OrderPanelFeatures.supportsQuotes(contract);
            if (!PriceSource.disabled) {
               if (!val) {
                  return BASIC_PAIR;
               }
               val = TwsChartSettings.allowsExtendedSources(contract);
            }
            return val ? INTRADAY_SET : CHART_LIST;
         }

         public static Collection<PriceSource> getChartSources(belvalio.chart.SeriesList seriesList) {
            return seriesList.accept(COLLECTION_FILTER);
         }

         public static boolean isGapFillable(TwsGraphSettings settings) {
            return solleza.update.GapFillManager.supportsGapFill(settings.getContract(), settings.getBarPeriod());
         }

         /**
          * Returns the upper-cased long name of the candidate whose name is the longest prefix of
          * the upper-cased input, not a source or an API string. Example: candidate names "AB" and
          * "ABC" with input "abcx" give "ABC". Null input gives null, and a miss is logged and
          * gives null.
          */
         public static String guessSourceConstant(String src) {
            String toMatch = null;
            boolean b = PriceSource.disabled;
            String upper = src;
            if (!b) {
               if (src == null) {
                  return null;
               }
               upper = src.toUpperCase();
            }
            // the longest long name that starts the incoming text wins
            for (PriceSource candidate : GUESS_CANDIDATES) {
               String name = candidate.getLongName().toUpperCase();
               // With disabled true, the loop stops at the first candidate before any match is
               // tested, so the result stays null.
               if (b) {
                  break;
               }
               if (name != null && upper.startsWith(name)) {
                  if (toMatch == null || toMatch.length() < name.length()) {
                     toMatch = name;
                  }
               }
            }

            if (!b) {
               if (toMatch == null) {
                  ErrorLog.log("can't guess Source Price Constant API string from incoming data [" + src + "]");
               }
            }

            return toMatch;
         }

         /**
          * Compares titles with ==, so a source is kept only when getTitle returns the very same
          * String object as test's; equal text in a different object does not match. With disabled
          * true, only the first element is looked at.
          */
         public static List<PriceSource> filterByTitle(List<PriceSource> input, PriceSource test) {
            boolean b = PriceSource.disabled;
            List<PriceSource> result = new ArrayList();
            for (PriceSource source : input) {
               if (source.getTitle() == test.getTitle()) {
                  result.add(source);
               }
               if (b)
                  break;
            }
            return result;
         }

         /**
          * The flag passed as buildSourceList's indices argument is false for combos and otherwise
          * true when the contract's units include DEFAULT_PLOT_MIDPOINT. The result is the fresh
          * list from buildSourceList, trimmed further by contract features.
          */
         public static List<PriceSource> getAvailableSources(MarketDataContract contract, boolean extended) {
            boolean b = PriceSource.disabled;
            InstrumentDetails instr = contract.getInstrumentDetails();
            boolean val = MarketDataContract.isCombo(contract);
            if (!b) {
               if (val) {
                  val = false;
               } else {
                  val = contract.getMarketData().getUnits().contains(MarketDataUnit.DEFAULT_PLOT_MIDPOINT);
               }
            }
            List<PriceSource> existingSources = buildSourceList(instr, extended, val, contract.isFutures());
            boolean supported = OrderPanelFeatures.supportsQuotes(contract);
            if (!b) {
               if (!supported) {
                  // SCATTER takes BAR's place only when BAR was in the list, so a list without BAR
                  // gains nothing here.
                  if (existingSources.remove(BAR)) {
                     existingSources.add(SCATTER);
                  }
                  existingSources.remove(LINE);
               }

               if (!MarketDataContract.isCombo(contract)) {
                  if (!contract.getMarketData().getUnits().contains(MarketDataUnit.LAST_PRICE)) {
                     existingSources.remove(SNAPSHOT);
                  }
               }

               // Restricted contracts lose STEP, ALARM, CONDITION and ACCESS.
               if (MarketDataContract.isRestricted(contract)) {
                  existingSources.remove(STEP);
                  existingSources.remove(ALARM);
                  existingSources.remove(CONDITION);
                  existingSources.remove(ACCESS);
               }
            }

            return existingSources;
         }

         public static List<PriceSource> getSourceList(InstrumentDetails instr, boolean extended, boolean indices) {
            // Passing futures as false means the general path always drops UNIT and RENDERER_LIST.
            return buildSourceList(instr, extended, indices, false);
         }

         /**
          * Checks run in order, and the first matching case returns: bonds, then indices, then
          * quote-only instruments, then the general path. Example on the general path: a
          * non-futures instrument with extended sources, options and extended data, not extended,
          * gives FULL_LIST minus UNIT and RENDERER_LIST, ten sources from SNAPSHOT to DESKTOP.
          */
         public static List<PriceSource> buildSourceList(InstrumentDetails instr, boolean extended, boolean indices, boolean futures) {
            boolean b = PriceSource.disabled;
            List<PriceSource> result = new ArrayList();
            boolean val = TwsChartSettings.hasExtendedSources(instr);
            if (!b) {
               if (instr == InstrumentDetails.BOND) {
                  result.addAll(PAIR_WITH_IMBALANCE);
                  if (extended) {
                     result.add(IMBALANCE_SCALED);
                     result.add(HIST_VOLATILITY_ADJ);
                     result.add(CHART);
                  }
                  return result;
               }

               if (indices) {
                  result.add(LINE);
                  result.add(BAR);
                  if (val) {
                     result.add(IMBALANCE);
                     if (extended) {
                        result.add(IMBALANCE_SCALED);
                     }
                  }
                  return result;
               }

               if (InstrumentDetails.isQuoteOnly(instr)) {
                  result.add(SNAPSHOT);
                  result.add(BAR);
                  result.add(LINE);
                  return result;
               }
            }

            result.addAll(val ? FULL_LIST : BASIC_LIST);
            if (!futures && !b) {
               result.remove(UNIT);
               result.remove(RENDERER_LIST);
            }

            if (extended && !b) {
               // Adds set members in the set's iteration order after the base list.
               result.addAll(val ? EXTENDED_SET : OPTION_SET);
            }

            // Warrants gain CONDITION and ACCESS here after the extended step, and List.remove
            // later drops only one occurrence of any entry.
            if (instr == InstrumentDetails.WARRANT) {
               result.add(CONDITION);
               result.add(ACCESS);
            }
            if (!instr.hasOptions()) {
               result.remove(PUT_CALL);
            }

            if (!instr.hasExtendedData()) {
               result.remove(PLOT);
               result.remove(DESKTOP);
            }

            return result;
         }

         /**
          * Scans until a contract with an underlying is found; the result is SNAPSHOT and LINE,
          * plus BAR only when no contract has one, which includes an empty array. With disabled
          * true, the result is SNAPSHOT alone.
          */
         private static List<PriceSource> buildList(boolean isBond, MarketDataContract... contract) {
            boolean b = PriceSource.disabled;
            boolean hasUnderlying = false;
            int length = contract.length;
            int index = 0;

            while (true) {
               if (index >= length) {
                  break;
               }

               MarketDataContract element = contract[index];
               if (b) {
                  break;
               }

               if (element.hasUnderlying()) {
                  hasUnderlying = true;
                  if (!b) {
                     break;
                  }
               }
               ++index;
               if (!b) {
                  continue;
               }
               break;
            }

            List<PriceSource> result = new ArrayList();
            result.add(SNAPSHOT);
            if (!b) {
               result.add(LINE);
               if (!hasUnderlying) {
                  result.add(BAR);
               }
            }
            return result;
         }

         public static List<PriceSource> getDefaultSources(belvalio.chart.SeriesList seriesList) {
            // A null list gives the immutable empty list, so callers must not add to that result.
            if (seriesList == null) {
               return Collections.emptyList();
            }
            // Keeps SNAPSHOT and LINE, in that order, only when they appear among the non-preview
            // filtered sources; either or both may drop out.
            List<PriceSource> result = new ArrayList(2);
            result.add(SNAPSHOT);
            result.add(LINE);
            result.retainAll(getFilteredSources(seriesList, false));
            return result;
         }

         public static List<PriceSource> getFilteredSources(belvalio.chart.SeriesList seriesList, boolean preview) {
            // removeAll changes the visitor's list in place, so accept must return a mutable list,
            // and that same list is returned.
            List<PriceSource> sources = seriesList.accept(LIST_FILTER);
            if (!PriceSource.disabled)
               if (!preview)
                  sources.removeAll(EXCLUDED_SET);
            return sources;
         }

         /**
          * Exact, case-sensitive map lookup; null gives null without touching the map.
          */
         public static PriceSource findByApiString(String item) {
            if (!PriceSource.disabled)
               if (item == null)
                  return null;
            return BY_API_STRING.get(item);
         }

         private static Map<String, PriceSource> buildApiStringMap() {
            Map<String, PriceSource> result = new HashMap();

            for(PriceSource ref : ALL_SOURCES) {
               // Skips sources that are both ColumnPolicy and intraday; a later ALL_SOURCES entry
               // with the same key replaces an earlier one.
               if (!(ref instanceof ColumnPolicy) || !ref.isIntraday()) {
                  Query query = new Query();
                  ref.addToQuery(query);
                  if (query.getSource() != null) {
                     result.put(query.getSource(), ref);
                  }

                  // A fresh Query keeps the key from addToQuery from being read again as the
                  // options key when addOptionsTo writes nothing.
                  query = new Query();
                  ref.addOptionsTo(query);
                  if (query.getSource() != null) {
                     result.put(query.getSource(), ref);
                  }
               }
            }

            return result;
         }

         static List createList(boolean isContracts, MarketDataContract[] contracts) {
            // Passes straight through to buildList.
            return buildList(isContracts, contracts);
         }

         static Set getEmptySet() {
            return EMPTY_SET;
         }

}
