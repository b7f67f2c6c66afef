package veldaren.switchcomponent;

public class SwitchOptions
{
}
