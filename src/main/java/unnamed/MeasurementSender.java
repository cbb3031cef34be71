/*
 * Sends a reading record's bytes through PacketWriter under this sender's uuid, after converting
 * the position with WindowInsetsHelper.toType.
 */
package unnamed;

public class MeasurementSender extends BaseSender {
    public MeasurementSender() {
    }

    public MeasurementSender(on4 insets) {
        super(insets);
    }

    @Override // unnamed.BaseSender
    public void send(int position, ReadingRecord record) {
        PacketWriter.write(this.uuid, WindowInsetsHelper.toType(position), record.toBytes());
    }
}
