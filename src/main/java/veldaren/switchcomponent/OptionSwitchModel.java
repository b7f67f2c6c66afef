package veldaren.switchcomponent;

public class OptionSwitchModel extends SwitchModel
{
}
