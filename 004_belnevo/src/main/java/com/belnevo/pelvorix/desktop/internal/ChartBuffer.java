/*
 * Interface for a buffer of series data that reports zoom and dirty state, hands out a snapshot of
 * itself, maps indices in both directions, and can hold changes between suspendUpdates and
 * resumeUpdates; it extends SeriesLayout, and its nested AsObject names the PelvoRix_WinForms
 * assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RandomFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartBuffer extends SeriesLayout
{
    /**
     * Each call builds a new assembly object rather than returning a cached one.
     */
    class AsObject { public static Assembly GetAssembly() { return new PelvoRix_WinForms();}}

    Boolean isEnabled2();
    Double getZoom();
    ChartBuffer getSnapshot();
    void Clear();
    void update();
    void setFlags(RandomFlags.Underlying flags);
    void addSegment(AdornmentHost host, Int32 first, Int32 last);
    void setViewport(Int32 ordinal, Int32 viewCount, Boolean autoScroll, Double zoomValue);
    Boolean isDirty();
    void applyIndices(Int32[] values);
    void removeAt(Int32 index);
    Int32 mapIndex(Int32 index);
    Int32 unmapIndex(Int32 index);
    void setLength(Int32 seriesCount);
    void setSpacing(Int32 pointCount);
    void suspendUpdates();
    void resumeUpdates();
}
