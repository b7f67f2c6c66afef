package jalrotor;

//SHELL
public class PnlColumn {
}
