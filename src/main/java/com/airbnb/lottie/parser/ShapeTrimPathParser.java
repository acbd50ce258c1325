/*
 * Turns one trim-path JSON object into a ShapeTrimPath. Start, end and offset are read as
 * animatable floats, the mode number is converted through ShapeTrimPath.Type.forId, and unknown
 * keys are skipped. Nothing is defaulted after the loop, so any key that is missing reaches the
 * constructor as null, or as false for hidden.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public abstract class ShapeTrimPathParser {
    /**
     * The index of each key is its case number in parse: s 0, e 1, o 2, nm 3, m 4, hd 5.
     */
    public static final JsonReader.Options propertyNames = JsonReader.Options.of("s", "e", "o", "nm",  "m", "hd");

    public static ShapeTrimPath parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        ShapeTrimPath.Type type = null;
        AnimatableFloatValue start = null;
        AnimatableFloatValue end = null;
        AnimatableFloatValue offset = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(propertyNames)) {
                case 0:
                    // The third argument is false for start, end and offset alike.
                    start = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 1:
                    end = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    type = ShapeTrimPath.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // The type is null here if the object had no "m" key.
        return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }
}
