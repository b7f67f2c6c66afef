package belvalio;

//SHELL
public class RoutingStrategy {
}
