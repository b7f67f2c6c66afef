package veldaren.switchcomponent;

public abstract class SwitchSelectionListener
{
}
