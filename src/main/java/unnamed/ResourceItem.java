/*
 * Pairs a resource id with a label id, both fixed at construction; BitmapListAdapter reads only
 * the resource id.
 */
package unnamed;

public class ResourceItem {

    private int resourceId;
    private int labelId;

    public ResourceItem(int resourceId, int labelId) {
        this.resourceId = resourceId;
        this.labelId = labelId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getLabelId() {
        return labelId;
    }


}
