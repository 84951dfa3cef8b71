/*
 * Functional interface for a no-argument supplier that returns a value of type T.
 */
package app.info;

@FunctionalInterface
public interface Provider<T> {
    T get();
}
