package belvalio;

//SHELL
public class WindowsSettingsLabsHelper {
}
