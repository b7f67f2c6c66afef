package pelbetec.selection;

public interface SelectionProvider
{
}
