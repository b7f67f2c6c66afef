package pelbetec.selection;

public interface SelectionSource
{
}
