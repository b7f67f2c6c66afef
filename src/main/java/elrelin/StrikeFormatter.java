package elrelin;

//SHELL
public class StrikeFormatter {
}
