/*
 * Extends ChartElement3 with tracking. getTrackDirection maps an x, y point to a UITrackDirection,
 * and resizeTrack and moveTrack each take a direction and a factor as Int32.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.UITrackDirection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface TrackHandler extends ChartElement3
{
    public UITrackDirection.Underlying getTrackDirection(Int32 x, Int32 y);

    public void resizeTrack(Int32 direction, Int32 factor);

    public void moveTrack(Int32 direction, Int32 factor);

    public static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return (Assembly)new PelvoRix_WebForms_Base();
        }
    }
}
