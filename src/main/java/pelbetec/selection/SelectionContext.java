package pelbetec.selection;

public interface SelectionContext
{
}
