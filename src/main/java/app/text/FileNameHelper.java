package app.text;

/**
 * File names for PhotoSaveActivity's shared image.
 */
public final class FileNameHelper {
    /** ("img", ".jpg") gives "img.jpg". */
    public static String appendExtension(String name, String extension) {
        return name + extension;
    }
}
