package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a navigation route class as serializable (kotlinx's @Serializable on the app's routes).
 * Navigation finds the route's serializer through serializer() on the class's Companion, so the
 * mark carries no behaviour of its own.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SerializableType {
}
