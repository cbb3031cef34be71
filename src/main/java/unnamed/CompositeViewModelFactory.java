/*
 * Routes ViewModel creation by class. Classes registered in the factory map are built by an
 * ExtrasFactory wrapping the fallback factory, and all other classes go to the delegate.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class CompositeViewModelFactory implements ViewModelFactory {
    public final ClassKeyedMap factories;
    public final ViewModelFactory delegate;
    public final ExtrasFactory extrasFactory;
    public static final ByteStore KEY = new ByteStore((byte) 11);

    public CompositeViewModelFactory(ClassKeyedMap factoryMap, ViewModelFactory delegateFactory, Measurements fallbackFactory) {
        this.factories = factoryMap;
        this.delegate = delegateFactory;
        this.extrasFactory = new ExtrasFactory(fallbackFactory, (byte) 1);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // The single-argument overload rejects registered classes with
        // UnsupportedOperationException; only unregistered classes pass through to the delegate.
        if (this.factories.containsKey(modelClass)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
        return this.delegate.create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass, qb2 extras) {
        // With extras, unregistered classes go to the delegate with the same extras and registered
        // ones go to extrasFactory.
        if (!this.factories.containsKey(modelClass)) {
            return this.delegate.create(modelClass, extras);
        }
        return this.extrasFactory.create(modelClass, extras);
    }
}
