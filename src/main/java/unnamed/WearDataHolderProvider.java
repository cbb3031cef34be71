/*
 * Declares one method that supplies a WearDataHolder when called.
 */
package unnamed;

public interface WearDataHolderProvider {
    WearDataHolder provide();
}
