package unnamed;

public final class DelegatingListener extends BaseView implements ContentNode {
   public ValueCallback handler;

   @Override
   public final void onEvent(ContentScope scope) {
      // The handler runs before the content draws, and it must be set before the first event.
      this.handler.invoke(scope);
      scope.drawContent();
   }
}
