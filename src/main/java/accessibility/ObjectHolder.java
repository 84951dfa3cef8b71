/*
 * Wraps one object reference that is set at construction and never reassigned.
 */
package accessibility;

public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
