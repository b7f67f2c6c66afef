package veldaren.switchcomponent;

/**
 * The single switch of the product types themselves.
 */
public class ProductSwitchModel extends OptionSwitchModel
{
    public ProductSwitchModel()
    {
        super(null);
    }
}
