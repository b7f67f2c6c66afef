/*
 * Shows an option contract's time value, read from the in-the-money feed manager that is looked up
 * by key in the application's service registry. getValue and getSortValue both go through
 * timeValueOf, which gets the manager, then the contract's feed, then that feed's data. The static
 * mode field on OptionExerciseInstructionEntryColumn, read by each column in this package, picks
 * the path. In mode 0 every missing or unusable step yields Double.MAX_VALUE, and getValue turns
 * an invalid result into an empty cell. decorateCell paints the layout's highlight colour over the
 * base decoration.
 */
package jcolumn.exercise;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.SwingConstants;

import feature.exercise.feed.InTheMoneyData;
import feature.exercise.feed.InTheMoneyFeed;
import feature.exercise.feed.InTheMoneyManager;

import jclient.Quote;
import jclient.MarketDataContract;
import jclient.record.MarketDataUnit;
import jclient.AppContext;
import jclient.ClientContext;

import jcolumn.Layout;
import jcolumn.ColumnCategory;
import jcolumn.sort.SnapshotSortableTickerColumn;

import jtable.basic.ClientTableModel;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class ExerciseTimeValueColumn extends SnapshotSortableTickerColumn {
    public ExerciseTimeValueColumn() {
        super(906, 1405, ColumnCategory.TIME_VALUE);
        setAlignment(SwingConstants.RIGHT);
        setWidth(38);
    }
	
    /**
     * A single static one-element list, so every instance returns the same list from
     * getMarketDataUnits.
     */
    private static final List<MarketDataUnit> timeValueUnits = listOf(new MarketDataUnit[]{MarketDataUnit.TIME_VALUE});
	
    @Override
    public void init(AppContext appCtx, Layout configLayout, int columnKey) {
        // columnKey is ignored: the fixed key 906, the same as the first constructor argument, is
        // always passed up.
        super.init(appCtx, configLayout, 906);
        setTitle(TimeTagLabels.TIME_VALUE_TITLE.text());
    }

    @Override
    public void decorateCell(ClientContext parentRecord, boolean changed, Component ci) {
        super.decorateCell(parentRecord, changed, ci);
		
        Layout lnf = getColumnLayout();
        if (lnf!=null) {
			
            // In mode 0 an empty quote leaves the base decoration as it is, and otherwise the
            // quote's highlighted flag decides. In any other mode af stays the emptiness test, so
            // only an empty quote is highlighted.
            boolean af = Quote.isEmpty(parentRecord.getQuote());  
            int mode = OptionExerciseInstructionEntryColumn.mode;
            if (mode == 0)  {
                if (af) {
                    return;
                }
                af = parentRecord.getQuote().isHighlighted();		
            }
			
            if (af) {		
                // changed picks the selected variant of the highlight colour.
                Color bg = changed ? lnf.getSelectedHighlightColor() : lnf.getHighlightColor();
                ci.setBackground(bg);
            }
        }
    }
        
    @Override
    public Object getValue(ClientContext parentRecord) {
        int mode = OptionExerciseInstructionEntryColumn.mode;
        MarketDataContract contract = parentRecord.getContract();
        
        // In mode 0 a value that ErrorLog.isValid rejects gives null, which is an empty cell.
        // Other modes format whatever timeValueOf returns.
        if (mode == 0) {
            double timeValue = timeValueOf(contract);
            if (ErrorLog.isValid(timeValue)==false) {
                return null;
            }
            return ErrorLog.format(timeValue);
        } else {
            double timeValue = timeValueOf(contract);
            return ErrorLog.format(timeValue);
        }
    }

    @Override
    public String getCellTooltip(ClientTableModel model, Object entity,
			MouseEvent ev) {
		// Calls the superclass getTooltip directly, bypassing this class's override and the tag it
		// sets.
		return super.getTooltip(model);
    }

    /**
     * Double.MAX_VALUE is the sentinel for "no usable data", so such rows sort after every real
     * value in ascending order.
     */
    private double timeValueOf(MarketDataContract contract) {
        int mode = OptionExerciseInstructionEntryColumn.mode;
		
        InTheMoneyManager inMoneyMgr = getInTheMoneyMgr();
        InTheMoneyFeed feed;
        // In mode 0, hasFeed is tested first, so getFeed is called only for contracts the manager
        // reports a feed for. Other modes call getFeed directly and use the result without null
        // checks.
        if (mode == 0) {
            if (inMoneyMgr.hasFeed(contract)==false) {
                feed = null;
            } else {
                feed = inMoneyMgr.getFeed(contract);
            }
        } else {
            feed = inMoneyMgr.getFeed(contract);
        }
		
        if (mode == 0) {
            if (feed==null) {
                return Double.MAX_VALUE;
            }
        }
		
        // getData is called again after several checks, so the returned time value comes from the
        // latest call rather than from the object that was checked.
        InTheMoneyData feedResult = feed.getData();
        if (mode == 0) {
            if (feedResult==null) return Double.MAX_VALUE;
            feedResult = feed.getData();
        }
        if (feedResult.isAvailable()==false) {
            return Double.MAX_VALUE;
        }
        feedResult = feed.getData();
        if (mode == 0) {
            if (ErrorLog.isValid(feedResult.getTimeValue())==false) {
                return Double.MAX_VALUE;
            }
            feedResult = feed.getData();
        }
        return feedResult.getTimeValue();
    }

    @Override
    public String getTooltip(ClientTableModel model) {	
        setTooltipTag(TimeTagLabels.TIME_VALUE_TOOLTIP);
        return super.getTooltip(model);
    }

    /**
     * Any exception from the registry lookup or the cast is logged, and null is returned.
     */
    private InTheMoneyManager getInTheMoneyMgr() {
        String keyName = "OptionInTheMoneyMgr";
        try {
            return (InTheMoneyManager) getApp().getServiceRegistry().lookup(keyName);
        } catch (Exception ex) {
            ErrorLog.log(ex);
        }
        return null;
    }
    
    @Override
    protected double getSortValue(ClientContext parentRecord) {
        MarketDataContract contract = parentRecord.getContract();
        return timeValueOf(contract);
    }
       
    @Override
    public List<MarketDataUnit> getMarketDataUnits() {
        return timeValueUnits;
    }
}
