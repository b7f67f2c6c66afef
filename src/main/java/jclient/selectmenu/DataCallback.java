/*
 * A data listener that, when data arrives, prepares the data set with the contract's key. It then
 * issues a new data request whose result goes to a DataResultHandler built from this callback and
 * the event.
 */
package jclient.selectmenu;

import java.util.List;

import jfix.ContractDetails;

import trader.common.data.DataSet;

class DataCallback implements jalrorio.data.DataListener {
    final ContractDetails contracts;
    final List items;
    final boolean flag;
    final OrderSelectionHelper owner;
    
    DataCallback(
            OrderSelectionHelper owner, 
            ContractDetails contracts, 
            List items, 
            boolean flag) 
    {
        this.owner = owner;
        this.contracts = contracts;
        this.items = items;
        this.flag = flag;
    }

    @Override
    public void onData(jalrorio.data.DataRequest evt) {
        DataSet data = evt.getData();
        
        OrderSelectionHelper.prepare(data, contracts.getKey());
        
        new jalrorio.data.DataRequest(data, new DataResultHandler(this, evt));
    }
}
