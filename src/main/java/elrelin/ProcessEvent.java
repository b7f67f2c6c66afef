package elrelin;

//SHELL
public class ProcessEvent {
}
