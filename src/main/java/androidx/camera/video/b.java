package androidx.camera.video;

import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.AspectRatioUtil;
import androidx.camera.core.internal.utils.SizeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** A helper class to get supported resolutions for quality with conditions */
public class b {
    //Quality.SD, Quality.HD, Quality.FHD, Quality.UHD
    public static final Map<Quality, Range<Integer>> b_3 = new HashMap<>();

    //Unspecifed Ratio: -1
    //4:3 Ratio:         0
    //16:9 Ratio:        1
    public static final Map<Integer, Rational> c = new HashMap<>();

    static {
        // Ranges are inclusive heights. Heights of 240 or less, 1440 to 2159, and 4320 or more
        // match no quality.
        b_3.put(Quality.UHD, Range.create(2160, 4319)); // 2160p ~ 4K ~ 4320p
        b_3.put(Quality.FHD, Range.create(1080, 1439)); // 1080p ~ 1440p
        b_3.put(Quality.HD, Range.create(720, 1079)); // 720p ~ 1080p
        b_3.put(Quality.SD, Range.create(241, 719)); // 240p, 360p, 480p

        // Only ratios 0 and 1 are stored here. -1 is a bucket key for any ratio and never a ratio
        // match.
        c.put(0, AspectRatioUtil.ASPECT_RATIO_4_3);
        c.put(1, AspectRatioUtil.ASPECT_RATIO_16_9);
    }

    /**
     * Every quality gets a list for ratios -1, 0 and 1 up front, and the requireNonNull calls rely
     * on that.
     */
    public final Map<a_2, List<Size>> a = new HashMap<>();

    public b(@NonNull List<Size> supportedResolutions,
            @NonNull Map<Quality, Size> quirkResolutions) {
        for (Quality quality : b_3.keySet()) {
            a.put(a_2.c(quality, -1), new ArrayList<>());

            for (Integer ratio: c.keySet()) {
                a.put(a_2.c(quality, ratio), new ArrayList<>());
            }
        }
        // Buckets must exist before sizes are added, and sorting runs last so it sees every size.
        // Quirk sizes go only into the -1 buckets.
        b(quirkResolutions);
        c(supportedResolutions);
        h(quirkResolutions);
    }

    /**
     * Find an aspect ratio that a {@link Size} can be mapped to.
     *
     * @param size the {@link Size} to check.
     * @return the aspect ratio that the size can be mapped to. Returns {@code null} if no matching
     *         aspect ratio can be found.
     */
    public static Integer d(@NonNull Size size) {
        // If a size matches both ratios, HashMap iteration order decides which one is returned.
        for (Map.Entry<Integer, Rational> ratioEntry : c.entrySet()) {
            if (AspectRatioUtil.hasMatchingAspectRatio(
                    size, ratioEntry.getValue(), SizeUtil.RESOLUTION_QVGA)) {
                return ratioEntry.getKey();
            }
        }
        return null;
    }

    /**
     * Find a {@link Quality} that a {@link Size} can be mapped to.
     *
     * @param size the {@link Size} to check.
     * @return the {@link Quality} that the size can be mapped to. Returns {@code null} if no
     *         matching quality can be found.
     */
    public static Quality e(@NonNull Size size) {
        for (Map.Entry<Quality, Range<Integer>> qualityEntry : b_3.entrySet()) {
            if (qualityEntry.getValue().contains(size.getHeight())) {
                return qualityEntry.getKey();
            }
        }
        return null;
    }

    /**
     * Adds sizes to the table.
     */
    public final void b(@NonNull Map<Quality, Size> quirkResolutions) {
        for (Map.Entry<Quality, Size> entry : quirkResolutions.entrySet()) {
            // A quality without a bucket in b_3 makes this throw NullPointerException.
            Objects.requireNonNull(f(entry.getKey(), -1)).add(entry.getValue());
        }
    }

    /**
     * Adds the supported sizes that match both a quality and an aspect ratio.
     */
    public final void c(@NonNull List<Size> supportedResolutions) {
        for (Size size : supportedResolutions) {
            // check Quality
            Quality quality = e(size);
            // Sizes that match no quality or no ratio are dropped.
            if (quality == null) {
                continue;
            }
            Integer ratio = d(size);
            if (ratio == null) {
                continue;
            }
            Objects.requireNonNull(f(quality, ratio)).add(size);
        }
    }

    public final List<Size> f(@NonNull Quality quality, int ratio) {
        return a.get(a_2.c(quality, ratio));
    }

    /**
     * Return all resolutions by given {@link Quality} and ratio.
     *
     * @param quality the {@link Quality} of media.
     * @param ratio the current aspect ratio of the camera.
     * @return All available resolutions.
     */
    @NonNull
    public List<Size> g(@NonNull Quality quality, int ratio) {
        List<Size> resolutions = f(quality, ratio);
        if (resolutions != null) {
            // Returns a copy so callers cannot change the table. An unknown key gives an empty
            // list.
            return new ArrayList<>(resolutions);
        } else {
            return new ArrayList<>(0);
        }
    }

    /**
     * Sort the resolution lists by the area closest to the given resolution of each quality.
     */
    public final void h(@NonNull Map<Quality, Size> resolutions) {
        for (Map.Entry<a_2, List<Size>> entry : a.entrySet()) {
            Size resolution = resolutions.get(entry.getKey().b());
            if (resolution == null) {
                continue;
            }
            int area = SizeUtil.getArea(resolution);
            // The area closest to the quality's given size comes first. With 1920x1080 as the
            // target, 1920x1080 sorts before 1440x1080, whose area differs by 518400.
            entry.getValue().sort((o1, o2) -> {
                int area1 = SizeUtil.getArea(o1);
                int area2 = SizeUtil.getArea(o2);
                return Math.abs(area1 - area) - Math.abs(area2 - area);
            });
        }
    }

    /** The combination of qualities and ratios. */
    public abstract static class a_2 {
        public static a_2 c(Quality quality, int ratio) {
            // Keys compare by value, so freshly built keys find the buckets created in the
            // constructor.
            return new AutoValue_QualityRatioToResolutionsTable_QualityRatio(
                    quality, ratio);
        }

        public abstract Quality b();

        public abstract int a();
    }
}
