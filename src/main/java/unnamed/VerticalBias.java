package unnamed;

/** The same one-axis bias alignment under the name DeviceHelper gives its VERTICAL_* values. */
public class VerticalBias extends HorizontalBias {
   public VerticalBias(float bias) {
      super(bias);
   }
}
