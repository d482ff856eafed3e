package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

/**
 * An extension whose texts (command captions, study titles, gallery names) follow a culture of its
 * own: setting it reloads them.
 */
public interface ILocalizable
{
    void setCulture(CultureInfo value);
}
