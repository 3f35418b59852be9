package com.meizu.minigame.sdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meizu.minigame.sdk.StringIds;

import java.util.Locale;

public class FileSizeFormatter {

    /**
     * Result of formatSize: the number text, the localized unit, and a rounded byte count that is
     * 0 unless flag 0x2 is set.
     */
    public static class FormattedSize {
        public final String unit;
        public final String text;
        public final long bytes;

        public FormattedSize(String text,String unit, long roundedBytes) {
            this.text=text;
            this.unit=unit;
            this.bytes = roundedBytes;
        }
    }
    /**
     * Formats the given number of {@code bytes} as a human-readable string, stepping units by 1024.
     *
     * @param resources A Resources object to access strings.
     * @param bytes The number of bytes to format.
     * @param flags A bit-mask: 0x1 selects fewer decimal places, 0x2 fills
     *     {@link FormattedSize#bytes} with a rounded byte size.
     * @return A FormattedSize object containing the formatted number, its unit and, if requested,
     *     a rounded byte size.
     */
    public static FormattedSize formatSize(Resources resources, long bytes, int flags) {
        final int roundFactor = 1024;
        final String roundFormat;

        boolean isNegative = (bytes < 0);
        float result = isNegative ? -bytes : bytes;
        int suffix = StringIds.byteShort;
        long mult = 1;
        // Each step divides by 1024 once the value exceeds 900, so 1000 bytes already shows as
        // about 0.98 KB. Petabytes is the top unit.
        if (result > 900) {
            suffix = StringIds.kilobyteShort;
            mult = roundFactor;
            result = result / roundFactor;
        }
        if (result > 900) {
            suffix = StringIds.megabyteShort;
            mult *= roundFactor;
            result = result / roundFactor;
        }
        if (result > 900) {
            suffix = StringIds.gigabyteShort;
            mult *= roundFactor;
            result = result / roundFactor;
        }
        if (result > 900) {
            suffix = StringIds.terabyteShort;
            mult *= roundFactor;
            result = result / roundFactor;
        }
        if (result > 900) {
            suffix = StringIds.petabyteShort;
            mult *= roundFactor;
            result = result / roundFactor;
        }
        // Note we calculate the rounded long by ourselves, but still let String.format()
        // compute the rounded value. String.format("%f", 0.1) might not return "0.1" due to
        // floating point errors.
        final int roundedDecimals;
        // Plain bytes, and values of 100 or more, get no decimals. Values below 1 get two. From 1
        // to 100 they get two, or with flag 0x1 one below 10 and none from 10 up.
        if (mult == 1 || result >= 100) {
            roundedDecimals = 1;
            roundFormat = "%.0f";
        } else if (result < 1) {
            roundedDecimals = 100;
            roundFormat = "%.2f";
        } else if (result < 10) {
            if ((flags & 1) != 0) {
                roundedDecimals = 10;
                roundFormat = "%.1f";
            } else {
                roundedDecimals = 100;
                roundFormat = "%.2f";
            }
        } else { // 10 <= result < 100
            if ((flags & 1) != 0) {
                roundedDecimals = 1;
                roundFormat = "%.0f";
            } else {
                roundedDecimals = 100;
                roundFormat = "%.2f";
            }
        }

        // The sign is restored after the unit is chosen, so negative sizes pick the same unit as
        // positive ones.
        if (isNegative) {
            result = -result;
        }
        final String roundedString = String.format(roundFormat, result);

        // roundedDecimals matches the shown precision, e.g. 1.5 MB with flag 0x1:
        // round(1.5*10)=15, 15*1048576/10 = 1572864.
        final long roundedBytes = (flags & 2) != 0
                ? Math.round(result * roundedDecimals) * mult / roundedDecimals
                : 0;

        String resultUnit=resources.getString(suffix);
        return new FormattedSize(roundedString, resultUnit, roundedBytes);
    }

    /**
     * Formats a size as a localized string, wrapped for right-to-left locales; empty when
     * {@code context} is null.
     */
    public static String formatFileSize(@Nullable Context context, long bytes) {
        if (context == null) {
            return "";
        }
        // Flags 0 keeps two decimals between 1 and 100 and skips the rounded byte count.
        FormattedSize value = formatSize(context.getResources(), bytes, 0);
        String string = context.getString(StringIds.fileSizeSuffix,value.text,value.unit);
        return wrapForLocale(context, string);
    }

    private static String wrapForLocale(@NonNull Context context, String text) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
            // Wrapping keeps number and unit in order when shown inside right-to-left text.
            return BidiFormatter.getInstance(true).unicodeWrap(text);
        } else {
            return text;
        }
    }
}
