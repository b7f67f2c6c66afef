package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

import feature.pb.data.order.OrderItem;
import feature.pb.data.order.OrderListener;
import feature.pb.data.order.OrderMessage;

import jclient.Quote;

/**
 * The orders that an order calculation proposes, in two tables, with the margin that they would
 * need, and the path of the file that the orders were read from. Reset empties it.
 */
class OrderPanel extends JPanel
{
    private static final Column[] COLUMNS = Column.values();

    private final Object lock = new Object();
    private final List<OrderItem> orderList = new ArrayList<OrderItem>();
    private final List<OrderItem> otherList = new ArrayList<OrderItem>();
    private final JTextField pathField = new JTextField(40);
    private final JLabel marginLabel = new JLabel();
    private final AbstractTableModel orderModel = new OrderTableModel(orderList);
    private final AbstractTableModel otherModel = new OrderTableModel(otherList);

    OrderPanel() {
        super(new BorderLayout());
        JPanel file = new JPanel(new FlowLayout(FlowLayout.LEFT));
        file.add(pathField);
        file.add(new JButton(new FileChooseAction(this, "...")));
        file.add(new JButton(new LoadOrdersAction(this, "Load")));
        file.add(new JButton(new ResetOrderPanelAction(this, "Reset")));
        add(file, BorderLayout.NORTH);
        add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(new JTable(orderModel)), new JScrollPane(new JTable(otherModel))), BorderLayout.CENTER);
        add(marginLabel, BorderLayout.SOUTH);
    }

    /** Takes the orders and the margin of a calculation. */
    OrderListener listener() {
        return new OrderMarginListener(this);
    }

    /** The columns of both tables, in order. */
    static Column[] columns() {
        return COLUMNS.clone();
    }

    static Object getLock(OrderPanel panel) {
        return panel.lock;
    }

    static List<OrderItem> getOrderList(OrderPanel panel) {
        return panel.orderList;
    }

    static List<OrderItem> getOtherList(OrderPanel panel) {
        return panel.otherList;
    }

    static AbstractTableModel getOrderModel(OrderPanel panel) {
        return panel.orderModel;
    }

    static AbstractTableModel getOtherModel(OrderPanel panel) {
        return panel.otherModel;
    }

    static JLabel getMarginLabel(OrderPanel panel) {
        return panel.marginLabel;
    }

    /** The services of the session whose orders the panel shows. */
    static SimulationSession.Services service() {
        return SimulationSession.main().services();
    }

    static JTextField getPathField(OrderPanel panel) {
        return panel.pathField;
    }

    /** Empties the tables, the margin and the path. */
    static void reset(OrderPanel panel) {
        synchronized (panel.lock) {
            panel.orderList.clear();
            panel.otherList.clear();
        }
        panel.orderModel.fireTableDataChanged();
        panel.otherModel.fireTableDataChanged();
        panel.marginLabel.setText("");
        panel.pathField.setText("");
    }

    /** A column of the order tables: its value for an order, and the tooltip of that value. */
    enum Column
    {
        SYMBOL("Symbol"),
        SIDE("Side"),
        QUANTITY("Quantity"),
        PRICE("Price"),
        MESSAGES("Messages");

        private final String m_title;

        Column(String title) {
            m_title = title;
        }

        Object orderValue(OrderItem item) {
            Quote order = item.getOrder();
            switch (this) {
                case SYMBOL:
                    return order.getSymbol();
                case SIDE:
                    return Character.valueOf(order.getSide());
                case QUANTITY:
                    return Integer.valueOf(order.getQuantity());
                case PRICE:
                    return Double.valueOf(order.getPrice());
                default:
                    return Integer.valueOf(item.getMessages().size());
            }
        }

        /** The messages of the order, one a line; null when it has none. */
        String orderValueTip(OrderItem item) {
            if (item.getMessages().isEmpty()) {
                return null;
            }
            StringBuilder tip = new StringBuilder("<html>");
            for (OrderMessage message : item.getMessages()) {
                tip.append(message.getType()).append(": ").append(message).append("<br>");
            }
            return tip.append("</html>").toString();
        }

        @Override
        public String toString() {
            return m_title;
        }
    }
}
