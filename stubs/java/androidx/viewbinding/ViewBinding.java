// Stand-in for AndroidX's androidx.databinding:viewbinding, which the registry does not serve:
// the two members the generated bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
