/*
 * Frequency polygon chart type built on IntervalChartWithNormal. The constructor records the
 * FrequencyPolygon gallery state. setStatistics fetches the host's Lines gallery type into
 * galleryType once the base class has taken the statistics. getGalleryProps returns one fixed flag
 * mask, and getAttributeValue answers attribute queries by numeric code.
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

public final class FrequencyPolygon extends IntervalChartWithNormal implements IGalleryType {
    public FrequencyPolygon() {
        setGalleryState(Galleries.Gallery.FrequencyPolygon.mUnderlyingValue);
    }

    @Override
    public void setStatistics(Statistics value) {
        super.setStatistics(value);
        // Passes a copy so the host gets its own value rather than the shared Lines constant
        // instance.
        galleryType = value.getHost().getGalleryType(Gallery.Lines.mUnderlyingValue.copy());
    }

    @Override
    public GalleryProp.Underlying getGalleryProps(Int32 index) {
        // Nested opLogicalOr is bitwise, so this ORs seven flag codes into one mask; the index is
        // ignored, and every series gets the same mask.
        return GalleryProp.Underlying.opLogicalOr(GalleryProp.Underlying.opLogicalOr(GalleryProp.Underlying.opLogicalOr(GalleryProp.Underlying.opLogicalOr(GalleryProp.Underlying.opLogicalOr(GalleryProp.Underlying.opLogicalOr(GalleryProp.Underlying.opLogicalOr(GalleryProp.Axis.mUnderlyingValue,
                GalleryProp.NoMulti.mUnderlyingValue), GalleryProp.MustCluster.mUnderlyingValue),
                GalleryProp.ForcePointLabel.mUnderlyingValue), GalleryProp.Marker.mUnderlyingValue),
                GalleryProp.Centered.mUnderlyingValue), GalleryProp.Connected.mUnderlyingValue),
                GalleryProp.NeedPen.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 index, GalleryAttribute.Underlying attr,
            com.belnevo.sfxnet.System.Object dataPoint, ChartModelBase context) {
        // Code 2 runs initialize and then returns null like unknown codes; 3 loads a bitmap by
        // name, 4 gives 1, and 6 gives a one-element array holding the localized name read from
        // the statistics field.
        switch (attr.mValue) {
        case 2:
            initialize();
            break;

        case 3:
            return StatisticalHelper.loadBitmap(new com.belnevo.sfxnet.System.String("FrequencyPolygon"));

        case 4:
            return new Int32(1);

        case 6:
            return Array.wrap((Object) new com.belnevo.sfxnet.System.String[]{statistics.getString(new com.belnevo.sfxnet.System.String("frequencypolygon"))});

        default:
            break;
        }

        return (com.belnevo.sfxnet.System.Object) null;
    }

    @Override
    public com.belnevo.sfxnet.System.String getDisplayName() {
        return new com.belnevo.sfxnet.System.String("Frequency Polygon");
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Statistical();
    }
}
