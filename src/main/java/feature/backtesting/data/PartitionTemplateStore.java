package feature.backtesting.data;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.ObservableDatabase;
import feature.partitions.Partition;

import java.awt.Window;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jclient.AppContext;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;
import jutils.async.AsyncListener;
import jutils.async.Task;

import trader.alert.data.DataException;
import trader.alert.data.RuleLoadException;

/**
 * The templates of the invested models: each partition that holds a model keeps the rule that
 * made it and the dates of its creation, its syncs and its updates among its properties. The store
 * loads the account's partitions, makes their templates and tells its listeners of changes.
 */
public class PartitionTemplateStore extends ObservableDatabase<BacktestingToolTemplate> {
    static final String CREATION_DATE = "InvestmentModelCreationDate";
    static final String UPDATE_DATE = "InvestmentModelUpdateDate";
    static final String NEXT_SYNC_DATE = "InvestmentModelNextSyncDate";
    static final String LAST_SYNC_DATE = "InvestmentModelLastSyncDate";
    static final String CREATION_RULE = "InvestmentModelCreationRule";

    private static final DateFormat CREATION_FORMAT = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
    private static final DateFormat SYNC_FORMAT = new SimpleDateFormat("yyyyMMdd");

    private final List<BacktestingToolTemplate> m_templates = new ArrayList<BacktestingToolTemplate>();
    private volatile AccountPartitionRegistry m_registry = AccountPartitionRegistry.DEFAULT;

    static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /**
     * The format of the creation and update dates; users lock it while they use it.
     */
    static DateFormat getCreationDateFormat() {
        return CREATION_FORMAT;
    }

    static DateFormat updateDateFormat() {
        return CREATION_FORMAT;
    }

    /**
     * The format of the sync dates; users lock it while they use it.
     */
    static DateFormat getSyncDateFormat() {
        return SYNC_FORMAT;
    }

    static DateFormat syncDateFormat() {
        return SYNC_FORMAT;
    }

    /**
     * The creation rule that the partition keeps, or null.
     */
    static String buildRule(Partition partition) {
        return partition.getAttributes().get(CREATION_RULE);
    }

    /**
     * The template that made the partition's model, bound to the partition.
     *
     * @throws DataException when the partition keeps no creation rule
     */
    static BacktestingToolTemplate toTemplate(Partition partition) throws DataException {
        String rule = buildRule(partition);
        if (ErrorLog.isEmpty(rule)) {
            throw new DataException("No investment rule for " + partition.getDisplayName());
        }
        BacktestingToolTemplate template = BacktestingToolTemplate.fromCreationRule(rule);
        template.setPartition(partition);
        return template;
    }

    static BacktestingToolTemplate buildTemplate(Partition partition) throws DataException {
        return toTemplate(partition);
    }

    static BacktestingToolTemplate resolveTemplate(Partition partition) throws RuleLoadException {
        try {
            return toTemplate(partition);
        } catch (DataException e) {
            throw new RuleLoadException(e.getMessage());
        }
    }

    private static Date parse(DateFormat format, String text) {
        if (ErrorLog.isEmpty(text)) {
            return null;
        }
        try {
            synchronized (format) {
                return format.parse(text);
            }
        } catch (ParseException e) {
            ErrorLog.logError("BTT: invalid model date " + text, e);
            return null;
        }
    }

    /**
     * The date the partition's model is next synced: the date it keeps, else a month after its
     * last sync or its creation, else a month from now.
     */
    static Date nextSyncDate(Partition partition) {
        Map<String, String> properties = partition.getAttributes();
        Date next = parse(SYNC_FORMAT, properties.get(NEXT_SYNC_DATE));
        if (next != null) {
            return next;
        }
        Date from = endDateOf(partition);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from == null ? new Date() : from);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }

    /**
     * The date the partition's model was created, or null.
     */
    static Date startDateOf(Partition partition) {
        return parse(CREATION_FORMAT, partition.getAttributes().get(CREATION_DATE));
    }

    /**
     * The date the partition's model was last synced, else when it was created.
     */
    static Date endDateOf(Partition partition) {
        Date last = parse(SYNC_FORMAT, partition.getAttributes().get(LAST_SYNC_DATE));
        return last != null ? last : startDateOf(partition);
    }

    static void notifyChange(PartitionTemplateStore store, DatabaseChangeEvent<BacktestingToolTemplate> event) {
        store.fireChange(event);
    }

    static void fireChange(PartitionTemplateStore store, DatabaseChangeEvent<BacktestingToolTemplate> event) {
        store.fireChange(event);
    }

    @Override
    public void fireChange(DatabaseChangeEvent<BacktestingToolTemplate> event) {
        BacktestingToolTemplate template = event.getItem();
        synchronized (m_templates) {
            m_templates.remove(template);
            if (event.getType() != AbstractDatabase.ChangeStateType.DELETE) {
                m_templates.add(template);
            }
        }
        super.fireChange(event);
    }

    @Override
    public BacktestingToolTemplate findById(Integer id) {
        synchronized (m_templates) {
            for (BacktestingToolTemplate template : m_templates) {
                if (ErrorLog.areEqual(template.getId(), id)) {
                    return template;
                }
            }
        }
        return null;
    }

    /**
     * The templates of the invested models that the store has loaded.
     */
    public List<BacktestingToolTemplate> getTemplates() {
        synchronized (m_templates) {
            return Collections.unmodifiableList(new ArrayList<BacktestingToolTemplate>(m_templates));
        }
    }

    /**
     * The account's partitions as last loaded; the default registry before the first load.
     */
    public AccountPartitionRegistry getAccountKey() {
        return m_registry;
    }

    /**
     * Loads the account's partitions and the templates of their models; the callback gets the
     * partitions.
     */
    public void load(final AsyncCallback<AccountPartitionRegistry> callback) {
        PartitionLoadTask task = new PartitionLoadTask(this);
        task.addListener(new AsyncListener<AccountPartitionRegistry>() {
            @Override
            public void onResult(AccountPartitionRegistry registry) {
                setRegistry(registry);
                callback.onSuccess(registry);
            }

            @Override
            public void onError(Throwable error) {
                callback.onFailure(error);
            }
        });
        task.start();
    }

    /** Loads the account's partitions and their models' templates, as {@link #load}. */
    public void loadConfig(AsyncCallback<AccountPartitionRegistry> callback) {
        load(callback);
    }

    private void setRegistry(AccountPartitionRegistry registry) {
        m_registry = registry;
        List<BacktestingToolTemplate> templates = new ArrayList<BacktestingToolTemplate>();
        for (Partition partition : registry.getSelectedPartitions()) {
            if (ErrorLog.isNotEmpty(buildRule(partition))) {
                try {
                    templates.add(toTemplate(partition));
                } catch (DataException e) {
                    ErrorLog.logError("BTT: unable to load the template of " + partition.getDisplayName(), e);
                }
            }
        }
        synchronized (m_templates) {
            m_templates.clear();
            m_templates.addAll(templates);
        }
    }

    /**
     * Rebuilds the template of the partition's model and stores it; a stored template of the same
     * name that differs ends the task with a template exception for the user to resolve.
     */
    public Task openPartition(BacktestingToolTemplate template, Window owner) {
        return new ModelUpdateTask(this, template);
    }

    /**
     * Stores the template of a model among the saved templates. The callback gets true once it is
     * stored; a stored template of the same name that differs fails it with a template exception.
     */
    void fetchModel(BacktestingToolTemplate template, AsyncCallback<Boolean> callback) {
        TemplateRepository templates = BacktestingToolDataManager.getInstance().getSettingsHolder();
        BacktestingToolTemplate stored = templates.findByName(template.getName());
        if (stored != null && !new TemplateDiff(stored, template).hasAnyDiff()) {
            callback.onSuccess(Boolean.TRUE);
            return;
        }
        if (stored != null && template.getId() == null) {
            callback.onFailure(new BacktestingToolTemplateException(template));
            return;
        }
        templates.saveTemplate(template).addCallback(callback);
    }
}
