package jalrotor.portfolio;

//SHELL
public class ClickableColumn {
}
