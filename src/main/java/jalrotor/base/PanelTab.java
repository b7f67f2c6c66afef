package jalrotor.base;

//SHELL
public class PanelTab {
}
