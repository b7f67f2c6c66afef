/*
 * A list of chart toolbar items for the settings editor; its element class and newly inserted
 * items both come from the client's chart action registry.
 */
package cybezo.settings;

import java.util.ArrayList;
import java.util.List;

import feature.configure.data_holders.InsertableList;

import jclient.ClientContext;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class ArChartToolbarItem extends ArrayList<ChartToolbarItem> implements ListOfXmlables<ChartToolbarItem>, DontObfuscate, InsertableList<ChartToolbarItem> {

    
    @Override
    public String getDescription() {
        return null;
    }


    @Override
    public Class<? extends ChartToolbarItem> getElementType() {
        return ClientContext.chartActions.getToolbarItemClass();
    }


    @Override
    public void insertItemAfter(int idx) {
        // The new item goes just after idx, so idx -1 puts it first.
        add(idx +1,ClientContext.chartActions.newToolbarItem() );
    }

    public int indexOfAction(ChartAction action) {
        for ( int i= 0; i < this.size(); i++) {
            // Matches by identity, so only the same action object counts; -1 means none.
            if ( get(i).getAction() == action) return i;
        }
        return -1;
    }

    @Override
    public boolean addAllItems(List<ChartToolbarItem> newItems) {
        return super.addAll(newItems);
    }
}
