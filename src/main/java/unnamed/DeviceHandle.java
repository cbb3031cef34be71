package unnamed;

/**
 * The device ScreenContent.connect is given. ScreenContent uses no member of it; what the device
 * holds is not in the tree.
 */
public interface DeviceHandle {
}
