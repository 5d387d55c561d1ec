package com.lanbezo

import H3.LibsBuilder
import android.os.Bundle
import com.mikepenz.aboutlibraries.ui.LibsActivity

class LibrariesActivity : LibsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Build the libraries screen intent before LibsActivity reads it
        intent = LibsBuilder()
            .Q(getString(R.string.libraries_title))
            .S(true)
            .P(false)
            .R(false)
            .A(this)
        // Calling super first would make the parent read the launching intent instead of these
        // settings.
        super.onCreate(savedInstanceState)
    }
}
