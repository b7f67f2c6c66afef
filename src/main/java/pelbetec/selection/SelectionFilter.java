package pelbetec.selection;

public interface SelectionFilter
{
}
