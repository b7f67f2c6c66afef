package belvalio;

//SHELL
public class ComplexFlavor {
}
