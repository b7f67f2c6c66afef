package elrelin;

//SHELL
public class TableEvent {
}
