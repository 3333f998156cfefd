/*
 * Holds one integer resource id as a compile-time constant for reference.
 */
package resources;

public abstract class ResourceIds {

    public static final int resourceId = 2131230820;
}
