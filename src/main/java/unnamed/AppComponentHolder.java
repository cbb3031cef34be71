package unnamed;

/**
 * The find-phone receiver's view of the app component (its injector): GarminFindPhoneStopReceiver
 * casts AppUtils.componentFrom(context) to it and reads ringerControllerProvider itself, so it has
 * no member.
 */
public interface AppComponentHolder {
}
