/*
 * Static helpers that copy state onto Android notification actions and accessibility objects. Two
 * methods pass an int straight to a Notification.Action.Builder setter. applyExtraRenderingInfo
 * reads a rendered node's text layout and text semantics and records its text color and first span
 * foreground color on an AccessibilityNodeInfo, but only when the node's owner is a y8.
 * setTextChangeTypes adds a flag to an AccessibilityEvent when one semantics key is absent and
 * another is present.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo$ExtraRenderingInfo$Builder;

import java.util.ArrayList;
import java.util.List;

public abstract class NotificationAccessibilityHelper {
    public static void setActionEmphasisHint(Notification.Action.Builder builder, int emphasisSource) {
        builder.setEmphasisHint(emphasisSource);
    }

    /**
     * Takes the owner from renderState.c and the semantics data from renderState.d. nodeInfo is
     * left untouched when the owner is not a y8.
     */
    public static final void applyExtraRenderingInfo(of3 renderState, AccessibilityNodeInfo nodeInfo) {
        vw1 node = renderState.c;
        jf3 data = renderState.d;
        op2 owner = node.u;
        boolean isView = owner instanceof y8;
        y8 view = null;
        if (isView) {
            view = ((y8) owner);
        }

        if (view == null) {
            return;
        } else {
            AccessibilityNodeInfo$ExtraRenderingInfo$Builder builder = new AccessibilityNodeInfo$ExtraRenderingInfo$Builder();
            // The text color comes from the layout result's style. A color value of 16 is treated
            // as no color, and the builder's text color is then not set.
            ew3 layoutResult = hj0.C(data);
            long colorValue;
            Integer textColor;
            if (layoutResult != null) {
                colorValue = layoutResult.a.b.b();
                if (colorValue != 16L) {
                    textColor = f83.P(colorValue);
                } else {
                    textColor = null;
                }
            } else {
                textColor = null;
            }

            if (textColor != null) {
                builder.setTextColor(textColor);
            }

            // When nothing is stored under rf3.D, texts is null and no link color is set.
            Object textValue = data.h.g(rf3.D);
            List texts = ((List) (textValue == null ? null : textValue));
            Integer linkColor;
            int count;
            if (texts != null) {
                // Only the element that oz.t0 picks from the list is examined.
                lf text = (lf) oz.t0(texts);
                if (text != null) {
                    // Asks for ranges across the whole text, from 0 up to its length. It keeps the
                    // foreground color of each range whose style and foreground are both set, and
                    // drops ranges lacking either rather than storing null.
                    List ranges = text.a(text.i.length());
                    ArrayList colors = new ArrayList(ranges.size());
                    count = ranges.size();

                    for (int index = 0; index < count; ++index) {
                        hw3 style = ((r12) ((kf) ranges.get(index)).a).a();
                        vz color;
                        if (style != null) {
                            zl3 foreground = style.a;
                            if (foreground != null) {
                                long value = foreground.a.b();
                                color = new vz(value);
                            } else {
                                color = null;
                            }
                        } else {
                            color = null;
                        }

                        if (color != null) {
                            colors.add(color);
                        }
                    }

                    count = colors.size();
                    int position = 0;

                    Object firstColor;
                    // Picks the first collected color whose value is not 16. For colors [16, A,
                    // B], the loop skips position 0, stops at 1 and converts A. If every color is
                    // 16 or the list is empty, no link color is set.
                    while (true) {
                        if (position >= count) {
                            firstColor = null;
                            break;
                        }

                        firstColor = colors.get(position);
                        if (((vz) firstColor).a != 16L) {
                            break;
                        }

                        ++position;
                    }

                    vz found = (vz) firstColor;
                    if (found != null) {
                        linkColor = f83.P(found.a);
                    } else {
                        linkColor = null;
                    }
                } else {
                    linkColor = null;
                }
            } else {
                linkColor = null;
            }

            if (linkColor != null) {
                builder.setLinkTextColor(linkColor);
            }

            // Called even when neither color was found, so the node then receives an empty
            // rendering info.
            nodeInfo.setExtraRenderingInfo(builder.build());
        }
    }

    /**
     * Checks rf3.N first. When it holds a value, only v53.b() runs and the event is not changed.
     * Otherwise, bit 1 is ORed into the event's existing change types only when rf3.J holds a
     * value, so earlier bits are kept and a missing J adds nothing.
     */
    public static final void setTextChangeTypes(of3 renderState, AccessibilityEvent accessEvent) {
        jf3 data = renderState.d;
        boolean hasContentChange = false;
        Object value = data.h.g(rf3.N);

        Object f = value;
        if (value == null) {
            f = null;
        }

        if (f == null) {
            uf3 key = rf3.J;
            value = data.h.g(key);

            f = value;
            if (value == null) {
                f = null;
            }

            if (f != null) {
                hasContentChange = true;
            }

            accessEvent.setTextChangeTypes((hasContentChange ? 1 : 0) | accessEvent.getTextChangeTypes());
        } else {
            v53.b();
        }
    }

    public static void setActionStyleHint(Notification.Action.Builder action, int styleHint) {
        action.setStyleHint(styleHint);
    }
}
