package veldaren;

public class CompanySelectorBox extends InputField
{
}
