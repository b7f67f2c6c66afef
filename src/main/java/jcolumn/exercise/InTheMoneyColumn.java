/*
 * Shows how far an option contract is in the money, from the same registry-held feed manager, in
 * an icon-capable renderer, with the background coloured by the sign of the amount. findFeed is
 * shared by getValue, decorateCell and getSortValue. It returns data only when a feed exists and
 * reports its data as available; in mode 0 a missing feed or missing data gives null. decorateCell
 * and getSortValue always cast the row to OptionExerciseRow, and getValue does so in mode 0, so
 * the column expects option-exercise rows.
 */
package jcolumn.exercise;

import feature.exercise.feed.InTheMoneyData;
import feature.exercise.feed.InTheMoneyFeed;
import feature.exercise.feed.InTheMoneyManager;

import feature.optionexercise.data.OptionExerciseRow;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.Quote;
import jclient.MarketDataContract;
import jclient.record.MarketDataUnit;
import jclient.AppContext;
import jclient.ClientContext;

import jcolumn.Layout;
import jcolumn.ColumnCategory;
import jcolumn.sort.SnapshotSortableTickerColumn;

import jtable.basic.TextRenderer;
import jtable.basic.ClientTableModel;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class InTheMoneyColumn extends SnapshotSortableTickerColumn {
    private static final List<MarketDataUnit> inTheMoneyUnits = listOf(new MarketDataUnit[]{MarketDataUnit.IN_THE_MONEY});
    /**
     * One static renderer instance serves every cell of every instance of this column.
     */
    private static final TableCellRenderer cellRenderer = new TextRenderer.IconRenderer();
	
    public InTheMoneyColumn() {
        super(586, 1202, ColumnCategory.IN_THE_MONEY);
        setAlignment(SwingConstants.RIGHT);
        setWidth(38);
    }

    @Override
    public int getHorizontalAlignment() {
        // 4 is SwingConstants.RIGHT, matching the alignment set in the constructor.
        return 4;
    }

    @Override
    public void init(AppContext appCtx, Layout configLayout, int columnKey) {
        super.init(appCtx, configLayout, columnKey);
        setTitle(TimeTagLabels.IN_THE_MONEY_TITLE.text());
        setDescription(TimeTagLabels.IN_THE_MONEY_DESCRIPTION.text());
    }

    @Override
    public final Object getValue(ClientContext parentRecord) {	  
        int mode = OptionExerciseInstructionEntryColumn.mode;
        // showLabel starts as the empty-contract test. In mode 0 an empty contract gives an empty
        // cell, and otherwise the row's placeholder flag decides. In other modes an empty contract
        // shows the placeholder text.
        boolean showLabel = MarketDataContract.isEmpty(parentRecord.getContract());
        
        if (mode == 0) {
            if (showLabel) {
                return null;
            }
            OptionExerciseRow option = (OptionExerciseRow) parentRecord;
            showLabel = option.isPlaceholder();
        }
        if (showLabel) {
            return TimeTagLabels.PLACEHOLDER_TEXT.text();
        }
		
        MarketDataContract contract = parentRecord.getContract();
		
        InTheMoneyData feedResult = findFeed(contract);
        // In mode 0, missing data or an amount that ErrorLog.isValid rejects both give an empty
        // cell.
        if (mode == 0) {
            if (feedResult==null) return null;
        }
		
        double inTheMoney = feedResult.getInTheMoney();
	
        if (mode == 0) {
            if (ErrorLog.isValid(inTheMoney)==false) {
                return null;
            }
            inTheMoney = feedResult.getInTheMoney();
        }
		
        return ErrorLog.format(inTheMoney);
    }

    @Override
    public String getTooltip(ClientTableModel model) {
        setTooltipTag(TimeTagLabels.IN_THE_MONEY_TOOLTIP);
        return super.getTooltip(model);
    }
	
    private static InTheMoneyData findFeed(MarketDataContract contract) {
        int mode = OptionExerciseInstructionEntryColumn.mode;
        InTheMoneyManager inMoneyMgr = getInTheMoneyMgr();
		
        InTheMoneyFeed inMoneyFeed;
        if (mode == 0) {
            if (inMoneyMgr.hasFeed(contract)==false) {
                inMoneyFeed = null;
            } else {
                inMoneyFeed = inMoneyMgr.getFeed(contract);
            }
        } else {
            inMoneyFeed = inMoneyMgr.getFeed(contract);
        }
		
        if (mode == 0) {
            if (inMoneyFeed==null) {
                return null;
            }
        }
        
        // In mode 0 a null result returns null before isAvailable is called. Unavailable data
        // gives null in every mode.
        InTheMoneyData feedResult = inMoneyFeed.getData();
                
        if (mode == 0) {
            if (feedResult==null) return null;
            feedResult = inMoneyFeed.getData();
        }
        if (feedResult.isAvailable()==false) {
            return null;
        }
        
        // Returns the result of a fresh getData call, not the object tested just above.
        return inMoneyFeed.getData();
    }
    
    private static InTheMoneyManager getInTheMoneyMgr() {
        String keyName = "OptionInTheMoneyMgr";
        try {
            return (InTheMoneyManager) getApp().getServiceRegistry().lookup(keyName);
        } catch (Exception ex) {
            ErrorLog.log(ex);
        }
        return null;
    }
    
    @Override
    public void decorateCell(ClientContext parentRecord, boolean changed, Component ci) {
        int mode = OptionExerciseInstructionEntryColumn.mode;
        // The foreground is reset to black on every call, before any mode check.
        Color fgColor = Color.BLACK;
        ci.setForeground(fgColor);
		
        OptionExerciseRow option = (OptionExerciseRow) parentRecord;
      
        // Black is the default background. In mode 0 it is applied even when the contract is
        // empty, and other modes leave the background untouched.
        Color bgColor = Color.BLACK;
        
        if (mode == 0) {
            if (!MarketDataContract.isEmpty(option.getContract())) {
                InTheMoneyData feedResult = findFeed(option.getContract());
                if (feedResult != null) {
                    // An invalid amount and an amount of zero or less both get the
                    // out-of-the-money colour. Only a strictly positive amount, e.g. 0.5, gets the
                    // in-the-money colour, while 0 does not.
                    if (ErrorLog.isValid(feedResult.getInTheMoney())==false) {
                        bgColor = getApp().getTheme().getColors().getOutOfTheMoneyColor();
                    } else if (feedResult.getInTheMoney() > 0) {
                        bgColor = getApp().getTheme().getColors().getInTheMoneyColor();
                    } else {
                        bgColor = getApp().getTheme().getColors().getOutOfTheMoneyColor();
                    }
                } else {
                    // Without in-the-money data the layout's highlight is used instead
                    Layout lnf = getColumnLayout();
                    if (lnf!=null) {
                        boolean af = Quote.isEmpty(parentRecord.getQuote());  
                        if (!af) {
                            af = parentRecord.getQuote().isHighlighted();
                            if (af) {
                                bgColor = changed ? lnf.getSelectedHighlightColor() : lnf.getHighlightColor();
                            }
                        }
                    }
                }
            }
            ci.setBackground(bgColor);
        }
    }

    @Override
    public TableCellRenderer getRenderer(ClientTableModel model) {
        return cellRenderer;
    }

    @Override
    public void configureRenderer(ClientTableModel model, Object entity,
			Component ci, boolean isTableRowSelected, boolean isCellFocused) {
        super.configureRenderer(model, entity, ci, isTableRowSelected, isCellFocused);
        JComponent jc = (JComponent) ci;
        jc.putClientProperty("GentleDistinctFg",Boolean.TRUE);		
    }
    
    @Override
    public List<MarketDataUnit> getMarketDataUnits() {
        return inTheMoneyUnits;
    }
    
    @Override
    public double getSortValue(ClientContext parentRecord) {
        int mode = OptionExerciseInstructionEntryColumn.mode;
        OptionExerciseRow option = (OptionExerciseRow) parentRecord;
		
        if (mode == 0) {
            if (option.isPlaceholder()) {
                return 0;
            }
        }
    
        InTheMoneyData feedResult = findFeed(option.getContract());
        
        if (mode == 0) {
            if (feedResult==null) {
                return Double.MAX_VALUE;
            }
        }        
        
        double inTheMoney = feedResult.getInTheMoney();
        if (mode == 0) {
            if (ErrorLog.isValid(inTheMoney)==false) {
                return Double.MAX_VALUE;
            }
            inTheMoney = feedResult.getInTheMoney();
        }
        
        return inTheMoney;
    } 
}
