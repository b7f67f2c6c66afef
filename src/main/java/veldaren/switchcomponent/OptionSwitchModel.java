package veldaren.switchcomponent;

/**
 * The single switch of the options of a product type, such as the instrument groups of stocks.
 */
public class OptionSwitchModel extends SwitchModel
{
    public OptionSwitchModel(String productType)
    {
        super(true);
    }
}
