package feature.partitions;

import jalrotor.def.AccountSpec;
import jalrotor.models.AccountSetListener;
import jalrotor.models.ModelManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.AccountModel;
import jclient.AppContext;

import jutils.ErrorLog;
import jutils.ValueCallback;

/**
 * Builds the partition tree of an account, or of all accounts, from the models and sub-accounts
 * that the model manager loads: one node per account, and the tree is handed on each time all
 * nodes are attached.
 */
class AccountTree {

    private final PartitionContext owner;
    private final PartitionTree tree;
    private final ValueCallback<PartitionTree> callback;
    private final List<AccountNode> nodes = new ArrayList<>();
    private final Set<AccountNode> attached = new LinkedHashSet<>();

    AccountTree(PartitionContext owner, Partition root, ValueCallback<PartitionTree> callback) {
        this.owner = owner;
        this.callback = callback;
        this.tree = new PartitionTree(root, new ArrayList<Partition>());
        AccountSpec spec = root.getAccountSpec();
        if (spec.isAll() || spec.isCombined()) {
            for (String accountId : accountIds()) {
                Partition account = new Partition(new AccountSpec(accountId));
                tree.getChildren().add(account);
                nodes.add(new AccountNode(this, accountId, root, account));
            }
        } else {
            tree.getChildren().add(root);
            nodes.add(new AccountNode(this, spec.getAccountId(), root, root));
        }
    }

    /** Loads every node; an account without nodes is handed on at once. */
    void load() {
        if (nodes.isEmpty()) {
            publish();
            return;
        }
        for (AccountNode node : new ArrayList<>(nodes)) {
            AccountNode.loadChildren(node);
        }
    }

    /** Hands the listener the models of every account of the tree. */
    void update(AccountSetListener listener) {
        Map<String, Set<String>> models = new HashMap<>();
        synchronized (tree.getModels()) {
            for (Partition model : tree.getModels()) {
                AccountSpec spec = model.getAccountSpec();
                Set<String> names = models.get(spec.getAccountId());
                if (names == null) {
                    names = new LinkedHashSet<>();
                    models.put(spec.getAccountId(), names);
                }
                names.add(spec.getModel());
            }
        }
        for (Map.Entry<String, Set<String>> entry : models.entrySet()) {
            listener.apply(entry.getKey(), entry.getValue());
        }
    }

    private synchronized boolean isComplete() {
        return attached.size() >= nodes.size();
    }

    private void publish() {
        tree.sortChildren();
        ValuePublisher publisher = new ValuePublisher(tree, callback);
        ErrorLog.runLater(publisher::publish);
    }

    /** The accounts of the session: its account list, or the account it logged in to without one. */
    private static List<String> accountIds() {
        List<String> ids = settings().getAccountIds();
        AccountSpec own = settings().getDefaultAccount();
        if (ids.isEmpty() && own != null) {
            ids.add(own.getAccountId());
        }
        return ids;
    }

    static ModelManager modelManager() {
        return AppContext.getInstance().getModelManager();
    }

    static AccountModel settings() {
        return AppContext.getInstance().getAccountSettings();
    }

    static PartitionTree treeOf(AccountTree owner) {
        return owner.tree;
    }

    static void attachNode(AccountTree owner, AccountNode node) {
        synchronized (owner) {
            owner.attached.add(node);
        }
    }

    /** Hands the tree on once all nodes are attached, and tells the listeners of the models. */
    static void refreshTree(AccountTree owner) {
        if (!owner.isComplete()) {
            return;
        }
        owner.publish();
        for (AccountNode node : owner.nodes) {
            Set<String> names = new LinkedHashSet<>();
            synchronized (owner.tree.getModels()) {
                for (Partition model : owner.tree.getModels()) {
                    if (ErrorLog.equal(model.getAccountSpec().getAccountId(), AccountNode.getName(node))) {
                        names.add(model.getAccountSpec().getModel());
                    }
                }
            }
            owner.owner.modelsChanged(AccountNode.getName(node), names);
        }
    }
}
