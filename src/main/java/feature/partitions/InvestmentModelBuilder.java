/*
 * Drives an investment model partition through setup, subscription and plan requests, running each
 * step as a small Runnable on a notify task queue. The queue methods post CreateModelTask,
 * SubscribeModelTask or QueueFlushTask, and those tasks call back into the private steps through
 * the static accessors at the end. When no queue is passed in, one is created from the
 * application's action service around a DomainQueueAction and cached until destroy removes it. A
 * static helper renames a model's display name and reports the outcome through a callback.
 */
package feature.partitions;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.AppContext;
import jclient.action.ActionHandle;

import jfix.AccountData;

import jmarketrules.MarketRules;

import jutils.ErrorLog;
import jutils.ValueCallback;
import jutils.thread.QueueRunner;
import jutils.thread.TaskQueue;

import portfolio.model.InvestmentOrdersQuery$InvestmentType;
import portfolio.model.InvestmentOrdersRequest;

import obtator.trader.common.DerivativeManagerHolder;

public class InvestmentModelBuilder
    implements
        DerivativeManagerHolder
{
    private final Partition model;
    private final InvestmentModelAction action;
    /**
     * Only the plan constructor sets market rules; submitModelRequest reads them, so that step
     * expects a builder made with the second constructor.
     */
    private final MarketRules marketRules;
    /**
     * Set only by the first constructor, while the second sets resultCallback instead, so at most
     * one of the two callbacks is non-null.
     */
    private final ValueCallback<Partition> modelCallback;
    private final ValueCallback<InvestmentPlan> resultCallback;
    private final QueueRunner<Object> queueRunner = new InvestmentQueueRunner(this);
    /**
     * Guards destroy so that its cleanup runs at most once, even if it is called from several
     * threads.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private TaskQueue notifyQueue;
    private ActionHandle<Object> notifyTask;

    public InvestmentModelBuilder(
        Partition model, InvestmentModelAction action, ValueCallback<Partition> callback)
    {
        this.model = model;
        this.action = action;
        this.marketRules = null;
        this.modelCallback = callback;
        this.resultCallback = null;
    }

    public InvestmentModelBuilder(
        Partition model, InvestmentModelAction action, MarketRules marketRules,
        ValueCallback<InvestmentPlan> resultCallback)
    {
        this.model = model;
        this.action = action;
        this.marketRules = marketRules;
        this.resultCallback = resultCallback;
        this.modelCallback = null;
    }

    public void queueSetup(TaskQueue notifyQueue)
    {
        // A null argument selects the builder's own queue and creates it on first use; a non-null
        // argument is used as it is and is not cached.
        notifyQueue = getNotifyQueue(notifyQueue);
        if (notifyQueue == null) {
            ErrorLog.warn("Unable to obtain or create notify queue");
            return;
        }

        // Setup runs later on the queue, not on the calling thread; when no queue can be had, the
        // step is dropped after the warning.
        notifyQueue.post(new CreateModelTask(this));
    }

    public void queueSubscribe(TaskQueue notifyQueue)
    {
        notifyQueue = getNotifyQueue(notifyQueue);
        if (notifyQueue == null) {
            ErrorLog.warn("Unable to obtain or create notify queue");
            return;
        }

        notifyQueue.post(new SubscribeModelTask(this));
    }

    public void queueUpdate(TaskQueue notifyQueue)
    {
        notifyQueue = getNotifyQueue(notifyQueue);
        if (notifyQueue == null) {
            ErrorLog.warn("Unable to obtain or create notify queue");
            return;
        }

        notifyQueue.post(new QueueFlushTask(this));
    }

    private TaskQueue getNotifyQueue(TaskQueue notifyQueue)
    {
        if (notifyQueue == null) {
            // Reuses a queue created by an earlier call; only when none exists is a new
            // DomainQueueAction registered, and its handle is kept so that destroy can remove it.
            if ((notifyQueue = this.notifyQueue) == null) {
                notifyTask = new DomainQueueAction(this);
                notifyQueue = services().getActionService().create(notifyTask);
                this.notifyQueue = notifyQueue;
            }
        }

        return notifyQueue;
    }

    @Override // DerivativeManagerHolder
    public void destroy()
    {
        // unsubscribe from actions and stop
        if (!destroyed.compareAndSet(false, true)) {
            return;
        }

        // The action is removed only if this builder created its own queue; queues passed in by
        // callers are left untouched.
        if (notifyQueue != null) {
            services().getActionService().remove(notifyTask);
        }
        // After this, getNotifyQueueOf returns null.
        notifyQueue = null;
    }

    private void setupModel()
    {
        // store the model's display name in its account data
        final AccountData accountData =
            services().getAccountDataService().getAccountData(model.getAccountSpec().getAccountId());
        // Without account data the display name is not stored, but the subscription still starts
        // and ModelLoadCallback receives the null account data.
        if (accountData != null) {
            accountData.setDisplayName(model.getAccountSpec().getModelCode(), model.getDisplayName());
        }
        services().getAccountManager().getSubscriptions().subscribe(
            model.getAccountSpec(), new ModelLoadCallback(this, accountData));
    }

    private void subscribeModel()
    {
        services().getAccountManager().getSubscriptions().fetch(
            model.getAccountSpec(), new DomainRefreshCallback(this));
    }

    private void submitModelRequest()
    {
        // Any action other than DIVEST, including a null action, maps to INVEST.
        final InvestmentOrdersQuery$InvestmentType investmentType = action ==
            InvestmentModelAction.DIVEST ?
                InvestmentOrdersQuery$InvestmentType.DIVEST :
                InvestmentOrdersQuery$InvestmentType.INVEST;

        // The request is executed at once, and its result arrives at PlanCreatedListener, which
        // holds this builder.
        new InvestmentOrdersRequest(model,
            investmentType,
            marketRules.getRules(),
            new PlanCreatedListener(this)).execute();
    }

    public static final void renameModel(Partition model, String name,
        ValueCallback<Partition> callback)
    {
        // Only model account specs can be renamed; anything else logs an error and completes the
        // callback with null.
        if (!model.getAccountSpec().isModel()) {
            ErrorLog.logError("Invalid call to InvestmentModelBuilder.renameInvestmentModel() " +
                "for a non-model %s",
                new Object[]{model.getAccountSpec()});
            callback.accept(null);
            return;
        }

        // A blank name also completes the callback with null, but without logging.
        if (ErrorLog.isBlank(name)) {
            callback.accept(null);
            return;
        }

        final AccountData accountData =
            services().getAccountDataService().getAccountData(model.getAccountSpec().getAccountId());
        if (accountData != null) {
            final String oldName = accountData.getDisplayName(model.getAccountSpec().getModelCode());
            // The new name is stored locally before the rename request is sent, and the previous
            // name travels with the callback together with the account data.
            accountData.setDisplayName(model.getAccountSpec().getModelCode(), name);

            services().getAccountManager().getSubscriptions().rename(
                model.getAccountSpec(), new RenameModelCallback(
                    model, name, accountData, oldName, callback));
            return;
        }

        // Reached only when no account data exists for the account id, so no rename request is
        // sent.
        ErrorLog.logError("Error in InvestmentModelBuilder.renameInvestmentModel() - " +
            "unable to obtain AccountData for %s",
            new Object[]{model.getAccountSpec()});
        callback.accept(null);
    }

    private static AppContext services()
    {
        return AppContext.getInstance();
    }

    // accessors for the tasks and callbacks of the package
    static void performSetup(InvestmentModelBuilder builder)
    {
        // Called by CreateModelTask when it runs on the notify queue.
        builder.setupModel();
    }

    static void performSubscribe(InvestmentModelBuilder builder)
    {
        // Called by SubscribeModelTask when it runs on the notify queue.
        builder.subscribeModel();
    }

    static void runSubmit(InvestmentModelBuilder builder)
    {
        builder.submitModelRequest();
    }

    static QueueRunner getQueueRunner(InvestmentModelBuilder builder)
    {
        return builder.queueRunner;
    }

    static Partition getModel(InvestmentModelBuilder builder)
    {
        return builder.model;
    }

    static TaskQueue getNotifyQueueOf(InvestmentModelBuilder builder)
    {
        return builder.notifyQueue;
    }

    static ValueCallback getModelCallback(InvestmentModelBuilder builder)
    {
        return builder.modelCallback;
    }

    static ValueCallback getResultCallback(InvestmentModelBuilder builder)
    {
        return builder.resultCallback;
    }
}
