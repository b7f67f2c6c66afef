package feature.backtesting.data;

import feature.common.db.DatabaseChangeEvent;

import jalrotor.def.AccountSpec;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import jclient.AppContext;

import jutils.BackgroundExecutor;
import jutils.thread.BoundedQueue;
import jutils.thread.ItemHandler;

/**
 * Runs the background work of a tool context; once a saved template changes, the watchdogs of
 * the invested partitions are loaded again, one reload after another.
 */
public class ExecutionManager {
    private static final Map<BacktestingToolDataManager, WeakReference<ExecutionManager>> s_managers =
            new WeakHashMap<BacktestingToolDataManager, WeakReference<ExecutionManager>>();

    private final BacktestingToolDataManager m_context;
    private final BoundedQueue<Runnable> m_mutations = new BoundedQueue<Runnable>(50, new ItemHandler<Runnable>() {
        @Override
        public void handle(Runnable task) {
            task.run();
        }
    });

    private ExecutionManager(BacktestingToolDataManager context) {
        m_context = context;
        context.getSettingsHolder().addListener(new TemplateDbListener(this));
    }

    /** The one manager of the context. */
    public static synchronized ExecutionManager forContext(BacktestingToolDataManager context) {
        WeakReference<ExecutionManager> ref = s_managers.get(context);
        ExecutionManager manager = ref == null ? null : ref.get();
        if (manager == null) {
            manager = new ExecutionManager(context);
            s_managers.put(context, new WeakReference<ExecutionManager>(manager));
        }
        return manager;
    }

    /** Runs the task on a background thread. */
    public void submit(Runnable task) {
        BackgroundExecutor.INSTANCE.execute(task);
    }

    /** The queue of the reloads that template changes ask for. */
    static BoundedQueue<Runnable> getToolTemplateMutationManager(ExecutionManager manager) {
        return manager.m_mutations;
    }

    /** A saved template changed: the watchdogs of the invested partitions are loaded again. */
    static void handleTemplateChange(ExecutionManager manager, DatabaseChangeEvent<BacktestingToolTemplate> event) {
        manager.submit(new TemplateReloadTask(manager));
    }

    /** The watchdogs of the invested partitions of the manager's context. */
    static WatchdogManager getWatchdogs(ExecutionManager manager) {
        return manager.m_context.getSettingsHolder().getWatchdogs();
    }

    /** Whether the account is still one of the session's. */
    static boolean hasAccount(ExecutionManager manager, AccountSpec spec) {
        return spec != null && AppContext.getInstance().getAccountRegistry().contains(spec.getAccountId());
    }
}
