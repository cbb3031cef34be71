/*
 * Callback that receives one ResultData result through its onResult method.
 */
package unnamed;

public interface ResultCallback {
    public void onResult(ResultData result);
}
