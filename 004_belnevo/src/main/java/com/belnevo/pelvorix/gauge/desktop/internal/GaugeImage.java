package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.Serializable;

/**
 * The internal side of the public GaugeImage: a bitmap image of a gauge, with all of
 * BitmapImage's behaviour.
 */
public class GaugeImage extends BitmapImage implements Serializable
{
    private static final long serialVersionUID = 1L;

    public GaugeImage()
    {
        super();
    }

    public GaugeImage(Image value)
    {
        super(value);
    }

    /** Type.getAssembly finds the gauge assembly through this method. */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }
}
