package unnamed;

public class DefaultRecordHolder extends RecordHolderBase {
   /**
    * Insets are computed once here, only after the base class has taken the state.
    */
   public DefaultRecordHolder(InsetsState state) {
      super(state);
      InsetsImpl impl = state.impl;
      impl.computeInsets();
   }

   @Override
   public void onBind(InsetsState state) {
   }

   @Override
   public void writeMeasurement(int type, InsetValues values) {
      super.writeMeasurement(type, values);
   }

   public DefaultRecordHolder() {
   }
}
