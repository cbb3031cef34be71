/*
 * SeekBar that applies tinting and attributes from the seekBarStyle theme attribute. It keeps a
 * second drawable held by SeekBarHelper in step with the view: state changes and state jumps are
 * forwarded to it, and it is drawn after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import tech.obdelix.openwatch.R;

public final class ThemedSeekBar extends SeekBar {
    public final SeekBarHelper seekBarHelper;

    public ThemedSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        TintHelper.apply(this, getContext());
        SeekBarHelper seekBarHelper = new SeekBarHelper(this);
        this.seekBarHelper = seekBarHelper;
        // Attributes are read against the same default style attribute passed to super.
        seekBarHelper.applyAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper seekBarHelper = this.seekBarHelper;
        View view = seekBarHelper.view;
        Drawable drawable = seekBarHelper.drawable;
        // setState returns true only when the drawable's appearance changed, so otherwise no
        // invalidation is done; a missing or stateless drawable is left alone.
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.seekBarHelper.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so it appears on top of the bar.
        this.seekBarHelper.draw(canvas);
    }
}
