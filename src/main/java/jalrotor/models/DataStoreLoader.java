package jalrotor.models;

//SHELL
public class DataStoreLoader {
}
