/*
 * Draws the node's content and then, based on three public flags, a translucent rectangle over its
 * full size. onStart launches a WatchSuspendTask in the view's scope with this drawer.
 */
package unnamed;

public final class HighlightDrawer extends BaseView implements DrawCallbacks {
    public final EventChannelHolder state;
    public boolean hovered;
    public boolean pressed;
    public boolean strong;

    public HighlightDrawer(EventChannelHolder eventChannelHolder) {
        super();
        this.state = eventChannelHolder;
    }

    @Override
    public final void onStart() {
        ScopeLauncher.launch(viewScope(), null, null, new WatchSuspendTask(this, null, (byte) 2), 3);
    }

    @Override
    public final void onDraw(NodeDrawScope drawScope) {
        drawScope.drawContent();
        RectDrawer drawer = drawScope.drawer;
        // strong takes priority over hovered and pressed. It uses the 0.3 alpha overlay and
        // returns early, so only one overlay is ever drawn.
        if (this.strong) {
            RectDrawer.drawRect(drawScope, ColorUtils.withAlpha(0.3F, -72057594037927936L), 0L, drawer.getSize(), 122);
            return;
        }
        if (!this.hovered && !this.pressed) {
            return;
        }
        RectDrawer.drawRect(drawScope, ColorUtils.withAlpha(0.1F, -72057594037927936L), 0L, drawer.getSize(), 122);
    }
}
