package veldaren;

public class ExpansionModel
{
}
