/*
 * Modifier element that creates an ElementNode from eight fields and later pushes the same fields
 * into an existing node through update. equals and hashCode compare those fields, so two elements
 * built from equal inputs count as the same.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class LayoutNodeElement extends NodeElement {
   public final fd3 spec;
   public final mo2 direction;
   public final boolean flag;
   public final za0 shape;
   public final EventChannelHolder events;
   public final tr interaction;
   public final boolean enabled;
   public final ia extra;

   public LayoutNodeElement(ia extra, tr interaction, za0 shape, EventChannelHolder events, mo2 direction, fd3 spec, boolean flag, boolean enabled) {
      this.spec = spec;
      this.direction = direction;
      this.flag = flag;
      this.shape = shape;
      this.events = events;
      this.interaction = interaction;
      this.enabled = enabled;
      this.extra = extra;
   }

   @Override
   public final BaseView create() {
      // create copies each field straight onto the new node.
      ElementNode node = new ElementNode();
      node.spec = this.spec;
      node.direction = this.direction;
      node.flag = this.flag;
      node.shape = this.shape;
      node.events = this.events;
      node.interaction = this.interaction;
      node.enabled = this.enabled;
      node.extra = this.extra;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other == null) {
            return false;
         }

         Class otherClass = other.getClass();
         // The exact-class check means an instance of a subclass never equals this element.
         if (LayoutNodeElement.class != otherClass) {
            return false;
         }

         LayoutNodeElement element = (LayoutNodeElement)other;
         // spec is compared with equals and never checked for null. direction, flag and enabled
         // use ==, and the fields that may be null use areEqual.
         if (!this.spec.equals(element.spec) || this.direction != element.direction || this.flag != element.flag || !Intrinsics.areEqual(this.shape, element.shape) || !Intrinsics.areEqual(this.events, element.events) || !Intrinsics.areEqual(this.interaction, element.interaction) || this.enabled != element.enabled || !Intrinsics.areEqual(this.extra, element.extra)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void update(BaseView view) {
      ElementNode node = (ElementNode)view;
      EventChannelHolder events = this.events;
      tr interaction = this.interaction;
      // The argument order differs from the constructor: spec comes before enabled and then flag,
      // whereas the constructor takes flag before enabled.
      node.update(this.extra, interaction, this.shape, events, this.direction, this.spec, this.enabled, this.flag);
   }

   @Override
   public final int hashCode() {
      int hash = this.spec.hashCode() * 31;
      // A constant false is mixed in after flag. equals does not compare it, but the hash stays
      // consistent because every instance adds the same value.
      int withFlags = FloatMath.hashBoolean(FloatMath.hashBoolean((this.direction.hashCode() + hash) * 31, 31, this.flag), 31, false);
      za0 shape = this.shape;
      // Each field that may be null counts as 0 before the running hash is multiplied by 31.
      int withShape = (withFlags + (shape != null ? shape.hashCode() : 0)) * 31;
      EventChannelHolder events = this.events;
      int withEvents = (withShape + (events != null ? events.hashCode() : 0)) * 31;
      tr interaction = this.interaction;
      int withEnabled = FloatMath.hashBoolean((withEvents + (interaction != null ? interaction.hashCode() : 0)) * 31, 31, this.enabled);
      ia extra = this.extra;
      return withEnabled + (extra != null ? extra.hashCode() : 0);
   }
}
