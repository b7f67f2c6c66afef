package feature.backtesting.data;

import feature.combo.position.ComboPositionAggregation;
import feature.partitions.Partition;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionTask;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

/**
 * The tool's work on one partition: it follows the partition's model with every position
 * included, stores the template of the model among the saved templates, and deletes the
 * partition from the store once nothing refers to it.
 */
public class PartitionContext {
    final PartitionStore store;
    private final Partition m_partition;
    private final BacktestingToolTemplate m_template;
    private final AsyncCallback<BacktestingToolTemplate> m_callback;
    private PartitionTask m_task;
    private SetupPartitionListener m_listener;
    private volatile PartitionChange m_change;

    /** The callback gets the template once it is stored, or the reason it is not. */
    public PartitionContext(PartitionStore store, Partition partition, BacktestingToolTemplate template,
            AsyncCallback<BacktestingToolTemplate> callback) {
        this.store = store;
        m_partition = partition;
        m_template = template;
        m_callback = callback;
    }

    /** Follows the model of the partition. */
    public void start() {
        m_task = feature.partitions.PartitionContext.getInstance().subscribe(m_partition, ComboPositionAggregation.NONE,
                new AlwaysIncludeFilter(this));
        m_listener = new SetupPartitionListener(this);
        m_task.attach(m_listener);
    }

    /** Stores the template among the saved templates. */
    public void save() {
        BacktestingToolDataManager.getInstance().getPartitionTemplates().fetchModel(m_template, new LoadCompletionCallback(this));
    }

    /** Deletes the partition unless something still refers to it. */
    public void delete() {
        new PartitionRemovalListener(this).accept(m_partition);
    }

    /** The last change of the partition's model, or null before one arrived. */
    public PartitionChange getChange() {
        return m_change;
    }

    static BacktestingToolTemplate getTemplateOf(PartitionContext context) {
        return context.m_template;
    }

    static Partition getPartitionKey(PartitionContext context) {
        return context.m_partition;
    }

    static void finishLoading(PartitionContext context) {
        context.m_callback.onSuccess(context.m_template);
    }

    static void failLoading(PartitionContext context, BacktestingToolTemplateException error) {
        context.m_callback.onFailure(error);
    }

    static void reportError(PartitionContext context, String message) {
        context.m_callback.onFailure(new Exception(message));
    }

    static void showError(PartitionContext context, String message) {
        ErrorLog.showMessage(null, message);
    }

    static void applyChange(PartitionContext context, PartitionChange change) {
        context.m_change = change;
    }

    /** The partition is gone: its model is no longer followed. */
    static void onPartitionDeleted(PartitionContext context, Partition partition) {
        if (context.m_task != null) {
            context.m_task.detach(context.m_listener, true);
            context.m_task = null;
        }
    }
}
