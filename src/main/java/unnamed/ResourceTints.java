/*
 * The constructor chosen decides what the six fields hold. The byte constructor either sets two
 * empty lists (for b == 1) or fills the fields with appcompat drawable id arrays. getTintList
 * scans those arrays after its direct id checks to choose a ColorStateList. The six-argument
 * constructor stores unrelated objects in the same fields. The static helpers build a button tint
 * list and a three-layer rating bar drawable, apply a PorterDuff filter to a drawable, and narrow
 * a Long to an Integer within a fixed range, returning null outside it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.io.Serializable;
import java.util.ArrayList;

import tech.obdelix.openwatch.R;

public final class ResourceTints {
    /**
     * textFieldIds and colorIds are set on every constructor path. The other four fields stay null
     * after the byte constructor with b == 1.
     */
    public final Serializable textFieldIds;
    public final Object colorIds;
    public Object activatedIds;
    public Object backgroundIds;
    public Object tabIds;
    public Object buttonIds;

    public ResourceTints(byte b) {
        // Any byte other than 1 takes the default branch. getTintList casts colorIds, tabIds and
        // buttonIds to int[], so it needs an instance from that branch whenever resId gets past
        // the direct checks.
        switch (b) {
            case 1:
                this.textFieldIds = new ArrayList();
                this.colorIds = new ArrayList();
                return;
            default:
                this.textFieldIds = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                this.colorIds = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                this.activatedIds = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
                this.backgroundIds = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                this.tabIds = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                this.buttonIds = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                return;
        }
    }

    /**
     * Linear scan of the array; an empty array gives false, and duplicate ids change nothing.
     */
    public static boolean containsId(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds four state-to-color entries. Entry 0 is colorButtonNormal for the bx3.b states,
     * entries 1 and 2 are colorControlHighlight combined with baseColor by f00.b, and entry 3 is
     * baseColor itself for bx3.f. ColorStateList uses the first entry whose states match, so this
     * order sets precedence.
     */
    public static ColorStateList createButtonTintList(Context context, int baseColor) {
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int c = bx3.c(context, R.attr.colorControlHighlight);
        colors[0] = bx3.b(context, R.attr.colorButtonNormal);
        states[0] = bx3.b;
        states[1] = bx3.d;
        colors[1] = f00.b(c, baseColor);
        states[2] = bx3.c;
        colors[2] = f00.b(c, baseColor);
        states[3] = bx3.f;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Returns three layers of dimenId pixels square: background from the full star,
     * secondaryProgress from the half star, and progress as a horizontally repeating copy of the
     * full star. A star that is already a BitmapDrawable of that exact size is reused; otherwise
     * the star is drawn into a new ARGB_8888 bitmap.
     */
    public static LayerDrawable createRatingBarDrawable(z33 resourceManager, Context context, int dimenId) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenId);
        Drawable star = resourceManager.d(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = resourceManager.d(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable tiledDrawable;
        // In the reuse case the progress layer gets its own BitmapDrawable over the same Bitmap,
        // so setting its tile mode leaves the background layer untiled.
        if ((star instanceof BitmapDrawable) && star.getIntrinsicWidth() == dimensionPixelSize && star.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) star;
            tiledDrawable = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            star.draw(canvas);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            tiledDrawable = new BitmapDrawable(createBitmap);
        }
        tiledDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable bitmapDrawable2;
        if (!(halfStar instanceof BitmapDrawable) || halfStar.getIntrinsicWidth() != dimensionPixelSize || halfStar.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStar.draw(canvas2);
            bitmapDrawable2 = new BitmapDrawable(createBitmap2);
        } else {
            bitmapDrawable2 = (BitmapDrawable) halfStar;
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable2, tiledDrawable});
        // The standard android ids let a progress widget find its background, secondary and
        // primary progress layers.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Returns the value only when 1 <= l < 255, so the int cast loses nothing. For example, 254
     * gives 254, while 0, 255 and null give null.
     */
    public static Integer toByte(Long l) {
        if (l != null) {
            long longValue = l.longValue();
            if (!(((long) 1) <= longValue && longValue < ((long) 255))) {
                l = null;
            }
            if (l != null) {
                return Integer.valueOf((int) l.longValue());
            }
        }
        return null;
    }

    /**
     * Accepts 0 to 100 inclusive. For example, 100 gives 100, while 101, -1 and null give null.
     */
    public static Integer toPercent(Long l) {
        if (l != null) {
            long longValue = l.longValue();
            if (!(((long) 0) <= longValue && longValue < ((long) 101))) {
                l = null;
            }
            if (l != null) {
                return Integer.valueOf((int) l.longValue());
            }
        }
        return null;
    }

    /**
     * Accepts 1 to 65534. For example, 65534 gives 65534, while 0, 65535 and null give null.
     */
    public static Integer toPort(Long l) {
        if (l != null) {
            long longValue = l.longValue();
            if (!(((long) 1) <= longValue && longValue < ((long) 65535))) {
                l = null;
            }
            if (l != null) {
                return Integer.valueOf((int) l.longValue());
            }
        }
        return null;
    }

    /**
     * mutate() gives the drawable its own state before the filter is set, so drawables sharing its
     * constant state are not tinted. A null mode falls back to qh.b.
     */
    public static void applyTintFilter(Drawable drawable, int i, PorterDuff.Mode mode) {
        Drawable mutate = drawable.mutate();
        if (mode == null) {
            mode = qh.b;
        }
        PorterDuff.Mode mode2 = qh.b;
        PorterDuffColorFilter f;
        // z33.f runs while holding the qh class lock, so concurrent callers take turns on it.
        synchronized (qh.class) {
            f = z33.f(i, mode);
        }
        mutate.setColorFilter(f);
    }

    /**
     * Checks the direct resource ids first, then the colorIds, tabIds and buttonIds arrays, and
     * returns null when nothing matches.
     */
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == R.drawable.abc_edit_text_material) {
            return f22.S(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return f22.S(context, R.color.abc_tint_switch_track);
        }
        // Three entries: the bx3.b states, checked with colorControlActivated, and bx3.f. If
        // colorSwitchThumbNormal resolves to a stateful list, its bx3.b color and default color
        // are reused. Otherwise both come from the attribute through bx3.b and bx3.c.
        if (resId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            int[] checkedState = bx3.e;
            ColorStateList b = bx3.d(context, R.attr.colorSwitchThumbNormal);
            if (b == null || !b.isStateful()) {
                states[0] = bx3.b;
                colors[0] = bx3.b(context, R.attr.colorSwitchThumbNormal);
                states[1] = checkedState;
                colors[1] = bx3.c(context, R.attr.colorControlActivated);
                states[2] = bx3.f;
                colors[2] = bx3.c(context, R.attr.colorSwitchThumbNormal);
            } else {
                int[] disabledState = bx3.b;
                states[0] = disabledState;
                colors[0] = b.getColorForState(disabledState, 0);
                states[1] = checkedState;
                colors[1] = bx3.c(context, R.attr.colorControlActivated);
                states[2] = bx3.f;
                colors[2] = b.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            // The default, borderless and colored buttons differ only in the base color given to
            // createButtonTintList; borderless passes 0, so its last entry is 0.
            return createButtonTintList(context, bx3.c(context, R.attr.colorButtonNormal));
        } else {
            if (resId == R.drawable.abc_btn_borderless_material) {
                return createButtonTintList(context, 0);
            }
            if (resId == R.drawable.abc_btn_colored_material) {
                return createButtonTintList(context, bx3.c(context, R.attr.colorAccent));
            }
            // Either spinner drawable gets the same spinner tint.
            if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
                return f22.S(context, R.color.abc_tint_spinner);
            }
            if (containsId((int[]) this.colorIds, resId)) {
                return bx3.d(context, R.attr.colorControlNormal);
            }
            if (containsId((int[]) this.tabIds, resId)) {
                return f22.S(context, R.color.abc_tint_default);
            }
            if (containsId((int[]) this.buttonIds, resId)) {
                return f22.S(context, R.color.abc_tint_btn_checkable);
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return f22.S(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

    /**
     * Stores its six arguments in the fields that the byte constructor fills with id arrays, so
     * here the field names do not describe their contents and getTintList's int[] casts do not
     * fit.
     */
    public ResourceTints(Integer num, SkinTemperatureSync skinTemperatureSync, DispatchHolder dispatchHolder, ms0 fourth, is0 fifth, FitWellnessExtras fitWellnessExtras) {
        this.textFieldIds = num;
        this.colorIds = skinTemperatureSync;
        this.activatedIds = dispatchHolder;
        this.backgroundIds = fourth;
        this.tabIds = fifth;
        this.buttonIds = fitWellnessExtras;
    }
}
