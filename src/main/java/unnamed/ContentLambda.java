package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Holds the arguments of one InsertHelper.render call so the call can be repeated with a new
 * composer.
 */
public final class ContentLambda implements Function2 {

  public final ContentSpec content;
  public final boolean enabled;
  public final FlowSource state;
  public final Modifier2 shape;
  public final ColorSet colors;
  public final boolean clip;
  public final JobFactory textStyle;
  public final long duration;
  public final float elevation;
  public final Dimensions dimensions;
  public final int flags;

  public ContentLambda(ContentSpec content, boolean enabled, FlowSource state, Modifier2 shape, ColorSet colors, boolean clip, JobFactory textStyle, long duration, float elevation, Dimensions dimensions, int flags) {
    this.content = content;
    this.enabled = enabled;
    this.state = state;
    this.shape = shape;
    this.colors = colors;
    this.clip = clip;
    this.textStyle = textStyle;
    this.duration = duration;
    this.elevation = elevation;
    this.dimensions = dimensions;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The second argument must be an Integer. Its value is ignored, but null or another type
    // throws.
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Bit 0 is always set on the stored flags before DurationFactory.updateFlags.
    int changed = DurationFactory.updateFlags(this.flags | 1);
    InsertHelper.render(this.content, this.enabled, this.state, this.shape, this.colors, this.clip, this.textStyle, this.duration, this.elevation, this.dimensions, composer, changed);
    return Unit.INSTANCE;
  }
}
