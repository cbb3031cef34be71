/*
 * Tracks a View's background tint from three sources and applies the winning one to the view's
 * background drawable. The sources are an internal tint looked up from the background resource, a
 * support tint set by callers, and the view's own framework tint. Every setter updates its
 * TintState and then calls applySupportBackgroundTint, which reads the view again on each call.
 * The Object-typed fields are cast differently by different methods: the tint methods expect the
 * values set by the View constructor, while createDeepLink reads view, backgroundTint and
 * lazyNavigator as a destination, an argument map and a lazily computed pattern. The no-argument
 * constructor fills the fields with fixed-size arrays and EntryMaps instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

public final class BackgroundTintHelper
{
    public Object view;
    /**
     * Internal tint from the background resource, or null when none applies. While it is null,
     * applySupportBackgroundTint skips the framework-tint check.
     */
    public Object backgroundTint;
    /**
     * Tint set by setBackgroundTintList or setBackgroundTintMode. It takes priority over the
     * internal tint.
     */
    public Object supportBackgroundTint;
    /**
     * -1 means no background resource is known.
     */
    public int backgroundResId;
    /**
     * Scratch TintState that applySupportBackgroundTint refills on each call with the view's
     * framework tint; createDeepLink reads this field as a lazy pattern instead.
     */
    public Object lazyNavigator;
    public Object tintManager;
    
    public BackgroundTintHelper(final View view) {
        this.backgroundResId = -1;
        this.view = view;
        this.tintManager = DrawableManager.get();
    }

    public BackgroundTintHelper() {
        this.view = new Entry[32];
        this.tintManager = new float[32];
        this.backgroundTint = new byte[32];
        this.supportBackgroundTint = new EntryMap();
        this.lazyNavigator = new EntryMap();
    }

    public BackgroundTintHelper(final int i) {}
    
    /**
     * Reads the background helper styleable: index 0 is the background resource, 1 the tint list
     * and 2 the tint mode. The attribute data is saved on the view before any value is read.
     */
    public void loadFromAttributes(final AttributeSet set, final int n) {
        final View view = (View) this.view;
        final StyledAttributes attributes = StyledAttributes.obtainStyledAttributes(view.getContext(), set, Styleables.VIEW_BACKGROUND_HELPER, n);
        final TypedArray typedArray = (TypedArray) attributes.typedArray;
        final View view2 = (View) this.view;
        ViewSupport.saveAttributeDataForStyleable(view2, view2.getContext(), Styleables.VIEW_BACKGROUND_HELPER, set, (TypedArray) attributes.typedArray, n);
        try {
            if (typedArray.hasValue(0)) {
                this.backgroundResId = typedArray.getResourceId(0, -1);
                final DrawableManager manager = (DrawableManager) this.tintManager;
                final Context context = view.getContext();
                final int resId = this.backgroundResId;
                final ColorStateList tintList;
                // Tint list lookups go through the shared DrawableManager while holding its lock.
                synchronized (manager) {
                    tintList = manager.resourceManager.getTintList(context, resId);
                }
                // A resource that has no tint list leaves any existing internal tint in place.
                if (tintList != null) {
                    this.setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                view.setBackgroundTintList(attributes.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                // The raw int is parsed with -1 as the default when missing and null as the
                // fallback mode.
                view.setBackgroundTintMode(TintModes.parseTintMode(typedArray.getInt(2, -1), null));
            }
        }
        finally {
            // Recycling in finally releases the typed array even when a lookup throws.
            attributes.recycle();
        }
    }
    
    /**
     * Replaces the internal tint with the one for the new resource. It clears the tint when there
     * is no DrawableManager or the resource has no tint list.
     */
    public void setBackgroundResource(final int backgroundResId) {
        this.backgroundResId = backgroundResId;
        final DrawableManager manager = (DrawableManager) this.tintManager;
        ColorStateList tintList;
        if (manager != null) {
            final Context context = ((View) this.view).getContext();
            synchronized (manager) {
                tintList = manager.resourceManager.getTintList(context, backgroundResId);
            }
        }
        else {
            tintList = null;
        }
        this.setInternalBackgroundTint(tintList);
        this.applySupportBackgroundTint();
    }
    
    /**
     * Forgets the background resource and clears the internal tint; a support tint set by a caller
     * is kept.
     */
    public void reset() {
        this.backgroundResId = -1;
        this.setInternalBackgroundTint(null);
        this.applySupportBackgroundTint();
    }
    
    /**
     * A null list drops the whole internal TintState rather than storing null, so
     * applySupportBackgroundTint then skips the framework-tint branch.
     */
    public void setInternalBackgroundTint(final ColorStateList colorStateList) {
        if (colorStateList != null) {
            TintState tint = (TintState) this.backgroundTint;
            if (tint == null) {
                tint = new TintState();
                this.backgroundTint = tint;
            }
            tint.tintList = colorStateList;
            tint.hasTintList = true;
        }
        else {
            this.backgroundTint = null;
        }
        this.applySupportBackgroundTint();
    }
    
    /**
     * hasTintList is set even for a null list, so once this is called the support state exists and
     * outranks the internal tint.
     */
    public void setBackgroundTintList(final ColorStateList a) {
        TintState supportBackgroundTint = (TintState) this.supportBackgroundTint;
        if (supportBackgroundTint == null) {
            supportBackgroundTint = new TintState();
            this.supportBackgroundTint = supportBackgroundTint;
        }
        supportBackgroundTint.tintList = a;
        supportBackgroundTint.hasTintList = true;
        this.applySupportBackgroundTint();
    }
    
    public ColorStateList getSupportBackgroundTintList() {
        final TintState supportBackgroundTint = (TintState) this.supportBackgroundTint;
        if (supportBackgroundTint != null) {
            return supportBackgroundTint.tintList;
        }
        return null;
    }
    
    public void setBackgroundTintMode(final PorterDuff.Mode b) {
        TintState supportBackgroundTint = (TintState) this.supportBackgroundTint;
        if (supportBackgroundTint == null) {
            supportBackgroundTint = new TintState();
            this.supportBackgroundTint = supportBackgroundTint;
        }
        supportBackgroundTint.tintMode = b;
        supportBackgroundTint.hasTintMode = true;
        this.applySupportBackgroundTint();
    }
    
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        final TintState supportBackgroundTint = (TintState) this.supportBackgroundTint;
        if (supportBackgroundTint != null) {
            return supportBackgroundTint.tintMode;
        }
        return null;
    }
    
    /**
     * Priority order: if an internal tint exists and the view reports its own tint list or mode,
     * the view's values win. Otherwise the support tint is used, then the internal tint. Nothing
     * happens when the view has no background drawable.
     */
    public void applySupportBackgroundTint() {
        final View view = (View) this.view;
        final Drawable background = view.getBackground();
        if (background == null) {
            return;
        }
        if (this.backgroundTint != null) {
            TintState lazyNavigator = (TintState) this.lazyNavigator;
            if (lazyNavigator == null) {
                lazyNavigator = new TintState();
                this.lazyNavigator = lazyNavigator;
            }
            // The scratch state is cleared on every call, so a tint the view no longer reports
            // does not carry over.
            lazyNavigator.tintList = null;
            lazyNavigator.hasTintList = false;
            lazyNavigator.tintMode = null;
            lazyNavigator.hasTintMode = false;
            final ColorStateList tintList = view.getBackgroundTintList();
            if (tintList != null) {
                lazyNavigator.hasTintList = true;
                lazyNavigator.tintList = tintList;
            }
            final PorterDuff.Mode tintMode = view.getBackgroundTintMode();
            if (tintMode != null) {
                lazyNavigator.hasTintMode = true;
                lazyNavigator.tintMode = tintMode;
            }
            if (lazyNavigator.hasTintList || lazyNavigator.hasTintMode) {
                DrawableTinting.tintDrawable(background, lazyNavigator, view.getDrawableState());
                return;
            }
        }
        final TintState supportBackgroundTint = (TintState) this.supportBackgroundTint;
        if (supportBackgroundTint != null) {
            DrawableTinting.tintDrawable(background, supportBackgroundTint, view.getDrawableState());
            return;
        }
        final TintState backgroundTint = (TintState) this.backgroundTint;
        if (backgroundTint != null) {
            DrawableTinting.tintDrawable(background, backgroundTint, view.getDrawableState());
        }
    }
    
    /**
     * Returns null when there is no lazy pattern, when the pattern resolves to null, or when the
     * URI's arguments do not match. Otherwise the match carries the destination, the arguments,
     * the pattern's exact flag and the number of matching segments.
     */
    public RouteMatch createDeepLink(final String uriPattern) {
        final LazyDeepLink lazyDeepLink = (LazyDeepLink) this.lazyNavigator;
        if (lazyDeepLink == null) {
            return null;
        }
        final DeepLinkPattern pattern = (DeepLinkPattern) lazyDeepLink.getValue();
        if (pattern == null) {
            return null;
        }
        // The given string is appended to a fixed prefix so that Uri.parse sees a full URI.
        final Uri parse = Uri.parse("android-app://androidx.navigation/".concat(uriPattern));
        final Bundle arguments = pattern.matchArguments(parse, (LinkedHashMap) this.backgroundTint);
        if (arguments == null) {
            return null;
        }
        final int segments = pattern.matchingSegmentCount(parse);
        return new RouteMatch((Destination) this.view, arguments, pattern.exactDeepLink, segments, false);
    }
}
