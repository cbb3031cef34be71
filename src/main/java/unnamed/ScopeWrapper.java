package unnamed;

/**
 * Runs only the base constructor; the handle argument is not kept.
 */
public final class ScopeWrapper extends ViewModelBase {
   public ScopeWrapper(g83 handle) {
      super();
   }
}
