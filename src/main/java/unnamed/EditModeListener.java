package unnamed;

/**
 * Implemented by the editor to take the active sticker out of edit mode.
 */
public interface EditModeListener {

    void exitEditMode();

}
