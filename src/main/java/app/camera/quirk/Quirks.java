/*
 * Builds the list of camera quirk objects to turn on by asking a CameraX QuirkSettings, for each
 * quirk class in turn, whether that quirk should be enabled. Each call passes the quirk's class
 * together with the boolean returned by a static method of that same class, and shouldEnableQuirk
 * weighs that flag against the settings to give a yes or no. Each quirk that passes is created
 * with its no-argument constructor and appended. The checks are independent of each other, so the
 * result depends only on the settings and those static results, not on earlier answers.
 */
package app.camera.quirk;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionShouldUseMrirQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;
import androidx.camera.camera2.internal.compat.quirk.InvalidVideoProfilesQuirk;
import androidx.camera.camera2.internal.compat.quirk.Nexus4AndroidLTargetAspectRatioQuirk;
import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;
import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ZslDisablerQuirk;
import androidx.camera.core.impl.QuirkSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the quirks that the given settings enable.
 */
public abstract class Quirks {

    /**
     * Static and stateless, so callers never need an instance of the abstract class. The settings
     * argument is dereferenced on the first check, so a null argument throws NullPointerException
     * before anything is built.
     */
    public static List getEnabledQuirks(QuirkSettings oemQuirkSettings) {
        // Raw List type, so callers get untyped elements and must cast them to the quirk type they
        // look for. A fresh list is made on every call, and it is returned empty when no check
        // passes.
        List allQuirks = new ArrayList<>();
        // The list keeps the order of these checks, so ImageCapturePixelHDRPlusQuirk comes first
        // whenever it is enabled. Code that takes the first match of a type depends on this order.
        if (oemQuirkSettings.shouldEnableQuirk(ImageCapturePixelHDRPlusQuirk.class,
                ImageCapturePixelHDRPlusQuirk.a())) {
            allQuirks.add(new ImageCapturePixelHDRPlusQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(ExtraCroppingQuirk.class,
                ExtraCroppingQuirk.b())) {
            allQuirks.add(new ExtraCroppingQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(Nexus4AndroidLTargetAspectRatioQuirk.class,
                Nexus4AndroidLTargetAspectRatioQuirk.a())) {
            allQuirks.add(new Nexus4AndroidLTargetAspectRatioQuirk());
        }

        // The second argument is evaluated before shouldEnableQuirk runs, so the class's static
        // method is called whether or not the settings end up forcing the quirk on or off.
        if (oemQuirkSettings.shouldEnableQuirk(ExcludedSupportedSizesQuirk.class,
                ExcludedSupportedSizesQuirk.m())) {
            allQuirks.add(new ExcludedSupportedSizesQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class,
                CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.a())) {
            allQuirks.add(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(PreviewPixelHDRnetQuirk.class,
                PreviewPixelHDRnetQuirk.a())) {
            allQuirks.add(new PreviewPixelHDRnetQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(StillCaptureFlashStopRepeatingQuirk.class,
                StillCaptureFlashStopRepeatingQuirk.a())) {
            allQuirks.add(new StillCaptureFlashStopRepeatingQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(ExtraSupportedSurfaceCombinationsQuirk.class,
                ExtraSupportedSurfaceCombinationsQuirk.e())) {
            allQuirks.add(new ExtraSupportedSurfaceCombinationsQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(FlashAvailabilityBufferUnderflowQuirk.class,
                FlashAvailabilityBufferUnderflowQuirk.b())) {
            allQuirks.add(new FlashAvailabilityBufferUnderflowQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(RepeatingStreamConstraintForVideoRecordingQuirk.class,
                RepeatingStreamConstraintForVideoRecordingQuirk.a())) {
            allQuirks.add(new RepeatingStreamConstraintForVideoRecordingQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(TextureViewIsClosedQuirk.class,
                TextureViewIsClosedQuirk.a())) {
            allQuirks.add(new TextureViewIsClosedQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(CaptureSessionOnClosedNotCalledQuirk.class,
                CaptureSessionOnClosedNotCalledQuirk.a())) {
            allQuirks.add(new CaptureSessionOnClosedNotCalledQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(TorchIsClosedAfterImageCapturingQuirk.class,
                TorchIsClosedAfterImageCapturingQuirk.a())) {
            allQuirks.add(new TorchIsClosedAfterImageCapturingQuirk());
        }

        // Each block creates at most one object of its class, so no quirk type can appear twice in
        // the result.
        if (oemQuirkSettings.shouldEnableQuirk(ZslDisablerQuirk.class,
                ZslDisablerQuirk.d())) {
            allQuirks.add(new ZslDisablerQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(ExtraSupportedOutputSizeQuirk.class,
                ExtraSupportedOutputSizeQuirk.c())) {
            allQuirks.add(new ExtraSupportedOutputSizeQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(InvalidVideoProfilesQuirk.class,
                InvalidVideoProfilesQuirk.n())) {
            allQuirks.add(new InvalidVideoProfilesQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(Preview3AThreadCrashQuirk.class,
                Preview3AThreadCrashQuirk.a())) {
            allQuirks.add(new Preview3AThreadCrashQuirk());
        }

        if (oemQuirkSettings.shouldEnableQuirk(SmallDisplaySizeQuirk.class,
                SmallDisplaySizeQuirk.a())) {
            allQuirks.add(new SmallDisplaySizeQuirk());
        }

        // Adding a quirk means adding its import and one more block in this pattern. A block
        // placed anywhere changes only where that quirk appears in the list.
        if (oemQuirkSettings.shouldEnableQuirk(CaptureSessionShouldUseMrirQuirk.class,
                CaptureSessionShouldUseMrirQuirk.a())) {
            allQuirks.add(new CaptureSessionShouldUseMrirQuirk());
        }

        // Every call returns new quirk instances, so objects from separate calls are distinct even
        // when the settings are identical.
        return allQuirks;
    }
}
