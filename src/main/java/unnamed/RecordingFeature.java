package unnamed;

/**
 * What a device can add to an OpenLink recording (OpenLinkDevice.recordingFeatures, sent and read
 * by name). The code names no constant and nothing fills the set yet, so none is declared here.
 */
public enum RecordingFeature {
}
