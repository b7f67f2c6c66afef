package belvalio;

//SHELL
public class Settings {
}
