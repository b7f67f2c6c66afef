package veldaren.switchcomponent;

public class SwitchListener
{
}
