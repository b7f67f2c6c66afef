/*
 * Leaf tree node describing a DataRecord with its priority and market data type, the type
 * defaulting to TOP. Its text lists the type (left out for TOP), the record's class name, the
 * priority, the visible priority when the record is a PrioritizedRecord, and the record's own
 * toString.
 */
package feature.diagnostics;

import javax.swing.tree.TreeNode;

import jccp.MarketDataType;

import jclient.record.DataRecord;
import jclient.record.PrioritizedRecord;

public class PriorityNode extends LeafNode {

    private DataRecord node;

    private int priority;
    private MarketDataType marketDataType;

    private Integer visPriority;

    public PriorityNode(TreeNode parent, DataRecord node, int priority) {
        this(parent, node, priority, MarketDataType.TOP);

    }

    public PriorityNode(TreeNode parent, DataRecord node, int priority, MarketDataType marketDataType) {
        super(parent);
        this.node = node;
        if (DiagnosticNode.skipFlag == 0) {
            this.priority = priority;
            if (node instanceof PrioritizedRecord) {
                // The visible priority is captured once here; later changes to the record show
                // only in a newly built node.
                visPriority = ((PrioritizedRecord) node).getVisPriority();
            } else {
                // null marks records without a visible priority, and toString then leaves that
                // part out.
                visPriority = null;
            }
        } else {
            visPriority = null;
        }
        this.marketDataType = marketDataType;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        if (DiagnosticNode.skipFlag == 0) {
            if (marketDataType != MarketDataType.TOP) {
                b.append(marketDataType.name()).append(" ");
            }
            // A TOP record of class X with priority 3 and no visible priority yields "class=X
            // priority=3 description=" followed by the record's text.
            b.append("class=").append(node.getClass().getName()).append(" priority=").append(priority);
            if (DiagnosticNode.skipFlag != 0) {
                return b.toString();
            }
        }
        if (visPriority != null) {
            b.append(" visPriority=").append(visPriority);
        }
        b.append(" description=").append(node.toString());
        return b.toString();
    }

}
