package unnamed;

public interface StateProvider extends StateElement {
    StateValue getState();
}
