package belvalio;

//SHELL
public class OrderDefault {
}
