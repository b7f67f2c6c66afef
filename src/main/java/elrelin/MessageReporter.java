package elrelin;

//SHELL
public class MessageReporter {
}
