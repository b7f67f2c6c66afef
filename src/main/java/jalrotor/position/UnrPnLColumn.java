package jalrotor.position;

//SHELL
public class UnrPnLColumn {
}
