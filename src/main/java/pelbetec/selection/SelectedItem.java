package pelbetec.selection;

public interface SelectedItem
{
}
