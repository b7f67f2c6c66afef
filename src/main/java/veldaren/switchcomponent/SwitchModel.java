package veldaren.switchcomponent;

public class SwitchModel
{
}
