package belvalio;

//SHELL
public class WindowsSettings {
}
