/*
 * Takes a picture with the device camera app, then stores a resized copy of it through PhotoStore.
 * onCreate creates an empty target file, turns it into a FileProvider URI and launches the capture
 * intent through cameraLauncher. The launcher's callback reads photoFile, writes the resized copy
 * to a new file and ends the activity. onSaveInstanceState keeps photoFile's path so a recreated
 * activity still knows where the camera wrote.
 */
package com.lanbezo.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.prirator.LocationUtils
import app.prirator.SettingsStore
import com.lanbezo.tracklib.db.TrackPreferences
import logging.Logger2
import image.ImageResizer
import photo.PhotoStore
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.UUID

class SignaturePhotoActivity : AppCompatActivity() {
    /**
     * Set by onCreate or restored from saved state, and read by the capture callback; null means
     * nothing was prepared.
     */
    private var photoFile: File? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleCaptureResult(this, result)
    }

    companion object {

        private val tag = SignaturePhotoActivity::class.java.simpleName

        /**
         * Only RESULT_OK with a known photoFile stores a copy; an exception is only logged.
         */
        private fun handleCaptureResult(activity: SignaturePhotoActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    val capturedFile = activity.photoFile
                    if (capturedFile != null) {
                        // Each copy gets a fresh UUID name, so earlier photos are not overwritten.
                        val outputPath = LocationUtils.getImageFile(activity, UUID.randomUUID().toString() + ".jpeg").absolutePath
                        ImageResizer.resizeImage(outputPath, capturedFile.absolutePath, TrackPreferences(activity).getImageShortPixel(), activity.contentResolver, Calendar.getInstance().timeInMillis)
                        PhotoStore.addPhoto(activity, outputPath)
                        activity.finishActivity(-1)
                    }
                } catch (e: Exception) {
                    Logger2.tag(tag).error(e, "Photo issue :")
                }
            }
            // Runs on every path, including a cancelled capture or a failed resize.
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Recreated while the camera is open: the file it writes to is kept, and the camera's
        // result reaches the launcher registered again above.
        val savedFile = savedInstanceState?.getString("photoFile")
        if (savedFile != null) {
            photoFile = File(savedFile)
            // Returning here keeps the camera from being launched a second time.
            return
        }

        // Without the camera permission no file is created and the camera is not launched.
        if (baseContext.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            SettingsStore.setTrackingEnabled(true, this)
            Log.d("bandit", "removed Permissions")
        } else {
            Log.d("bandit", "continued")
            val file = File(this.getExternalFilesDir(null), UUID.randomUUID().toString() + ".jpeg")
            photoFile = file

            try {
                // A failure here is only logged, and the launch still goes ahead.
                file.createNewFile()
            } catch (e: IOException) {
                Logger2.tag(tag).error(e, "Exception: ")
            }

            // The authority must match the FileProvider declared for this package.
            val uri: Uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file)

            try {
                // EXTRA_OUTPUT makes the camera write the full image to this URI instead of
                // returning a thumbnail.
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri).putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                cameraLauncher.launch(intent)
            } catch (e: Exception) {
                Logger2.tag(tag).error(e, "Photo issue :")
                // Nothing can return a result once the launch fails, so the activity ends here.
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this key back; a null path means onCreate starts afresh.
        outState.putString("photoFile", photoFile?.absolutePath)
    }
}
