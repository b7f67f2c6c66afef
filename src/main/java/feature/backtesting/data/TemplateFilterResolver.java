/*
 * Resolves placeholder keys for a template. A key naming a filter in the scan config is rendered
 * by running a FilterValueWriter over that filter. Any other key is looked up in the template's
 * value source, and a missing value becomes an empty string.
 */
package feature.backtesting.data;

import feature.pattern.ValueResolver;

import scanner.filter.AbstractFilter;

class TemplateFilterResolver implements ValueResolver {
  private final BacktestingToolTemplate template;
  private final BacktestingScanConfig parentModel;

  private TemplateFilterResolver(BacktestingScanConfig configChoice, BacktestingToolTemplate template) {
    this.parentModel = configChoice;
    this.template = template;
  }

  @Override
  public String resolve(String key) {
    AbstractFilter filter = this.parentModel.findFilter(key);
    if (filter == null) {
      String value = this.template.getValueSource().lookup(key);
      return value == null ? "" : value;
    }
    FilterValueWriter writer = new FilterValueWriter(this.template, this.parentModel, null);
    // The filter calls back into the writer, which builds the text that outputOf reads afterwards.
    filter.accept(writer);
    return FilterValueWriter.outputOf(writer);
  }

  TemplateFilterResolver(BacktestingScanConfig configChoice, BacktestingToolTemplate template, TemplateAccess access) {
    this(configChoice, template);
  }
}
