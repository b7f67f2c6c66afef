package feature.backtesting.data;

import feature.common.db.AbstractTemplate;
import feature.partitions.Partition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.sidecar.vehicle.TemplateChangeObserver;

/**
 * A strategy template of the backtesting tool: the filter values that choose its investments, its
 * parameters (test period, sort weights and the like) and, once invested, the partition that holds
 * it. A template made from a partition's creation rule only describes that rule.
 */
public class BacktestingToolTemplate extends AbstractTemplate {
    public static int FLAG;
    public static int flowMode;

    /** Parameter that holds the start date of the test, as yyyy-MM-dd. */
    public static final String START_DATE = "btStartDate";
    /** Parameter that holds the ranking benchmark date, as yyyy-MM-dd. */
    public static final String RANKING_DATE = "btRankingDate";
    /** Parameter that holds the tested period, such as 1y. */
    public static final String PERIOD = "btTestPeriod";
    /** Parameter that holds the scanner that runs the template. */
    public static final String SCANNER = "btScanner";

    private static final String RULE_NAME = "name";

    private String m_description;
    private AdvancedFilter m_filter = new AdvancedFilter();
    private TemplateParameters m_parameters = new TemplateParameters();
    private String m_rules;
    private Partition m_partition;
    private boolean m_readOnly;
    private boolean m_default;
    private boolean m_builtIn;
    private boolean m_predefined;
    private boolean m_ruleDescription;
    private transient boolean m_modified;

    public BacktestingToolTemplate() {
    }

    /**
     * A template that describes the creation rule of an invested model: read only.
     */
    public static BacktestingToolTemplate fromCreationRule(String rule) {
        BacktestingToolTemplate template = new BacktestingToolTemplate();
        if (rule != null) {
            for (String pair : rule.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String key = pair.substring(0, eq);
                    String value = pair.substring(eq + 1);
                    if (RULE_NAME.equals(key)) {
                        template.setName(value);
                    } else if (key.startsWith("@")) {
                        template.m_parameters.put(key.substring(1), value);
                    } else {
                        template.m_filter.putValue(key, value);
                    }
                }
            }
        }
        template.m_ruleDescription = true;
        template.m_readOnly = true;
        template.m_modified = false;
        return template;
    }

    /**
     * The rule that an invested model keeps to rebuild the template: the name, the filter values
     * and the parameters (with an @ before the key), as key=value pairs separated by semicolons.
     */
    public static String toCreationRule(BacktestingToolTemplate template) {
        StringBuilder rule = new StringBuilder();
        if (template.getName() != null) {
            rule.append(RULE_NAME).append('=').append(template.getName()).append(';');
        }
        rule.append(template.m_filter.toString());
        for (Map.Entry<String, String> entry : template.m_parameters.entrySet()) {
            rule.append('@').append(entry.getKey()).append('=').append(entry.getValue()).append(';');
        }
        return rule.toString();
    }

    public static String creationRuleOf(BacktestingToolTemplate template) {
        return toCreationRule(template);
    }

    public boolean isProxy() {
        return false;
    }

    /**
     * Only a proxy tells listeners of its changes; a plain template has none.
     */
    public void addListener(TemplateChangeObserver listener) {
    }

    public void removeListener(TemplateChangeObserver listener) {
    }

    /**
     * Binds a proxy to this template: the proxy starts as an unmodified copy of it.
     */
    public void addListener(BacktestingToolTemplateProxy proxy) {
        BacktestingToolTemplate bound = proxy;
        copyTo(bound);
        bound.setId(getId());
        bound.m_readOnly = m_readOnly;
        bound.m_default = m_default;
        bound.m_modified = false;
    }

    /**
     * The template as it stands, as a plain template of its own.
     */
    public BacktestingToolTemplate getTemplate() {
        return copy();
    }

    /**
     * A copy to build a scan from; changing its filter leaves this template alone.
     */
    public BacktestingToolTemplate getScanTemplate() {
        return copy();
    }

    /**
     * True while the template has not changed.
     */
    public boolean isPristine() {
        return !m_modified;
    }

    @Override
    public void setName(String name) {
        if (!ErrorLog.areEqual(name, getName())) {
            m_modified = true;
        }
        super.setName(name);
    }

    /**
     * The partition that the template is invested in, null while it is in none.
     */
    public Partition getRecordId() {
        return m_partition;
    }

    public String getDescription() {
        return ErrorLog.isEmpty(m_description) ? getName() : m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public AdvancedFilter getFilter() {
        return m_filter;
    }

    public AdvancedFilter getAdvancedFilter() {
        return m_filter;
    }

    public AdvancedFilter getScanFilters() {
        return m_filter;
    }

    public void applyFilter(AdvancedFilter filter) {
        if (!AdvancedFilter.isEqual(filter, m_filter)) {
            m_modified = true;
        }
        m_filter = filter == null ? new AdvancedFilter() : filter.copy();
    }

    /**
     * The filter values by filter key.
     */
    public Map<String, String> getFilterValues() {
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String key : m_filter.getKeys()) {
            values.put(key, m_filter.getValue(key));
        }
        return values;
    }

    public TemplateParameters getParameters() {
        return m_parameters;
    }

    public void setParameters(TemplateParameters parameters) {
        m_parameters = parameters == null ? new TemplateParameters() : parameters.copy();
        m_modified = true;
    }

    public TemplateParameters getSettings() {
        return m_parameters;
    }

    /**
     * Resolves the values that a filter does not hold from the parameters.
     */
    public TemplateParameters getValueSource() {
        return m_parameters;
    }

    public String getRules() {
        return m_rules;
    }

    public void setRules(String rules) {
        m_rules = rules;
    }

    public String getPeriod() {
        String period = m_parameters.getString(PERIOD);
        return ErrorLog.isEmpty(period) ? "1y" : period;
    }

    public String getScannerName() {
        return m_parameters.getString(SCANNER);
    }

    public Date getStartDate() {
        return parseDate(m_parameters.getString(START_DATE));
    }

    public Date getRankingDate() {
        return parseDate(m_parameters.getString(RANKING_DATE));
    }

    private static Date parseDate(String text) {
        if (ErrorLog.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            ErrorLog.logError("Unable to parse template date " + text, e);
            return null;
        }
    }

    public Partition getPartition() {
        return m_partition;
    }

    public void setPartition(Partition partition) {
        m_partition = partition;
    }

    /**
     * The id, summary and scanner of what the template defines, or null while its filter holds
     * nothing.
     */
    public TemplateDefinition getDefinition() {
        if (m_filter.isEmpty()) {
            return null;
        }
        String scanner = getScannerName();
        return new TemplateDefinition(getId(), getDescription() + ": " + m_filter.toString(),
                ErrorLog.isEmpty(scanner) ? getName() : scanner);
    }

    /**
     * What the template defines, with the scan that runs it as its tool.
     */
    public TemplateDefinition getSpec() {
        return getDefinition();
    }

    /**
     * The value of the invested model, as the partition that holds it names it.
     */
    public String getModelValue() {
        return m_partition == null ? null : m_partition.getAttributes().get("InvestmentModelValue");
    }

    public boolean isReadOnly() {
        return m_readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        m_readOnly = readOnly;
    }

    public boolean isDefault() {
        return m_default;
    }

    public boolean isBuiltIn() {
        return m_builtIn;
    }

    public boolean isPredefined() {
        return m_predefined || m_builtIn;
    }

    public boolean isRuleDescription() {
        return m_ruleDescription;
    }

    /**
     * True once the template changed after it was made, copied or saved.
     */
    public boolean isModified() {
        return m_modified;
    }

    public void setModified(boolean modified) {
        m_modified = modified;
    }

    public boolean isNew() {
        return getId() == null;
    }

    public boolean isSaved() {
        return getId() != null;
    }

    /**
     * Rules may name a template that is stored and not only a description of a rule.
     */
    public boolean isAssignable() {
        return isSaved() && !m_ruleDescription;
    }

    /**
     * A proxy is stored as a plain copy.
     */
    public boolean needsCopy() {
        return isProxy();
    }

    public boolean isValid() {
        return ErrorLog.isNotEmpty(getName()) && !m_filter.isInvalid();
    }

    public BacktestingToolTemplate copy() {
        BacktestingToolTemplate copy = new BacktestingToolTemplate();
        copyTo(copy);
        copy.setId(getId());
        copy.m_readOnly = m_readOnly;
        copy.m_default = m_default;
        copy.m_builtIn = m_builtIn;
        copy.m_predefined = m_predefined;
        copy.m_ruleDescription = m_ruleDescription;
        copy.m_modified = false;
        return copy;
    }

    /**
     * Writes the name, description, filter, parameters, rules and partition onto the other
     * template.
     */
    public void copyTo(BacktestingToolTemplate other) {
        other.setName(getName());
        other.m_description = m_description;
        other.applyFilter(m_filter);
        other.setParameters(m_parameters);
        other.m_rules = m_rules;
        other.m_partition = m_partition;
    }

    public void copyFrom(BacktestingToolTemplate other) {
        other.copyTo(this);
    }

    /**
     * Writes the changes of this template onto the stored one, which is then unmodified.
     */
    public void applyTo(BacktestingToolTemplate stored) {
        copyTo(stored);
        stored.m_modified = false;
        m_modified = false;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BacktestingToolTemplate)) {
            return false;
        }
        BacktestingToolTemplate o = (BacktestingToolTemplate) other;
        return ErrorLog.areEqual(getName(), o.getName()) && m_filter.matches(o.m_filter)
                && m_parameters.equals(o.m_parameters);
    }

    @Override
    public int hashCode() {
        return getName() == null ? 0 : getName().hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }
}
