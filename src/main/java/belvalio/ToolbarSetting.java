package belvalio;

//SHELL
public class ToolbarSetting {
}
