/*
 * Shows the app's list of bundled libraries by replacing its own launch intent with one built by
 * LibsBuilder, with search on and the about icon and licenses hidden.
 */
package com.lanbezo

import com.mikepenz.aboutlibraries.LibsBuilder
import android.os.Bundle
import com.mikepenz.aboutlibraries.ui.LibsActivity

class LibrariesActivity : LibsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Build the libraries screen intent before LibsActivity reads it
        intent = LibsBuilder()
            .withActivityTitle(getString(R.string.libraries_title))
            .withSearchEnabled(true)
            .withAboutIconShown(false)
            .withLicenseShown(false)
            .intent(this)
        super.onCreate(savedInstanceState)
    }
}
