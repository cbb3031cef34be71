/*
 * Decorator around another KeyListener: clearMetaKeyState, getInputType, onKeyOther and onKeyUp
 * forward unchanged, while onKeyDown gives EmojiCompat the first chance at the key and falls back
 * to the delegate only when EmojiCompat declines.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps a KeyListener so EmojiCompat tries delete and forward-delete first; every other key goes
 * straight to the delegate.
 */
public final class DeleteKeyListener implements KeyListener {
    public final KeyListener delegate;

    public DeleteKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // Only DEL and FORWARD_DEL are intercepted; EmojiCompat checks the key code itself.
        boolean handled = EmojiCompat.handleOnKeyDown(text, keyCode, event);
        // When EmojiCompat declines, the result is exactly the delegate's answer, true or false.
        if (!handled) {
            if (this.delegate.onKeyDown(view, text, keyCode, event)) {
                return true;
            }
            return false;
        }
        // EmojiCompat already changed the text, so the meta state is reset after the keypress, as
        // the framework listeners do, keeping a one-shot shift or alt from lingering; returning
        // true marks the key consumed.
        MetaKeyKeyListener.adjustMetaAfterKeypress(text);
        return true;
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }
}
