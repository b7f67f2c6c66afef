package veldaren;

public class TabActivationTask
{
}
