package belvalio;

//SHELL
public class ShortSaleSetting {
}
