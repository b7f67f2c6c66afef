package veldaren;

public class FontIcon
{
}
