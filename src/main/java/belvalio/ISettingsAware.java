package belvalio;

//SHELL
public class ISettingsAware {
}
