package veldaren.switchcomponent;

public class ProductSwitchModel extends OptionSwitchModel
{
}
