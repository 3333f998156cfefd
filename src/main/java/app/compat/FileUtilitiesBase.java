/*
 * Abstract enabled and write checks, with package-visible folder name and prefix defaults.
 */
package app.compat;

public abstract class FileUtilitiesBase {
    String folderName = "UtilitiesFiles";
    String prefix = "";

    public abstract boolean isEnabled();
    public abstract boolean canWrite(String fileName);


}
