package veldaren.switchcomponent;

public class AvailableItems
{
}
