/*
 * A node of an account tree that holds a name and a parent and child partition. Loading its
 * children follows one of three paths. If the child partition's spec supports models, the node
 * loads the models. Otherwise, if the name has text, it requests models by name. Otherwise it
 * attaches straight to the owning tree and refreshes the tree. The static helpers give package
 * code access to the private fields and actions.
 */
package feature.partitions;

import jutils.ErrorLog;

class AccountNode {
    final AccountTree owner;
    private String name;
    private Partition parent, children;

    AccountNode(AccountTree owningTree, String accountName, Partition parentNode, Partition childNode) {
        owner = owningTree;
        name = accountName;
        parent = parentNode;
        children = childNode;

    }

    // Loads the models or child accounts; a node without a name is attached directly.
    private void loadChildren() {

        // A null child partition skips the model path and falls through to the name check.
        if (children != null && children.getAccountSpec().supportsModels()) {
            // AccountLoadListener adds the models and attaches this node once they arrive; the
            // return stops the name path from running as well.
            AccountTree.modelManager().loadModels(new AccountLoadListener(this));
            return;
        }

        if (ErrorLog.hasText(name)) {
            // The last argument is true when the settings are disabled or the tree's root is not
            // managed.
            AccountTree.modelManager().requestModelsFor(name, new ChildAccountsCallback(this), !AccountTree.settings().isEnabled() || !AccountTree.treeOf(owner).getRoot().isManaged());
        } else {
            // Reached when the name has no text, so there is nothing to request and the node is
            // attached at once.
            attachToOwner();
            AccountTree.refreshTree(owner);
        }
    }

    private void attachToOwner() {
        AccountTree.attachNode(owner, this);
    }

    @Override
    public String toString() {
        // The child partition is left out of the text.
        return "NodeFrame [m_name=" + name + ", m_parent=" + parent + "]";
    }

    static void loadChildren(AccountNode node) {
        node.loadChildren();
    }

    static String getName(AccountNode node) {
        return node.name;
    }

    static void triggerAttach(AccountNode node) {
        node.attachToOwner();
    }

    static Partition getChildren(AccountNode node) {
        return node.children;
    }

    /**
     * Returns the value it was given, so a call can be used inside an expression.
     */
    static Partition setChildren(AccountNode node, Partition childNode) {
        node.children = childNode;
        return childNode;
    }

    static Partition getParent(AccountNode node) {
        return node.parent;
    }

    static Partition setParent(AccountNode node, Partition parentNode) {
        node.parent = parentNode;
        return parentNode;
    }

}
