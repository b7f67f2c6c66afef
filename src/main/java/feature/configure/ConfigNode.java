package feature.configure;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the configuration tree: a group of settings, or a leaf naming the panel it shows.
 */
public class ConfigNode extends DefaultMutableTreeNode {
    private final String target;

    public ConfigNode(String title, String target) {
        super(title);
        this.target = target;
    }

    /**
     * The name of the panel that the node shows.
     */
    public String getTarget() {
        return target;
    }
}
