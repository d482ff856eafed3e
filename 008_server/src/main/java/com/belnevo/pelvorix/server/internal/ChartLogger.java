/*
 * Writes formatted chart log entries to the current LogManager's sink, and does nothing when there
 * is no manager or the sink is inactive. The format and arguments are expanded with the default
 * culture. Level 0 writes a plain message under the prefix; any other level writes a titled entry.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.LogManager;

public final class ChartLogger
extends com.belnevo.sfxnet.System.Object
{
    private static final String PREFIX = "Chart FX ";

    public static void log(int level, String format, com.belnevo.sfxnet.System.Object[] args)
    {
        LogManager manager = LogManager.getCurrent();
        if (null != manager && manager.getSink().isActive())
        {
            if (level == 0)
            {
                manager.getSink().writeMessage(PREFIX, com.belnevo.sfxnet.System.String.format(CultureInfo.getDefaultCulture(), format, args));
            }
            else
            {
                // Level 2 titles the entry Warning, and 1 or any other non-zero level titles it
                // Error.
                manager.getSink().writeTitled(
                    com.belnevo.sfxnet.System.String.concat(PREFIX,
                        (level == 2)
                        ? "Warning"
                        : "Error"),
                    com.belnevo.sfxnet.System.String.format(CultureInfo.getDefaultCulture(), format, args));
            }
        }
    }
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
