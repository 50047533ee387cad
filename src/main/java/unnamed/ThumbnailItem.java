package unnamed;

/**
 * A full image with the thumbnail that stands for it in a list.
 */
public class ThumbnailItem {

    private int imageId;
    private int resourceId;

    public ThumbnailItem(int imageId, int resourceId) {
        this.imageId = imageId;
        this.resourceId = resourceId;
    }

    public int getImageId() {
        return imageId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
