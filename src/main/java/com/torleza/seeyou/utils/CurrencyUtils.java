package com.torleza.seeyou.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amounts travel as whole longs in thousandths of a unit (10 yuan is 10000, as the withdrawal
 * screen scales its input).
 */
public final class CurrencyUtils {

    private CurrencyUtils() {
    }

    /**
     * Grouped, with at most two decimals and never rounded up: 1234560 gives "1,234.56", so a
     * shown balance can be typed back without exceeding the real one.
     */
    public static String formatAmount(long amount) {
        // Locale.US fixes the grouping comma and the decimal dot, whatever the device's locale.
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        // DOWN cuts toward zero: 1234567 gives "1,234.56", and -1235 gives "-1.23".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(BigDecimal.valueOf(amount, 3));
    }
}
