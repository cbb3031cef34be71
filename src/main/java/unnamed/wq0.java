package unnamed;

public abstract class wq0 {

    public static final Class a;

    static {
        Class registryClass = null;
        try {
            registryClass = Class.forName("androidx.health.platform.client.proto.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // Left null when the class is not on the classpath.
        }
        a = registryClass;
    }
}
