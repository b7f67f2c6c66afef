/*
 * Progress step with a name, a shifted level and a counter shown 1-based, used to build a
 * localized label.
 */
package feature.models.checkbalance;

import ji18n.Language;

import jutils.ErrorLog;

public class ProgressStep
{
    public static ProgressStep PROCESSING_MODEL = new ProgressStep("Processing_model", 1);
    
    public static ProgressStep NONE = new ProgressStep("", 0);
    
    public static ProgressStep DEFAULT = new ProgressStep("", 0);
    
    private final String name;
    
    private final int level;

    private int count;
    
    public int getLevel() {
    	return level;
    }
    
    public int getCount() {
    	return count+1;
    }
    
    public ProgressStep(String name, int level)
    {
       this.name = name;
       // The level is stored one higher, so PROCESSING_MODEL gets level 2 and NONE and DEFAULT get
       // level 1.
       this.level = level+1; 
    }
    
    ProgressStep increment() {
    	count++;
    	return this;
    }

    public String getLocalizedName()
    {
        // An empty name gives ""; otherwise the name is formatted with count + 1 and the level,
        // "1" and "2" for an unincremented PROCESSING_MODEL.
        return ErrorLog.isNullOrEmpty(name) ? "" : Language.format(name, ""+(count+1), ""+level);
    }
}
