package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * Elements whose attributes are persisted and that a child can inherit its visibility from.
 */
public interface AttributesSource
{
    Boolean isVisible();
}
