/*
 * Robolectric tests of HSMCameraPreview. With the camera granted before setup, it shows an
 * HSMDecodeComponent under view id hsm_decodeComponent, a plugin view added through PluginManager
 * lands in that component, and a plugin's close request finishes the activity. The second test
 * grants the camera only in the permission callback and checks that the decodeComponent field is
 * the very view then found by id.
 */
package com.honeywell.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.honeywell.barcode.HSMDecodeComponent;
import com.honeywell.plugins.PluginManager;
import com.honeywell.plugins.PluginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HSMCameraPreviewTest {
    /**
     * Gives the test a way to call requestClose on a plugin view.
     */
    static class ClosingPlugin extends PluginView {
        ClosingPlugin(Context context) {
            super(context);
        }

        void close() {
            requestClose();
        }
    }

    @Test
    public void opensWithItsDecodeComponentAndClosesWhenAPluginAsks() {
        // Granted before setup, so the preview can build its decode component while it is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<HSMCameraPreview> controller = Robolectric.buildActivity(HSMCameraPreview.class).setup();
        HSMCameraPreview preview = controller.get();
        HSMDecodeComponent component = preview.findViewById(res.R.id.hsm_decodeComponent);
        assertNotNull(component);
        assertFalse(preview.isFinishing());

        ClosingPlugin plugin = new ClosingPlugin(preview);
        PluginManager.addPluginView(plugin);
        // The component rebuilt its views with the plugin's container on top.
        assertEquals(2, component.getChildCount());
        plugin.close();
        assertTrue(preview.isFinishing());

        // The plugin is removed from PluginManager's static registry before teardown so it does
        // not reach later tests.
        PluginManager.removePluginView(plugin);
        controller.pause().stop().destroy();
    }

    @Test
    public void aCameraGrantedWhenAskedReachesTheNewDecodeComponent() {
        // Only created, so the permission callback runs before start.
        ActivityController<HSMCameraPreview> controller = Robolectric.buildActivity(HSMCameraPreview.class).create();
        HSMCameraPreview preview = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        preview.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // assertSame requires the field to be the same view as the one found by id, not merely an
        // equal one.
        assertSame(preview.findViewById(res.R.id.hsm_decodeComponent), preview.decodeComponent);
        // The rest of the lifecycle runs after the check so the activity is fully torn down.
        controller.start().resume().pause().stop().destroy();
    }
}
