/*
 * Reads the fields of one path-shape JSON object into a ShapePath, with the geometry under "ks"
 * handled by AnimatableValueParser.parseShapeData. The loop runs only while the reader has more
 * names, so the caller must have entered the object and must close it. Keys that are missing keep
 * their defaults: name null, index 0, shape null, hidden false.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public abstract class ShapePathParser {
    /**
     * The position of each key here is the case number in parse: nm is 0, ind 1, ks 2, hd 3.
     */
    public static JsonReader.Options propertyNames = JsonReader.Options.of("nm", "ind", "ks", "hd");

    public static ShapePath parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        int ind = 0;
        AnimatableShapeValue shape = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(propertyNames)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    ind = reader.nextInt();
                    break;
                case 2:
                    shape = AnimatableValueParser.parseShapeData(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new ShapePath(name, ind, shape, hidden);
    }
}
