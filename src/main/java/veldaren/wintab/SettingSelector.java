package veldaren.wintab;

public class SettingSelector
{
}
