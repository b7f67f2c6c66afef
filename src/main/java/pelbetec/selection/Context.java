package pelbetec.selection;

public interface Context
{
}
