package belvalio;

//SHELL
public class SizeDisplayType {
}
