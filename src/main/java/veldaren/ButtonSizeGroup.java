package veldaren;

public class ButtonSizeGroup
{
}
