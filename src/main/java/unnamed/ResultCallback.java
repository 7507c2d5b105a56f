/*
 * Callback interface: onSuccess takes an ErrorInfo and a value, onError only an ErrorInfo.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(ErrorInfo info, Object value);
    void onError(ErrorInfo error);
}
