/*
 * Builds a ShapeStroke from one stroke JSON object. Color, width and opacity are animatable values
 * read through AnimatableValueParser. Cap and join are enum indices, and the "d" array is split
 * into a dash offset and a list of dash lengths. Missing opacity, cap and join are given defaults
 * after the loop, so the constructor never receives them as null.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShapeStrokeParser {
    /**
     * The index of each key is its case number in parse, from nm at 0 to d at 8.
     */
    public static final JsonReader.Options propertyNames = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");

    /**
     * These keys are matched inside each element of the "d" array: "n" tags the entry and "v"
     * holds its animatable length.
     */
    public static final JsonReader.Options dashPatternNames = JsonReader.Options.of("n", "v");

    public static ShapeStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableFloatValue offset = null;
        AnimatableColorValue color = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        // If "ml" is absent, the miter limit stays 0.
        float miterLimit = 0f;
        boolean hidden = false;

        // Stays empty when there is no "d" key, so a stroke without dashes passes an empty list
        // rather than null.
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

        while (reader.hasNext()) {
            switch (reader.selectName(propertyNames)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    width = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 4:
                    // The JSON value is 1-based, so 1 selects the first declared LineCapType and 2
                    // selects the second.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    // Each array element is an object whose tag decides whether its value becomes
                    // the offset or a dash length.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();

                        String n = null;
                        AnimatableFloatValue val = null;

                        while (reader.hasNext()) {
                            switch (reader.selectName(dashPatternNames)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = AnimatableValueParser.parseFloat(reader, composition);
                                    break;
                                default:
                                    // Unmatched keys need both the name and the value consumed so
                                    // that the inner loop stays aligned on the next key.
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // An "o" entry replaces the offset. Each "d" or "g" entry is appended in
                        // array order and marks the composition as having a dash pattern. Entries
                        // with any other tag are read but dropped.
                        switch (n) {
                            case "o":
                                offset = val;
                                break;
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                lineDashPattern.add(val);
                                break;
                        }
                    }
                    reader.endArray();
                    // For example, a lone dash entry of 5 becomes the pattern [5, 5].
                    if (lineDashPattern.size() == 1) {
                        // If there is only 1 value then it is assumed to be equal parts on and off.
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // The fallback is a single fixed keyframe of 100, which gives a constant opacity.
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
        }
        if (capType == null) {
            capType = ShapeStroke.LineCapType.BUTT;
        }
        if (joinType == null) {
            joinType = ShapeStroke.LineJoinType.MITER;
        }
        // The offset is null when no "o" entry appeared.
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit, hidden);
    }
}
