/*
 * Marker type that declares no methods, so implementing it costs nothing.
 */
package base;

public interface MvpPresenter {
}
