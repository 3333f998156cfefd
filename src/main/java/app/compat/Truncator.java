/*
 * Caps strings longer than 1000 characters at their first 999.
 */
package app.compat;

public abstract class Truncator {

    public static String truncate(String input){
        if (input.length() > 1000){
            return input.substring(0, 999);
        }
        return input;
    }
}
