package pelbetec;

/**
 * Opens the order ticket on the sell side.
 */
public class CreateSellTicketAction extends CreateTicketAction {

    public CreateSellTicketAction() {
        super('2');
    }
}
