package belvalio;

//SHELL
public class SortableTableConfiguration {
}
