package jalrotor.trades;

//SHELL
public class WriterRegistry {
}
