/*
 * Ties a composition hosted in a view to a lifecycle. On create, if not yet disposed, it schedules
 * the stored content to compose once the view is ready; on destroy it disposes. Disposal clears
 * the view's tag, unregisters from the composition and disposes the view's holder.
 */
package unnamed;

import tech.obdelix.openwatch.R;

public final class WrappedCompositionObserver implements Composition, LifecycleObserver {
    public CompositionImpl composition;
    public boolean disposed;
    public ContentFunction content;
    public final LifecycleHost lifecycleOwner;
    public final Density view;

    public WrappedCompositionObserver(final Density view, final LifecycleHost lifecycleOwner) {
        super();
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
        this.content = ComposableLambdaKt.EMPTY_CONTENT;
    }

    public final void dispose() {
        // The flag makes the cleanup run only once. lifecycleOwner.onDispose still runs on every
        // call, repeated calls included.
        if (!this.disposed) {
            this.disposed = true;
            final Density view = this.view;
            view.getView().setTag(R.id.wrapped_composition_tag, null);
            final CompositionImpl composition = this.composition;
            if (composition != null) {
                composition.unregister(this);
            }

            this.composition = null;
            final CompositionHolder holder = view.holder;
            if (holder != null) {
                holder.disposable.dispose();
            }

            view.holder = null;
        }

        this.lifecycleOwner.onDispose();
    }

    public final void scheduleComposition(final ComposableContent content) {
        // Wraps this observer and the content in a callback that the view runs when it is ready
        // for composition.
        final DispatchLambda2 dispatchLambda2 = new DispatchLambda2(this, (ContentFunction) content, (byte) 11);
        this.view.setOnReadyForComposition(dispatchLambda2);
    }

    @Override
    public final void onStateChanged(final LifecycleOwner owner, final LifecycleEvent lifecycleEvent) {
        // ON_DESTROY disposes and returns, ON_CREATE schedules the stored content only while not
        // disposed, and other events are ignored.
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.dispose();
            return;
        }
        if (lifecycleEvent == LifecycleEvent.ON_CREATE && !this.disposed) {
            this.scheduleComposition(this.content);
        }
    }
}
