package ad.render;

import java.util.List;

/**
 * One upload batch: the ids of the stored rows it carries and their payload.
 */
public class UploadRequest {
    public List<Integer> ids;
    public String payload;
    /** Whether the rows are dropped once every attempt failed. */
    public boolean discardOnFailure;

    /**
     * discardOnFailure starts false; ids and payload are kept as passed.
     */
    public UploadRequest(List<Integer> ids, String payload) {
        this.ids = ids;
        this.payload = payload;
    }
}
