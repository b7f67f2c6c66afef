/*
 * A list of spread-scanner strategy types that also acts as a ListOfXmlables. It reports
 * StrategyType as its element class and null as its tag name. It can be built from an array,
 * turned back into one, and copied.
 */
package feature.spreadscanner;

import java.util.ArrayList;
import java.util.Arrays;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class ArStrategyType extends ArrayList<SpreadScannerRequestField.StrategyType> implements ListOfXmlables<SpreadScannerRequestField.StrategyType>, DontObfuscate
{
    public ArStrategyType()
    {
    }
    
    public ArStrategyType(final SpreadScannerRequestField.StrategyType[] array)
    {
        this.addAll(Arrays.asList(array));
    }
    
    public SpreadScannerRequestField.StrategyType[] asArray()
    {
        return this.toArray(new SpreadScannerRequestField.StrategyType[this.size()]);
    }
    
    public ArStrategyType copy()
    {
        final ArStrategyType arStrategyType = new ArStrategyType();
        // Only the list is new; the copy holds the same element objects.
        arStrategyType.addAll(this);
        return arStrategyType;
    }
    
    @Override
    public Class<? extends SpreadScannerRequestField.StrategyType> getElementClass()
    {
        return SpreadScannerRequestField.StrategyType.class;
    }
    
    @Override
    public String getTagName()
    {
        return null;
    }
}
