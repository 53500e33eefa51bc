/*
 * Checks that SdkCompat.isVanillaIceCreamOrLater accepts either API level 35 or a level-34 preview
 * build. The test overwrites Build.VERSION.SDK_INT and the codename to do this. At level 34 only
 * the VanillaIceCream codename passes, and at level 33 nothing does.
 */
package app.compat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SdkCompatTest {

    @Test
    public void vanillaIceCreamFromApiLevelOrPreviewCodename() {
        // This holds at the SDK level Robolectric runs this test on by default, before any field
        // is changed.
        assertTrue(SdkCompat.isVanillaIceCreamOrLater());

        // SDK_INT is a static final field, so the test uses reflection to change it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        // REL marks a release build, so level 34 with REL must fail.
        ShadowBuild.setVersionCodename("REL");
        assertFalse(SdkCompat.isVanillaIceCreamOrLater());
        ShadowBuild.setVersionCodename("UpsideDownCake");
        assertFalse(SdkCompat.isVanillaIceCreamOrLater());
        ShadowBuild.setVersionCodename("VanillaIceCream");
        assertTrue(SdkCompat.isVanillaIceCreamOrLater());

        // Below API 34 the codename is not consulted.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        assertFalse(SdkCompat.isVanillaIceCreamOrLater());
    }
}
