package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * Defaults of value formatting. With automatic decimals (Decimals left at -1) a value is written
 * with DEFAULT_DECIMALS decimals and the trailing zeros are then cut off, so 50 shows as "50" and
 * 33.333 as "33.33".
 */
public final class FormatDefaults
{
    public static final Int32 DEFAULT_DECIMALS = new Int32(2);

    private FormatDefaults()
    {
    }
}
