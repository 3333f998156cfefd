/*
 * Concrete FileUtilitiesBase that reports itself enabled and permits writing any filename without
 * inspecting it.
 */
package app.compat;

public class FileUtilities extends FileUtilitiesBase {
    String folderName2 = "UtilitiesFiles";
    String extension = "";
    @Override
    public boolean isEnabled() {
        return true;
    }
    @Override
    public boolean canWrite(String filename) {
        return true;
    }
}
