package jalrotor.portfolio;

//SHELL
public class UnrPnLColumn {
}
