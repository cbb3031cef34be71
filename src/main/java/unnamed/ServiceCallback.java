package unnamed;

/** What SystemEventReceiver kind 0 calls when its broadcast arrives. */
public interface ServiceCallback {
   void onEvent();
}
