package belvalio;

//SHELL
public class WindowGroup {
}
