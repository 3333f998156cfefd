package a1;

/*
 * Stand-in for the Play services wearable capability type that wearable.internal.CapabilityInfo
 * implements. No caller reaches a member through it.
 */
public interface b_2 {
}
