/*
 * Compares two backtest templates once, at construction, recording whether name, filter and start
 * date differ and whether both references are the same object. The query methods classify the
 * change from these flags alone. If either template is null, all three differences are taken as
 * true.
 */
package feature.backtesting.data;

import jutils.ErrorLog;

import scanner.AdvancedFilter;

public class TemplateDiff {
  private final boolean nameDiffers;
  private final boolean filterDiffers;
  private final boolean dateDiffers;
  private final boolean sameTemplate;

  public boolean hasFilterDiff() {
    // True when the name or the filter differs.
    return !this.nameDiffers && !this.filterDiffers?false:true;
  }

  public boolean hasDateDiff() {
    return this.dateDiffers;
  }

  /**
   * The strategy itself changed: its name or its filter.
   */
  public boolean isContentChanged() {
    return hasFilterDiff();
  }

  /**
   * Same strategy, but starting on another date.
   */
  public boolean isTemplateReplaced() {
    return !this.hasFilterDiff() && this.dateDiffers;
  }

  /**
   * Same strategy and dates held by another template object.
   */
  public boolean isTemplateModified() {
    // Distinct objects whose name, filter and start date all match. Example: equal names and
    // matching filters with different start dates give isTemplateReplaced true and this false.
    return !this.sameTemplate && !this.hasAnyDiff();
  }

  public boolean hasAnyDiff() {
    return !this.hasFilterDiff() && !this.hasDateDiff()?false:true;
  }

  public TemplateDiff(BacktestingToolTemplate template1, BacktestingToolTemplate template2) {
    this.sameTemplate = template1 == template2;
    if(template1 != null && template2 != null) {
      this.nameDiffers = !ErrorLog.areEqual((Object)template1.getName(), (Object)template2.getName());
      this.filterDiffers = !compareFilters(template1, template2);
      this.dateDiffers = !ErrorLog.areEqual(template1.getStartDate(), template2.getStartDate());
    } else {
      this.nameDiffers = true;
      this.filterDiffers = true;
      this.dateDiffers = true;
    }

  }

  private boolean compareFilters(BacktestingToolTemplate template1, BacktestingToolTemplate template2) {
    if(template1 == null) {
      return false;
    } else if(template2 == null) {
      return false;
    } else {
      AdvancedFilter filter1 = template1.getFilter();
      AdvancedFilter filter2 = template2.getFilter();
      // A null first filter counts as differing even when the second is also null; otherwise the
      // result rests on filter1.matches(filter2).
      return filter1 == null?false:filter1.matches((Object)filter2);
    }
  }
}
