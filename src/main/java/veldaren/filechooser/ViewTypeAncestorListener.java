package veldaren.filechooser;

public class ViewTypeAncestorListener
{
}
