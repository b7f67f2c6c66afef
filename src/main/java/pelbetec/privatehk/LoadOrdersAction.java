package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.io.File;

import trader.action.TaggedActionHandler;

/** Reads the orders of the file that the path field names and lists them. */
class LoadOrdersAction extends TaggedActionHandler
{
    final OrderPanel owner;

    LoadOrdersAction(OrderPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        String path = OrderPanel.getPathField(owner).getText().trim();
        if (!path.isEmpty()) {
            new OrderParsingThread(owner, new File(path)).start();
        }
    }
}
