// Stand-in for ML Kit's BarcodeScanner (native): decodes the frame's brightness with ZXing on a background thread and answers through a play-services Task.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BarcodeScanner implements Closeable {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();

    BarcodeScanner() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /** The codes found in the image (none is an empty list); listeners run on the main thread. */
    public Task<List<Barcode>> process(InputImage image) {
        // The pixels are read now: the caller may close the camera frame once the task completes.
        final int width = image.getWidth();
        final int height = image.getHeight();
        final byte[] luminance = luminance(image, width, height);
        final int rotation = image.getRotationDegrees();
        return Tasks.call(executor, () -> decode(luminance, width, height, rotation));
    }

    @Override
    public void close() {
        executor.shutdown();
    }

    private List<Barcode> decode(byte[] luminance, int width, int height, int rotation) {
        byte[] upright = luminance;
        int w = width;
        int h = height;
        if (rotation == 90 || rotation == 270 || rotation == 180) {
            upright = rotate(luminance, width, height, rotation);
            if (rotation != 180) {
                w = height;
                h = width;
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(upright, w, h, 0, 0, w, h, false);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        } finally {
            reader.reset();
        }
        // At most one code is returned per frame, while ML Kit can report several codes found in
        // one image.
        List<Barcode> barcodes = new ArrayList<>();
        // The format bit follows ZXing's format order, so a QR code gives 1 << 11. In ML Kit,
        // Barcode.FORMAT_QR_CODE is 256.
        barcodes.add(new Barcode(1 << result.getBarcodeFormat().ordinal(), result.getText(),
                bounds(result.getResultPoints()), ResultParser.parseResult(result)));
        return barcodes;
    }

    /** The brightness (Y) plane of the frame, one byte per pixel, rows of width bytes. */
    private static byte[] luminance(InputImage image, int width, int height) {
        byte[] out = new byte[width * height];
        // Only the first plane of the camera frame is read. ML Kit also scans InputImages built
        // from bitmaps or byte buffers.
        Image.Plane y = image.getMediaImage().getPlanes()[0];
        ByteBuffer buffer = y.getBuffer().duplicate();
        int rowStride = y.getRowStride();
        int pixelStride = y.getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int index = row * rowStride + col * pixelStride;
                if (index < buffer.limit()) {
                    out[row * width + col] = buffer.get(index);
                }
            }
        }
        return out;
    }

    /** Turns the picture by degrees (90, 180 or 270) so that it stands upright. */
    private static byte[] rotate(byte[] in, int width, int height, int degrees) {
        byte[] out = new byte[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte v = in[y * width + x];
                if (degrees == 90) {
                    out[x * height + (height - 1 - y)] = v;
                } else if (degrees == 270) {
                    out[(width - 1 - x) * height + y] = v;
                } else {
                    out[(height - 1 - y) * width + (width - 1 - x)] = v;
                }
            }
        }
        return out;
    }

    private static Rect bounds(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint p : points) {
            if (p == null) {
                continue;
            }
            left = Math.min(left, p.getX());
            top = Math.min(top, p.getY());
            right = Math.max(right, p.getX());
            bottom = Math.max(bottom, p.getY());
        }
        return left > right ? null : new Rect((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
    }
}
