package pelbetec.selection;

public interface SelectionListener
{
}
