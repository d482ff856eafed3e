package com.belnevo.server.internal.Data.Internal;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.IFormatProvider;

/**
 * Writes a time span with a custom format, as .NET's TimeSpan custom format strings do: d (days,
 * at least as many digits as there are d), h/hh, m/mm, s/ss (hours, minutes, seconds of the day),
 * f..fffffff and F..FFFFFFF (fractions of a second, F without trailing zeros), text in quotes and
 * a backslash before a single character taken as written. A null or empty format gives the
 * constant form "[-][d.]hh:mm:ss[.fffffff]".
 */
public final class TimeSpanFormat {

    private TimeSpanFormat() {
    }

    public static String format(TimeSpan span, String format, IFormatProvider provider) {
        if (format == null || format.length() == 0)
            return span.formatDefault().toString();
        long ticks = Math.abs(span.mValue);
        long days = ticks / TimeSpan.TicksPerDay;
        long hours = ticks / TimeSpan.TicksPerHour % 24;
        long minutes = ticks / TimeSpan.TicksPerMinute % 60;
        long seconds = ticks / TimeSpan.TicksPerSecond % 60;
        long fraction = ticks % TimeSpan.TicksPerSecond;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            int n = 1;
            while (i + n < format.length() && format.charAt(i + n) == c && c != '\\' && c != '\'' && c != '"')
                n++;
            switch (c) {
                case 'd':
                    sb.append(pad(days, n));
                    break;
                case 'h':
                    sb.append(pad(hours, Math.min(n, 2)));
                    break;
                case 'm':
                    sb.append(pad(minutes, Math.min(n, 2)));
                    break;
                case 's':
                    sb.append(pad(seconds, Math.min(n, 2)));
                    break;
                case 'f':
                case 'F': {
                    int digits = Math.min(n, 7);
                    String text = pad(fraction, 7).substring(0, digits);
                    if (c == 'F') {
                        int end = text.length();
                        while (end > 0 && text.charAt(end - 1) == '0')
                            end--;
                        text = text.substring(0, end);
                    }
                    sb.append(text);
                    break;
                }
                case '\\':
                    if (i + 1 < format.length())
                        sb.append(format.charAt(i + 1));
                    n = 2;
                    break;
                case '\'':
                case '"': {
                    int end = format.indexOf(c, i + 1);
                    if (end < 0)
                        end = format.length();
                    sb.append(format, i + 1, end);
                    n = end - i + 1;
                    break;
                }
                default:
                    for (int k = 0; k < n; k++)
                        sb.append(c);
            }
            i += n;
        }
        return sb.toString();
    }

    private static String pad(long value, int digits) {
        String text = Long.toString(value);
        StringBuilder sb = new StringBuilder();
        for (int k = text.length(); k < digits; k++)
            sb.append('0');
        return sb.append(text).toString();
    }
}
