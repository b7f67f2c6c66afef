package feature.awaypta;

import feature.clearing.ClearingOrder;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;

import jclient.AppContext;
import jclient.Quote;

import jfix.AllocationAccount;

import trader.common.tag.TimeTagLabels;
import trader.order.OrderManager;

/**
 * Asks for the account that the allocation of an away PTA trade goes to. OK places the prepared
 * order with that account; Cancel drops the order.
 */
class AwayPtaAllocationDialog extends JDialog {
  private final Quote message;
  private final ClearingOrder order;
  private final JTextField accountField = new JTextField(12);

  AwayPtaAllocationDialog(final AwayPtaFrame owner, final AwayPtaParentRow row, final Quote message) {
    super(owner, Language.get("Enter_Allocation"), true);
    this.message = message;
    this.order = new ClearingOrder(message);
    final AwayPtaOrderAdapter source = new AwayPtaOrderAdapter(this);

    final JLabel summary = new JLabel(source.getSide() + " " + (long) message.getQuantity() + " " + source.getContract().getDescription()
        + "  " + row.getExecId());
    if (source.getAccount() != null) {
      this.accountField.setText(source.getAccount());
    }

    final JButton ok = new JButton(TimeTagLabels.OK.getText());
    ok.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        place();
      }
    });
    final JButton cancel = new JButton(TimeTagLabels.CANCEL.getText());
    cancel.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        AppContext.getInstance().getOrderRouter().remove(message);
        dispose();
      }
    });

    final JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
    fields.add(new JLabel(TimeTagLabels.ACCOUNT.getText()));
    fields.add(this.accountField);
    final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    final JPanel content = new JPanel(new BorderLayout(5, 5));
    content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    content.add(summary, BorderLayout.NORTH);
    content.add(fields, BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    getRootPane().setDefaultButton(ok);
    pack();
  }

  /** Places the order for the account typed; nothing happens while the field is empty. */
  private void place() {
    final String account = this.accountField.getText().trim();
    if (account.isEmpty()) {
      return;
    }
    this.message.setAllocation(new AllocationAccount(account, false), this.message.getAllocationParams());
    OrderManager.getInstance().placeOrder(this.message, account);
    dispose();
  }

  static ClearingOrder getOrder(final AwayPtaAllocationDialog dialog) {
    return dialog.order;
  }
}
