/*
 * Holds one integer string resource id as a compile-time constant.
 */
package strings;

public abstract class StringIds {

    public static final int stringResourceId = 2131755509;
}
