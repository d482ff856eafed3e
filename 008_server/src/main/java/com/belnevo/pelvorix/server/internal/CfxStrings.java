package com.belnevo.pelvorix.server.internal;

/**
 * The server core's string table (base name com.belnevo.pelvorix.server.internal.CfxStrings, read by
 * Chart.ensureStrings and Chart.lookupString): the same keys and texts as the desktop chart's table,
 * which it takes over whole.
 */
public class CfxStrings extends com.belnevo.pelvorix.desktop.internal.CfxStrings
{
}
