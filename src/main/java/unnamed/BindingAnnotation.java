/*
 * Annotation kept at runtime that carries one lifecycle event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindingAnnotation {
    Lifecycle.Event value();
}
