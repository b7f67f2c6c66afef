/*
 * Shows delta for the option-exercise view on top of GreekDeltaColumn. It installs its own
 * formatter at init, reports its selector feature key, and holds an icon that is set from outside.
 * Its decorateCell paints the layout highlight with the same mode rule as the time value column.
 */
package jcolumn.exercise;

import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;

import jclient.Quote;
import jclient.AppContext;
import jclient.ClientContext;

import jcolumn.Layout;
import jcolumn.greeks.GreekDeltaColumn;
import jcolumn.greeks.ValueFormatter;

import trader.common.tag.TimeTagLabels;

public class OptionExerciseDeltaColumn extends GreekDeltaColumn {

	@Override
        public int getHorizontalAlignment() {
            // 4 is SwingConstants.RIGHT.
            return 4;
        }
	

    public static final int DEFAULT_MODE = 2;

	
    /**
     * Transient, so it is skipped by Java serialization. getIcon returns null until setIcon is
     * called.
     */
    private transient ImageIcon icon;

    @Override
    public ImageIcon getIcon() {
        return this.icon;
    }

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }
	
    /**
     * A single static formatter instance shared by all instances.
     */
    private static final ValueFormatter BIDASK_FORMATTER = new ExerciseDeltaFormatter();
	
    @Override
    public SelectorFeature getSelectorFeature() {
        return FeatureKey.OPTION_EXERCISE_DELTA; 
    }
	
    public OptionExerciseDeltaColumn() {
        super(587, 1380);
        setWidth(38);
    }
	
    @Override
    public void init(AppContext appCtx, Layout lnf, int perspective) {
        super.init(appCtx, lnf, perspective);
        setDescription(TimeTagLabels.EXERCISE_DELTA_DESCRIPTION.text());
        // Set after super.init, so any formatter installed there is replaced.
        setFormatter(BIDASK_FORMATTER);
    }

    @Override
    public void decorateCell(ClientContext parentRecord, boolean changed, Component ci) {
        super.decorateCell(parentRecord, changed, ci);		
        Layout lnf = getColumnLayout();
        if (lnf!=null) {
			
            // In mode 0 an empty quote keeps the base decoration and otherwise the quote's
            // highlighted flag decides. In other modes only an empty quote is highlighted.
            boolean af = Quote.isEmpty(parentRecord.getQuote());			
            int mode = OptionExerciseInstructionEntryColumn.mode;
            if (mode == 0)  {
                if (af) {
                    return;
                }
                af = parentRecord.getQuote().isHighlighted();		
            }
			
            if (af) {		
                Color fbColor = changed ? lnf.getSelectedHighlightColor() : lnf.getHighlightColor();
                ci.setBackground(fbColor);
            }
        }
    }
}
