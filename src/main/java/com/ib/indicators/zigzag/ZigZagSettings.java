/*
 * Editor panel that reads and writes the zigzag parameters through typed editor settings.
 * readValues pulls each value into the ZigZagParameters object, and writeValues saves them after
 * the base class has written its own state.
 */
package com.ib.indicators.zigzag;

import com.ib.support.gui.SettingsEditorPanel;
import com.ib.support.gui.EditorSetting;
import com.ib.support.indicator.IndicatorConfig;
import com.ib.support.indicator.ObjectWriter;

import java.util.concurrent.atomic.AtomicBoolean;

import ji18n.Language;

/**
 * Binds four user settings to the ZigZagParameters built by createSettings. The two change
 * thresholds accept values from 0 to Double.MAX_VALUE.
 */
public class ZigZagSettings  extends SettingsEditorPanel<ZigZagParameters>
{
    /**
     * Value
     */
    private final EditorSetting<Double> valueChange = 
            doubleSetting(Language.getString("Value_Change"), 0., Double.MAX_VALUE); //$NON-NLS-1$
    
     /**
     * Percentage
     */
    private final EditorSetting<Double> percentageChange = 
            doubleSetting(Language.getString("Percentage_Change"), 0., Double.MAX_VALUE);    //$NON-NLS-1$

    /**
     * Depth
     */
    private final EditorSetting<Integer> depth = 
            intSetting(Language.getString("Depth")); //$NON-NLS-1$

    /**
     * Stored through setUseHighLow as the isUseHighLow flag that Segment checks when choosing
     * high/low bars over closes.
     */
    private final EditorSetting<Boolean> useHighLow = 
            boolSetting(Language.getString("Use_High_Low")); //$NON-NLS-1$


    @Override
	protected ZigZagParameters createSettings() {
    	return new ZigZagParameters();
    }
    
    /**
     * Each value is read under its setting's key, with the current parameter value as the default,
     * then unboxed and stored back. The order is value change, percentage change, depth, then the
     * high/low flag.
     */
    @Override
    public void readValues( IndicatorConfig ccs, boolean load, AtomicBoolean canceled) {    	
    	getSettings().setValueChange(readValue(valueChange.getKey(), load, 
                                             Double.valueOf(getSettings().getValueChange()), 
                                             canceled).doubleValue());
    	getSettings().setPercentageChange(readValue(percentageChange.getKey(), load, 
                                                     Double.valueOf(getSettings().getPercentageChange()), 
                                                     canceled).doubleValue());
    	getSettings().setDepth(readValue(depth.getKey(), load, 
                                          Integer.valueOf(getSettings().getDepth()), canceled).intValue());
    	getSettings().setUseHighLow(readValue(useHighLow.getKey(), load, 
                                             Boolean.valueOf(getSettings().isUseHighLow()), canceled).booleanValue());
    }
    
    /**
     * The base class writes first; each setting then writes the current parameter value.
     */
    @Override
    public void writeValues( IndicatorConfig ccs, ObjectWriter objectWriter) {
    	super.writeValues( ccs, objectWriter);
    	
    	valueChange.write(Double.valueOf(getSettings().getValueChange()));
    	percentageChange.write(Double.valueOf(getSettings().getPercentageChange()));
    	depth.write(Integer.valueOf(getSettings().getDepth()));
    	useHighLow.write(Boolean.valueOf(getSettings().isUseHighLow()));
    }

}
