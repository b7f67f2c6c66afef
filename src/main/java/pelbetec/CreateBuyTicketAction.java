package pelbetec;

/**
 * Opens the order ticket on the buy side.
 */
public class CreateBuyTicketAction extends CreateTicketAction {

    public CreateBuyTicketAction() {
        super('1');
    }
}
