package unnamed;

public final class SyncStatus3 extends WeightScaleUtils {
    public final byte state;

    public SyncStatus3(byte state) {
        this.state = state;
    }

    public final String toString() {
        String name;
        switch(this.state) {
            // Only state 0 prints IN_PROGRESS; every other value prints SUCCESS.
            case 0:
                name = "IN_PROGRESS";
                break;
            default:
                name = "SUCCESS";
        }

        return name;
    }
}
