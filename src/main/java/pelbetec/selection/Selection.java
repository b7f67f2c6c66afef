package pelbetec.selection;

public interface Selection
{
}
