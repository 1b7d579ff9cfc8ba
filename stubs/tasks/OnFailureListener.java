package tasks;

/**
 * Stands in for the Play services failure listener.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
