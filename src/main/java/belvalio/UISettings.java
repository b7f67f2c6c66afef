package belvalio;

//SHELL
public class UISettings {
}
