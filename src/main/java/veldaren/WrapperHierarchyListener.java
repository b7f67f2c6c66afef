package veldaren;

public class WrapperHierarchyListener
{
}
