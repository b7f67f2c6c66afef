package belvalio;

//SHELL
public class OrderSettings {
}
