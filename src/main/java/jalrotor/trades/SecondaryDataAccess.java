package jalrotor.trades;

//SHELL
public class SecondaryDataAccess {
}
