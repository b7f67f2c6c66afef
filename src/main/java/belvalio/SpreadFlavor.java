package belvalio;

//SHELL
public class SpreadFlavor {
}
