/*
 * Histogram chart kind within the statistical galleries. It marks itself with the Histogram code
 * at construction and takes the host's Bar gallery type once statistics are set. It answers
 * gallery property and attribute queries with fixed values.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Histogram extends IntervalChartWithNormal implements IGalleryType
{
    public Histogram()
    {
        this.setGalleryState(Galleries.Gallery.Histogram.mUnderlyingValue);
    }
    @Override
    public void setStatistics(Statistics stats)
    {
        super.setStatistics(stats);
        // Runs after the base setup and looks the type up again on every call, so rebinding to new
        // statistics refreshes galleryType.
        galleryType = stats.getHost().getGalleryType(Gallery.Bar.mUnderlyingValue.copy());
    }
    @Override
    public GalleryProp.Underlying getGalleryProps(Int32 index)
    {
        // The index is ignored, so every index gets the same five combined flags.
        return GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Underlying.union(GalleryProp.Axis.mUnderlyingValue, GalleryProp.NoMulti.mUnderlyingValue), GalleryProp.MustCluster.mUnderlyingValue), GalleryProp.ForcePointLabel.mUnderlyingValue), GalleryProp.Cylinder.mUnderlyingValue);
    }
    @Override
    public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 index, GalleryAttribute.Underlying att, com.belnevo.sfxnet.System.Object current, ChartModelBase context)
    {
        // Answers by raw attribute number: 3 loads a bitmap named Histogram, 6 returns a
        // one-element array holding the string that statistics gives for the key histogram, and 4
        // returns 1. Number 2 runs initialize and then returns null, like every unlisted number.
        switch (att.mValue)
        {
            case 3:
                return StatisticalHelper.loadBitmap(new com.belnevo.sfxnet.System.String("Histogram"));

            case 6:
                return Array.wrap((Object)(new com.belnevo.sfxnet.System.String[] { statistics.getString(new com.belnevo.sfxnet.System.String("histogram")) }));

            case 4:
                return new Int32(1);

            case 2:
                initialize();
                break;

            default:
                break;
        }
        return null;
    }
    @Override
    public com.belnevo.sfxnet.System.String getName()
    {
        return new com.belnevo.sfxnet.System.String("Histogram");
    }
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Statistical();
    }
}
