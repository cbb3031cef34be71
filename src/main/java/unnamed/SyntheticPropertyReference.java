/*
 * Property reference to a named member of SyntheticOwner with no bound receiver. computeReflected
 * returns the reference itself, ensureReflection throws when no separate implementation is found,
 * and get never returns a value.
 */
package unnamed;

public final class SyntheticPropertyReference extends TypedMemberRef implements KProperty1, PropertyGetter {

    public SyntheticPropertyReference(String s, String s1) {
        super(CallableRefs.NO_RECEIVER, SyntheticOwner.class, s, s1, 1);
    }

    @Override
    public final KCallable computeReflected() {
        // Returns this object itself as the reflected callable.
        RecordTypes.FACTORY.getClass();
        return this;
    }

    public final void ensureReflection() {
        // The synthetic-property flag is checked before any implementation lookup, so it wins over
        // the missing-library error.
        if (syntheticJavaProperty) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        KCallable kCallable0 = this.getImpl();
        // When getImpl hands back this same object, no separate reflection implementation exists
        // and the error is thrown.
        if (kCallable0 == this) {
            throw new KotlinReflectionNotFoundError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference) (KProperty1) kCallable0).ensureReflection();
    }

    @Override
    public final Object get(Object object0) {
        this.ensureReflection();
        // Reached only if ensureReflection returns; throw null raises NullPointerException.
        throw null;
    }
}
