package veldaren;

public class IconScaler
{
}
