package unnamed;

/** Receiver of BundleToRecordConverter case 25: the bound fromBundle that rebuilds SettingsData from its Bundle. */
public final class SettingsBundleReader {
}
