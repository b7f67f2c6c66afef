package elrelin;

//SHELL
public class FeeSchedule {
}
