package pelbetec.privatehk;

import java.util.List;

import feature.backtesting.data.MarginInfo;
import feature.pb.data.order.OrderItem;
import feature.pb.data.order.OrderListener;

class OrderMarginListener implements OrderListener {
    final OrderPanel owner;

    OrderMarginListener(final OrderPanel o) {
        owner = o;
    }

    public void onUpdate(List<OrderItem> orderItems, List<OrderItem> otherItems, MarginInfo marginInfo) {
        // Both lists are cleared and refilled under the owner's lock, so readers holding it see
        // both replaced together.
        synchronized (OrderPanel.getLock(owner)) {
            OrderPanel.getOrderList(owner).clear();
            OrderPanel.getOtherList(owner).clear();
            OrderPanel.getOrderList(owner).addAll(orderItems);
            OrderPanel.getOtherList(owner).addAll(otherItems);
            // Tables are notified only after both lists hold the new items.
            OrderPanel.getOrderModel(owner).fireTableDataChanged();
            OrderPanel.getOtherModel(owner).fireTableDataChanged();
            // HTML margin summary in three lines: maintenance, initial and equity with loan, each
            // as before and change.
            StringBuilder htmlStr = new StringBuilder();
            htmlStr.append("<html>");
            htmlStr.append("<b> Maint Margin Before</b>: ").append(marginInfo.getMaintBefore());
            htmlStr.append("<b> Maint Margin Change</b>: ").append(marginInfo.getMaintChange());
            htmlStr.append("<br>");
            htmlStr.append("<b> Init Margin Before</b>: ").append(marginInfo.getInitBefore());
            htmlStr.append("<b> Init Margin Change</b>: ").append(marginInfo.getInitChange());
            htmlStr.append("<br>");
            htmlStr.append("<b> Equity w/Loan Before</b>: ").append(marginInfo.getEquityBefore());
            htmlStr.append("<b> Equity w/Loan Change</b>: ").append(marginInfo.getEquityChange());

            htmlStr.append("</html>");

            OrderPanel.getMarginLabel(owner).setText(htmlStr.toString());
            htmlStr.append("<html>");
        }
    }
}
