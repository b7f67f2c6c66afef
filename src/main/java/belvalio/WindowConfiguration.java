package belvalio;

//SHELL
public class WindowConfiguration {
}
