package veldaren.plaf;

public class RoundedOutlineBorder
{
}
