/*
 * Receives a single result value, as CallbackObserver does for each item.
 */
package base;

@FunctionalInterface
public interface ResultCallback<T> {
    void onResult(T t);
}
