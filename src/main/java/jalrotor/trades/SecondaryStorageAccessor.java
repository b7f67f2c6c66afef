package jalrotor.trades;

//SHELL
public class SecondaryStorageAccessor {
}
