package belvalio.event;

//SHELL
public class SettingsListener {
}
