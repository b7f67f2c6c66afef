package pelbetec.selection;

public interface SelectionMode
{
}
