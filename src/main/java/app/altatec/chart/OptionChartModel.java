package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.jolt.ref.IVFitCurve;
import com.ib.jolt.ref.IvCurveFit;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.ref.StrikeRange;
import com.ib.jolt.util.Enums;
import com.ib.jolt.util.IndexedMap;
import com.ib.jolt.util.Maps;
import com.ib.jolt.util.Sets;
import com.ib.nia.model.data.ModelVolatility;

import ia.altatec.ImportedFit;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jclient.MarketDataContract;

import jfix.OptionRight;

import jutils.ErrorLog;

/**
 * Model for one option chart display.
 */
class OptionChartModel {
  /**
   * Number of steps addStrikeSamples uses across a fit's strike range. For example, strikes 80.5
   * to 121.2 give whole bounds 80 and 122 and an increment of 42 / 20 = 2, so 80, 82, ..., 122 are
   * sampled.
   */
  private static final int SEGMENTS = 20;

  private final String key;
  private final Map<ModelVolatility.VolCurveType, IndexedMap<Double, Double>> pointsByType;
  private final Map<ModelVolatility.VolCurveType, IVFitCurve> fitsByType;
  private final Map<OptionRight, IndexedMap<Double, IntervalData>> intervalsByRight;
  private final Map<OptionRight, IndexedMap<Double, IntervalData>> shadowIntervalsByRight;

  private final Map<String, IVFitCurve> fitsByName;
  private final Map<String, IndexedMap<Double, Double>> pointsByName;

  private MarketDataContract source;

  /**
   * Returns the model key.
   */
  public String getKey() {
    return key;
  }

  /**
   * Returns the source underlying for this model.
   */
  public MarketDataContract getSource() {
    return source;
  }

  /**
   * Sets the source underlying for this model.
   */
  public void setSource(MarketDataContract source) {
    this.source = source;
  }

  /**
   * Constructs an empty model or a copy of the given model. Points, fits and intervals are
   * copied; named fits are not.
   *
   * @param key - the model key.
   * @param other - other model to copy or {@code null}.
   */
  public OptionChartModel(String key, OptionChartModel other) {
    // Every curve type and option right gets its own map here, so getPoints and getIntervals never
    // return null for an enum constant, and setCurve relies on that.
    this.pointsByType = Enums.newMap(ModelVolatility.VolCurveType.class);
    this.fitsByType = Enums.newMap(ModelVolatility.VolCurveType.class);
    this.intervalsByRight = Enums.newMap(OptionRight.class);
    this.shadowIntervalsByRight = Enums.newMap(OptionRight.class);
    this.fitsByName = Maps.newHashMap(Math.min(2, 10));
    this.pointsByName = Maps.newHashMap(fitsByName.size());
    // Starts as MarketDataContract.NONE rather than null.
    this.source = MarketDataContract.NONE;

    this.key = key;
    if (other != null) {
      for (ModelVolatility.VolCurveType type : ModelVolatility.VolCurveType.values()) {
        // Each map is a new object, so clearing or putting here leaves the other model's maps as
        // they were. Fit curves below are shared by reference.
        pointsByType.put(type, new IndexedMap<>(other.pointsByType.get(type)));
      }
      fitsByType.putAll(other.fitsByType);
      for (OptionRight right : OptionRight.values()) {
        intervalsByRight.put(right, new IndexedMap<>(other.getIntervals(right)));
        shadowIntervalsByRight.put(right, new IndexedMap<>(other.shadowIntervalsByRight.get(right)));
      }
    } else {
      for (ModelVolatility.VolCurveType type : ModelVolatility.VolCurveType.values()) {
        pointsByType.put(type, new IndexedMap<>());
      }
      for (OptionRight right : OptionRight.values()) {
        intervalsByRight.put(right, new IndexedMap<>());
        shadowIntervalsByRight.put(right, new IndexedMap<>());
      }
    }
  }

  /**
   * Return a map of strike-iv points.
   *
   * @param type - curve type.
   * @return map
   */
  public IndexedMap<Double, Double> getPoints(ModelVolatility.VolCurveType type) {
    return pointsByType.get(type);
  }

  /**
   * Returns the market status of the fitted model.
   *
   * @return status; or {@link MarketStatus#UNKNOWN} if not available.
   */
  public MarketStatus getStatus() {
    // Only the REGULAR fit decides the status; the CLOSE fit is ignored.
    IVFitCurve fit = getFit(ModelVolatility.VolCurveType.REGULAR);
    return fit == null ? MarketStatus.UNKNOWN : fit.getStatus();
  }

  /**
   * Returns the fit curve or null.
   *
   * @param type - curve type.
   * @return curve
   */
  public IVFitCurve getFit(ModelVolatility.VolCurveType type) {
    return fitsByType.get(type);
  }

  /**
   * Sets the curve points and curve fit.
   *
   * @param type - curve type.
   * @param points - map of strike-iv points.
   * @param riskCurve - curve fit.
   */
  public void setCurve(ModelVolatility.VolCurveType type, Map<Double, Double> points,
         IVFitCurve riskCurve)
  {
    points = Maps.notNull(points);

    // save and clear old points
    IndexedMap<Double, Double> oldPoints = pointsByType.get(type);
    // Compares against the old keys, so it has to come before the clear below. Only strikes that
    // are new count; strikes whose value changed or that were dropped do not.
    Set<Double> changedStrikes = Sets.difference(points.keySet(), oldPoints.keySet());
    // The same map object is cleared and refilled, so maps already returned by getPoints stay
    // current.
    oldPoints.clear();

    // save new points
    oldPoints.putAll(points);

    // save new fit
    fitsByType.put(type, riskCurve);

    // fill points of the named fits for the new strikes
    for (String name :  fitsByName.keySet()) {
      // Named fits only gain points for new strikes. Points for strikes no longer on the curve are
      // kept.
      fillFitted(name, changedStrikes);
    }
  }

  /**
   * Returns the active intervals map.
   *
   * @param right - option right.
   * @return map
   */
  public IndexedMap<Double, IntervalData> getIntervals(OptionRight right) {
    return intervalsByRight.get(right);
  }

  /**
   * Returns the active interval or {@code null} if it does not exist.
   *
   * @param right - option right.
   * @param strike - strike price.
   * @return interval
   */
  public IntervalData getInterval(OptionRight right, double strike) {
    IndexedMap<Double, IntervalData> map = getIntervals(right);
    return map == null ? null : map.get(strike);
  }

  /**
   * Adds or updates the given interval to the active interval map or removes if it is null
   *
   * @param right - option right.
   * @param strike - strike price.
   * @param interval - interval
   */
  public void putInterval(OptionRight right, double strike, IntervalData interval) {
    // An interval whose start, value and end are all not well defined becomes null, which removes
    // the existing entry. Shadow intervals are not checked this way.
    interval = validate(interval);
    putOrRemove(getIntervals(right), strike, interval);
  }

  /**
   * Adds or updates the given interval to the shadow interval map or removes if it is null
   *
   * @param right - option right.
   * @param strike - strike price.
   * @param interval - interval
   */
  public void putShadowInterval(OptionRight right, double strike, IntervalData interval) {
    putOrRemove(shadowIntervalsByRight.get(right), strike, interval);
  }

  /**
   * A null map is silently ignored, and a null value removes the key.
   */
  private static <K extends Comparable<K>, V> void putOrRemove(IndexedMap<K, V> map, K key, V val) {
    if (map == null) {
      return;
    }
    if (val == null) {
      map.remove(key);
    } else {
      map.put(key, val);
    }
  }

  /**
   * Clears all active and shadow intervals.
   */
  public void clearAll() {
    for (IndexedMap<Double, IntervalData> map : intervalsByRight.values()) {
      map.clear();
    }
    for (IndexedMap<Double, IntervalData> map : shadowIntervalsByRight.values()) {
      map.clear();
    }
  }

  /**
   * Resets this model by clearing its intervals.
   */
  public void reset() {
    // Only intervals are cleared; points, fits, named fits and source stay.
    clearAll();
  }

  /**
   * Returns the shadow interval or {@code null} if it does not exist.
   *
   * @param right - option right.
   * @param strike - strike.
   * @return interval
   */
  public IntervalData getShadowInterval(OptionRight right, double strike) {
    IndexedMap<Double, IntervalData> intervals = shadowIntervalsByRight.get(right);
    return intervals == null ? null : intervals.get(strike);
  }

  /**
   * Returns a modifiable map of points for the named model or null.
   *
   * @param name - name of model
   * @return points
   */
  public IndexedMap<Double, Double> getPointsByName(String name) {
    return pointsByName.get(name);
  }

  /**
   * Returns the number of added named fits.
   */
  public int size() {
    return pointsByName.size();
  }

  /**
   * Adds a new named fit from the given imported fit.
   *
   * @param mts - imported fit.
   * @return {@code true} if a fit for this model was found in the given imported fit.
   */
  public boolean addFit(ImportedFit mts) {
    // The fit is looked up by this model's key. If there is none, nothing changes. Adding an
    // existing name replaces its fit and starts its points afresh.
    IVFitCurve curve = mts.getFits().get(key);
    if (curve != null) {
      final String name = mts.getName();
      fitsByName.put(name, curve);

      IndexedMap<Double, Double> map = new IndexedMap<>();
      pointsByName.put(name, map);

      // Strikes from every curve type, plus samples across the fit's own range.
      Set<Double> strikes = collectStrikes();
      addStrikeSamples(curve, strikes);
      fillFitted(name, strikes);
      return true;
    }
    return false;
  }

  // adds sample strikes across the strike range of the curve
  private void addStrikeSamples(IVFitCurve curve, Set<Double> strikes) {
    // Fits that are not a StrikeRange add no samples.
    IvCurveFit fit = curve.getFit();
    // add left and right strikes of curve
    if (fit instanceof StrikeRange) {
      StrikeRange range = (StrikeRange) fit;

      double minStrike = range.getMinStrike();
      double maxStrike = range.getMaxStrike();
      strikes.add(minStrike);
      strikes.add(maxStrike);

      // add SEGMENTS whole number strikes
      if (minStrike < maxStrike) {
        int minInt = (int) Math.floor(minStrike);
        int maxInt = (int) Math.ceil(maxStrike);
        int increment = (maxInt - minInt) / SEGMENTS;
        if (increment > 0) {
          // The last whole strike can fall short of maxInt. For example, 80 to 123 gives an
          // increment of 2 and ends at 122.
          for (int x = minInt; x <= maxInt; x += increment) {
            strikes.add((double) x);
          }
        } else { // range too narrow for whole number steps; add SEGMENTS real numbers
          // For example, 1.2 to 1.8 gives whole bounds 1 and 2 and an increment of 0, so the step
          // is 0.03. If rounding ends the loop early, maxStrike is already in the set from above.
          double step = (maxStrike - minStrike) / SEGMENTS;
          for (double y = minStrike; y <= maxStrike; y += step) {
            strikes.add(y);
          }
        }
      }
    }
  }

  /**
   * Removes a previously added fit.
   *
   * @param name - name of model
   * @return {@code true} if the removed fit had points.
   */
  public boolean removeFit(String name) {
    // Returns false both for an unknown name and for a fit that had no points.
    fitsByName.remove(name);
    IndexedMap<Double, Double> map = pointsByName.remove(name);
    if (map == null) {
      return false;
    } else {
      return map.size() > 0;
    }
  }

  // populates points for the named fit for the given strikes only if the fit strike is within range.
  private void fillFitted(String name, Set<Double> strikes) {
    // The name must be present in both fitsByName and pointsByName; addFit and removeFit keep them
    // in step.
    IVFitCurve curve = fitsByName.get(name);
    IvCurveFit fit = curve.getFit();

    IndexedMap<Double, Double> map = pointsByName.get(name);
    // Strikes that already have a fitted value are not recomputed.
    strikes = Sets.difference(strikes, map.keySet());
    if (!strikes.isEmpty() && fit instanceof StrikeRange) {
      StrikeRange range = (StrikeRange) fit;
      // Keeps strikes in [min, max]: subSet includes both the minimum and the maximum. With range
      // 80 to 120, strikes 80 and 120 are both filled.
      strikes = new TreeSet<>(strikes).subSet(range.getMinStrike(), true, range.getMaxStrike(), true);
    }
    if (!strikes.isEmpty()) {
      for (double k : strikes) {
        map.put(k,  curve.getFittedIV(k));
      }
    }
  }

  // returns unique strikes collected from all fit points
  private Set<Double> collectStrikes() {
    Set<Double> strikes = Sets.newHashSet();
    for (IndexedMap<Double, Double> map : pointsByType.values()) {
      strikes.addAll(map.keySet());
    }
    return strikes;
  }

  // null out the interval if none of start, value or end is a valid number
  private static IntervalData validate(IntervalData in) {
    // An interval is kept if any one of the three values is well defined.
    if (in != null && (!isFinite(in.getStart()) && !isFinite(in.getValue()) && !isFinite(in.getEnd()))) {
      in = null;
    }
    return in;
  }

  private static boolean isFinite(double d) {
    return ErrorLog.isWellDefined(d);
  }

}
