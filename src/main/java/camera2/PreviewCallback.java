/*
 * Receives a preview frame as SourceData, or an exception on failure.
 */
package camera2;

import com.journeyapps.barcodescanner.SourceData;

public interface PreviewCallback {

    void onResult(SourceData result);

    void onError(Exception exception);
}
