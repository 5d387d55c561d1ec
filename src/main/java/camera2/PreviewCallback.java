package camera2;

import common.PreviewResult;

public interface PreviewCallback {

    /**
     * Receives a preview result, or an exception through onError.
     */
    void onResult(PreviewResult result);

    void onError(Exception exception);
}
