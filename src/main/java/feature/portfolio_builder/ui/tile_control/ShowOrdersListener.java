/*
 * Listener that, on any action event, asks the owning view's sidecars to show the orders; the
 * event is not inspected.
 */
package feature.portfolio_builder.ui.tile_control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowOrdersListener implements ActionListener
{
    final PortfolioBuilderView owner;

    ShowOrdersListener( final PortfolioBuilderView owner ) 
    {
        this.owner = owner;
    }
    
    @Override
    public void actionPerformed( ActionEvent evt ) 
    {
        owner.getSidecars().showOrders();
    }
}
