/*
 * Renders text as a square black-and-white QR bitmap of the given side length, using ZXing with
 * the UTF-8 character set so that non-ASCII text such as Chinese encodes correctly.
 */
package com.zalvelia.saomiao.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public final class QrCodeUtil {
    public static Bitmap encode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are row-major: index i is column i % size, row i / size. With size 600,
                // index 601 is column 1, row 1.
                pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Encoding failures become an unchecked exception, so callers have no checked
            // exception to handle.
            throw new IllegalArgumentException(e);
        }
    }
}
