/*
 * A public implementation of a1.d_2 that declares no members of its own.
 */
package wearable.internal;

public final class DefaultCallbacks implements a1.d_2 {

    public DefaultCallbacks() {
    }
}
