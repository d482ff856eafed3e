/*
 * Computes the plot layout of a chart: the margins around the plot, the clip rectangle, the point
 * width and 3D depth, the cluster and side-by-side slot counts, and the direction signs that later
 * drawing reads from inherited fields. layout() calls runLayout() while the SizeChanged repaint
 * bit is set. runLayout() snapshots gallery and 3D settings, lets extensions recalculate, and then
 * repeats one pass: margins, series grouping, point width and depth, axis and pane layout, even
 * spacing, and bar ordering, until no gallery extension asks for another pass. layoutAll() does
 * the data-side work in a fixed order: bind data, renumber series, restore personalized settings,
 * then recalculate the scale. Work is gated by two shared bit sets, repaintFlags and scaleFlags;
 * each step clears its own bit once done, so it repeats only after some caller sets that bit
 * again.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IPaintXMethod;
import com.belnevo.pelvorix.server.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.server.internal.Internal.RandomFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.ScaleFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;

public final class ScaleInfo extends ChartLayoutBase
{
    // Default margins used when neither the chart nor its layout settings define one
    private static final int LEFT_MARGIN_VALUE = 35;
    /**
     * Each default margin is kept as an Int32 and read through copy() in measureRegions, so
     * callers never get these shared constants themselves.
     */
    private static final Int32 LEFT_MARGIN = new Int32( LEFT_MARGIN_VALUE );
    private static final int TOP_MARGIN_VALUE = 30;
    private static final Int32 TOP_MARGIN = new Int32( TOP_MARGIN_VALUE );
    private static final int RIGHT_MARGIN_VALUE = 30;
    private static final Int32 RIGHT_MARGIN = new Int32( RIGHT_MARGIN_VALUE );
    private static final int BOTTOM_MARGIN_VALUE = 30;
    private static final Int32 BOTTOM_MARGIN = new Int32( BOTTOM_MARGIN_VALUE );
    /**
     * Chart whose settings, axes, panes, titles and data this layout reads and lays out; copyFrom
     * shares this reference rather than cloning the chart.
     */
    private Chart chart = null;
    /**
     * Measured margin per edge before print scaling, filled by measureRegions; computeMargins
     * scales it into clipBounds and fillMargins reports it as is.
     */
    private IntRectangle marginOffsets = new IntRectangle();

    /**
     * The chart must be non-null, because the constructor reads its 3D attributes at once to build
     * plotArea.
     */
    public ScaleInfo( Chart chart )
    {
        this.chart = chart;
        printScaleY = new Int16( (short) 0 );
        // The X print scale takes the value of the Y one, so both start at zero.
        printScaleX.assign( printScaleY );
        labelCount = new Int32( 0 );
        spanY = new Int32( 0 );
        spanX = new Int32( 0 );
        tickCount = new Int16( (short) 0 );
        // Replaces the whole repaint bit set with Margins, RecalcLayout and SizeChanged, so the
        // first layout() call measures margins and runs a full pass.
        repaintFlags.assign( RepaintFlags.Underlying.or( RepaintFlags.Underlying.or( RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue ), RepaintFlags.SizeChanged.mUnderlyingValue ) );
        plotArea = new PlotLayout( this.chart.getAttributes3D() );
    }

    /**
     * True only when all three hold: the ForceDataDriven style bit is clear,
     * leftAxis.secondSeries() has data, and the global gallery has the XY property. runLayout
     * stores the result in reverseOrder; when it is true, the point width comes from the default
     * point width instead of the X axis range.
     */
    @Override
    public Boolean isLayoutDirty( )
    {
        return new Boolean( ChartStyles.Underlying.equal( ChartStyles.Underlying.and( chart.getChartStyles(), ChartStyles.ForceDataDriven.mUnderlyingValue ), new ChartStyles.Underlying( 0 ) ).mValue
                && leftAxis.secondSeries().hasData().mValue
                && GalleryProp.Underlying.notEqual( GalleryProp.Underlying.and( chart.getGlobalAttributes().getGalleryProps(), GalleryProp.XY.mUnderlyingValue ), new GalleryProp.Underlying( 0L ) ).mValue );
    }

    /**
     * Nothing happens unless SizeChanged is set; the measureOnly argument becomes the print flag
     * of the pass.
     */
    public void layout( LayoutArgs args )
    {
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            PrintScaleRequest request = new PrintScaleRequest( args.graphics, args.bounds, args.measureOnly );
            runLayout( request );
            args.bounds.assign( request.bounds );
        }
        // runLayout clears SizeChanged as soon as it starts, so this second pass runs only if
        // something during the first pass set the bit again, for example a repaint request.
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.SizeChanged.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            PrintScaleRequest request2 = new PrintScaleRequest( args.graphics, args.bounds, args.measureOnly );
            runLayout( request2 );
            args.bounds.assign( request2.bounds );
        }
    }

    /**
     * Runs one layout pass on request.bounds and returns false on both of its return paths. The
     * loop either leaves by break, for charts with no data or without axes, and then only scales
     * the first X and Y axes, or it returns after full point layout.
     */
    private Boolean runLayout( PrintScaleRequest request )
    {
        // Clears SizeChanged before any work, so a resize reported during this pass is seen by
        // layout().
        repaintFlags = RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Underlying.complement( RepaintFlags.SizeChanged.mUnderlyingValue ) );
        GlobalAttributes attrs = chart.getGlobalAttributes();
        galleryFlags.assign( attrs.getGalleryProps() );
        attributesFlags.assign( attrs.getAttributeFilter().flags );
        // reverseOrder is read later to choose between the axis-driven and the default point
        // width.
        reverseOrder.assign( isLayoutDirty() );
        allowChanges.assign( chart.getAllowChanges() );
        layoutVersion.assign( chart.getAttributes3D().getDepth() );
        // seriesCount takes leftAxis.getStartIndex() and pointCount takes getEndIndex();
        // updateGalleryMetrics and the point-width code both depend on these two counts.
        seriesCount.assign( leftAxis.getStartIndex() );
        pointCount.assign( leftAxis.getEndIndex() );
        // update3DFlags runs after attributesFlags was copied, and copies the filter flags again
        // itself, so both stay in step when the 3D settings changed.
        update3DFlags();
        refreshCommands();
        // InvalidGallery is cleared here; updateGalleryMetrics sets it again if the series groups
        // fail its check.
        scaleFlags = ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.Underlying.complement( ScaleFlags.InvalidGallery.mUnderlyingValue ) );

        ExtensionRequest extensionRequest = new ExtensionRequest( request.graphics, request.bounds, request.flag );
        applyExtensions( extensionRequest );
        request.bounds.assign( extensionRequest.bounds );

        PaneCollection panes = null;
        // Panes are taken into account only for galleries with axes, and only when the chart has
        // pane settings to serialize.
        if ( GalleryProp.Underlying.notEqual( GalleryProp.Underlying.and( galleryFlags, GalleryProp.Axis.mUnderlyingValue ), new GalleryProp.Underlying( 0L ) ).mValue && chart.ShouldSerializePanes().mValue ) {
            panes = chart.getPanes();
        }
        if ( PaneCollection.referenceNotEquals( panes, null ).mValue ) {
            // One DataPoint per pane; a non-null seriesItems makes updateGalleryMetrics count
            // clusters and side-by-side slots per pane instead of for the whole chart.
            seriesItems = DataPoint.createArray( panes.getCount() );
        }
        else 
        {
            seriesItems = null;
        }
        // Declared outside the loop because the break path after the loop still needs the last
        // context.
        ChartPaintController context;
        // Runs again whenever the gallery type asks for another pass
        while ( true ) {
            // The Print scale bit follows the request flag on every pass, because measureRegions
            // uses it to decide whether to make its own renderer.
            if ( request.flag.mValue ) {
                scaleFlags = ScaleFlags.Underlying.or( scaleFlags, ScaleFlags.Print.mUnderlyingValue );
            }
            else 
            {
                scaleFlags = ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.Underlying.complement( ScaleFlags.Print.mUnderlyingValue ) );
            }
            // Each pass starts again from request.bounds, so a retry uses the bounds that the
            // gallery extension wrote back.
            bounds.set( request.bounds.getLeft().copy(), request.bounds.getTop().copy(), request.bounds.getRight().copy(), request.bounds.getBottom().copy() );
            Boolean createdGraphics = new Boolean( false );
            // labelOffset starts as the full point count and pageWidth as the series count;
            // updateGalleryMetrics subtracts hidden series groups from pageWidth.
            labelOffset.assign( pointCount );
            pageWidth.assign( seriesCount );
            // A new disabled paint controller per pass, released before every continue or return
            // so that passes do not share resources.
            context = new ChartPaintController( chart, new Boolean( false ), new Boolean( false ) );
            context.dataSource = request.graphics;
            context.setEnabled( new Boolean( false ) );
            visibleFlag.assign( context.perspective );
            // Order matters: updateAxisFlip sets endIndex, which measureRegions reads inside
            // computeMargins, and updateGalleryMetrics sets gridStep and gridOffset, which the
            // depth math below uses.
            updateAxisFlip( context );
            computeMargins( context );
            updateGalleryMetrics( context );
            // Without data in the first series, or without an axis gallery, point layout is
            // skipped and only the axes are scaled after the loop.
            if ( Boolean.not( leftAxis.firstSeries().hasData() ).mValue
                    || GalleryProp.Underlying.equal( GalleryProp.Underlying.and( galleryFlags, GalleryProp.Axis.mUnderlyingValue ), new GalleryProp.Underlying( 0L ) ).mValue ) {
                break;
            }
            // One-series galleries count as a single series across the page.
            if ( GalleryProp.Underlying.notEqual( GalleryProp.Underlying.and( galleryFlags, GalleryProp.OneSeries.mUnderlyingValue ), new GalleryProp.Underlying( 0L ) ).mValue ) {
                pageWidth = new Int32( 1 );
                columnCount.assign( columnCount );
            }
            // In 3D, depthScale starts as the depth percent, e.g. depth 50 gives 0.5. With one
            // cluster it is divided by gridOffset times 100/(clusterGap+1): gridOffset 2 and
            // clusterGap 99 give 2×1 = 2, so 0.5/2 = 0.25. Only non-perspective views turn it into
            // depthRatio, the depth counted in point widths; in perspective depthRatio stays 0.
            Double depthRatio = new Double( 0.0 );
            Double depthScale = new Double( 1.0 );
            if ( context.hasAttribute( AttributesFlags.Show3D.mUnderlyingValue.copy() ).mValue ) {
                depthScale.assign( Double.divide( Double.fromInt32( context.depth ), new Double( 100.0 ) ) );
                if ( Int32.equal( gridStep, new Int32( 1 ) ).mValue ) {
                    depthScale = Double.divide( depthScale, Double.multiply( Double.fromInt32( gridOffset ), Double.divide( new Double( 100.0 ), Double.fromInt32( Int32.add( Int32.fromInt16( attrs.getAttributeFilter().clusterGap ), new Int32( 1 ) ) ) ) ) );
                }
                if ( Boolean.not( context.perspective ).mValue ) {
                    depthRatio.assign( Double.multiply( depthScale, Double.multiply( PlotLayout.DEPTH_FACTOR, Double.fromInt32( gridStep ) ) ) );
                }
            }
            Int32 width = clipBounds.getWidth().copy();
            Int32 height = clipBounds.getHeight().copy();
            // On a rotated chart width and height are swapped, so the point-width math below
            // divides the clip height.
            if ( rotated.mValue ) {
                ChartRenderUtils.IntPair pair = new ChartRenderUtils.IntPair( width, height );
                ChartRenderUtils.swapIntPair( pair );
                width.assign( pair.xValue );
                height.assign( pair.yValue );
            }
            Boolean customWidth = chart.getFirstAxisX().hasCustomWidth().copy();
            // A visible X axis sets how many points show from its range: min 2 and max 12 give
            // |12−2| = 10.
            if ( chart.getFirstAxisX().getVisible().mValue && Boolean.not( reverseOrder ).mValue ) {
                Double min = new Double( 0.0 );
                Double max = new Double( 0.0 );
                Axis.Range range = new Axis.Range( min, max );
                chart.getFirstAxisX().calculateRange( range );
                min.assign( range.min );
                max.assign( range.end );
                labelOffset.assign( MathUtil.abs( Int32.fromDouble( Double.subtract( max, min ).copy() ) ) );
            }
            else if ( customWidth.mValue && Boolean.not( reverseOrder ).mValue ) {
                Double unitSize = scalePrintDouble( chart.getFirstAxisX().getScaleUnit().copy() ).copy();
                labelOffset.assign( Int32.fromDouble( Double.subtract( Double.divide( Double.fromInt32( width ), unitSize ), depthRatio ) ) );
            }
            // Clamped to at least 1 and then to at most pointCount; the upper clamp is applied
            // last, so an empty chart ends with 0.
            labelOffset.assign( MathUtil.max( labelOffset.copy(), new Int32( 1 ) ) );
            labelOffset.assign( MathUtil.min( labelOffset.copy(), pointCount.copy() ) );
            Int32 pointWidth = new Int32( 0 );
            if ( reverseOrder.mValue ) {
                pointWidth.assign( scalePrint( Axis.defaultPointWidth.copy() ) );
            }
            else 
            {
                // Width split over the visible points plus the depth: 400/(10+0) gives 40.
                pointWidth.assign( Int32.fromDouble( Double.divide( Double.fromInt32( width ), Double.add( Double.fromInt32( labelOffset ), depthRatio ) ) ) );
            }
            Int32 depthSize = Int32.fromDouble( Double.multiply( Double.fromInt32( pointWidth ), depthRatio ) ).copy();
            // The 3D depth may take at most nine tenths of the height
            Int32 maxDepthSize = Int32.divide( Int32.multiply( new Int32( 9 ), height ), new Int32( 10 ) ).copy();
            // When the depth would take more than 9/10 of the height, the point width is cut so
            // the depth fits: width 300, labelOffset 10 and depthRatio 5 give 300/15 = 20 and
            // depth 100; with height 100 the limit is 90, so int(90×15/5) = 270, then 270/15 = 18,
            // and the depth becomes 18×5 = 90.
            if ( Int32.notEqual( depthSize, new Int32( 0 ) ).mValue && Int32.greater( depthSize, maxDepthSize ).mValue ) {
                pointWidth.assign( Int32.fromDouble( Double.divide( Double.fromInt32( Int32.fromDouble( Double.divide( Double.multiply( Double.fromInt32( maxDepthSize ), Double.add( Double.fromInt32( labelOffset ), depthRatio ) ), depthRatio ) ).copy() ), Double.add( Double.fromInt32( labelOffset ), depthRatio ) ) ) );
                depthSize.assign( Int32.fromDouble( Double.multiply( Double.fromInt32( pointWidth ), depthRatio ) ) );
            }
            // The plot gives up depthSize at the top and at the right for the 3D depth, and
            // insetSize remembers how much was taken.
            clipBounds.top = Int32.add( clipBounds.top, depthSize );
            clipBounds.right = Int32.subtract( clipBounds.right, depthSize );
            insetSize.assign( depthSize );
            Int32 usableHeight = Int32.subtract( height, depthSize );
            Int32 usableWidth = Int32.subtract( width, depthSize );
            // Called after the clip is inset, so extentX takes the inset left or right edge.
            computeOffsets( context, depthScale.copy(), pointWidth.copy() );
            // Without a graphics context a renderer is made from the chart, and createdGraphics
            // marks it for disposal at the end of the pass.
            if ( Object.referenceEquals( request.graphics, null ).mValue ) {
                createdGraphics = new Boolean( true );
                request.graphics = ChartRenderUtils.createRenderer( chart );
                context.dataSource = request.graphics;
            }
            // Initialized only now, after dataSource points at the graphics the axes and panes
            // will measure with.
            context.initialize();
            // Axes and then panes are laid out within the usable size less one pixel.
            chart.getAxisXCollection().layout( this, request.graphics, Int32.subtract( usableWidth, new Int32( 1 ) ).copy(), Int32.subtract( usableHeight, new Int32( 1 ) ).copy() );
            chart.getPanes().layout( this, request.graphics, Int32.subtract( usableWidth, new Int32( 1 ) ).copy(), Int32.subtract( usableHeight, new Int32( 1 ) ).copy() );
            // Must follow the pane layout, since it asks each pane for its bounds.
            resolveRenderState();
            // With a custom X width, the visible count is read again from the axis after layout,
            // since the axis range may have changed during layout.
            if ( Boolean.not( reverseOrder ).mValue && customWidth.mValue ) {
                Double min = new Double( 0.0 );
                Double max = new Double( 0.0 );
                Axis.FlaggedRange range = new Axis.FlaggedRange( min, max, new Boolean( true ) );
                chart.getFirstAxisX().fillRange( range );
                min.assign( range.min );
                max.assign( range.end );
                labelOffset.assign( MathUtil.abs( Int32.fromDouble( Double.subtract( max, min ).copy() ) ) );
            }
            // Pixel step per point and its leftover: usable width 403 with 10 points gives spanY
            // 40 and tickCount 3. The zero check keeps the division safe.
            if ( Int32.notEqual( labelOffset, new Int32( 0 ) ).mValue ) {
                spanY.assign( ChartRenderUtils.identityInt( Int32.divide( usableWidth, labelOffset ).copy() ) );
                tickCount.assign( Int16.fromInt32( Int32.remainder( usableWidth, labelOffset ) ) );
            }
            // Runs after spanY and tickCount are set, because even spacing overwrites both and
            // trims the clip.
            applyEvenSpacing( usableWidth.copy() );
            updateMarginEdges();
            // Bars are ordered and the gallery extension runs only when the usable area is
            // positive in both directions.
            if ( Int32.greater( usableHeight, new Int32( 0 ) ).mValue && Int32.greater( usableWidth, new Int32( 0 ) ).mValue ) {
                // rowCount and columnCount still hold the first and last visible series written by
                // updateGalleryMetrics; computeBarLayout may swap them.
                computeBarLayout( context, rowCount.copy(), columnCount.copy() );
                if ( Object.referenceNotEquals( attrs.getGalleryTypeEx(), null ).mValue ) {
                    IGalleryTypeEx.ApplyArgs args = new IGalleryTypeEx.ApplyArgs( attrs.getGallerySettings(), request.graphics, request.bounds, request.flag );
                    // When the gallery extension returns true, the context is released and the
                    // loop runs again with the updated bounds; the extension then has to return
                    // false at some point for the loop to end.
                    Boolean retry = attrs.getGalleryTypeEx().apply( args ).copy();
                    request.bounds.assign( args.updatedBounds );
                    if ( retry.mValue ) {
                        context.releaseResources();
                        continue;
                    }
                }
            }
            if ( createdGraphics.mValue ) {
                ( (AdornmentBase) request.graphics ).dispose();
            }
            context.releaseResources();
            return new Boolean( false );
        }
        // Axis-less or empty charts still get their first X and Y axes scaled, each prepared
        // before it is computed.
        chart.getFirstAxisX().prepareScale( this );
        chart.getFirstAxisX().computeScale( this, new Int32( 0 ), new Boolean( true ) );
        chart.getFirstAxisY().prepareScale( this );
        chart.getFirstAxisY().computeScale( this, new Int32( 0 ), new Boolean( true ) );
        // One step per point over the whole clip width, unless the chart has no points.
        if ( Int32.notEqual( pointCount, new Int32( 0 ) ).mValue ) {
            spanY.assign( ChartRenderUtils.identityInt( Int32.divide( clipBounds.getWidth(), pointCount ).copy() ) );
        }
        // The rectangle request takes the 3D depth as a percentage of the clip width and the
        // cluster count in gridStep; plotArea adjusts it and the result replaces bounds.
        Projection.RectRequest rectRequest = new Projection.RectRequest( bounds, new Int32( 0 ), ChartRenderUtils.mulDiv( clipBounds.getWidth().copy(), context.depth.copy(), new Int32( 100 ) ), gridStep );
        plotArea.adjustBounds( rectRequest );
        bounds.copyFrom( rectRequest.bounds );
        context.releaseResources();
        return new Boolean( false );
    }

    /**
     * Order matters: loadData binds the data and sets seriesCount, which reorderSeries uses to
     * size its array. restoreSettings and recalcScale then run on the renumbered series. Each of
     * the four steps is gated by its own bit.
     */
    public void layoutAll( )
    {
        loadData();
        reorderSeries();
        restoreSettings();
        recalcScale();
    }

    /**
     * Finds the first and last visible series and counts the cluster slots (gridStep) and
     * side-by-side slots (gridOffset) from how the series group. When GalleryCheck is set, it also
     * tests that the groups are valid. The series are walked one by one when the chart is stacked,
     * has the Visible or Gallery multi flag, or uses panes; otherwise one global group size is
     * used for all series.
     */
    private void updateGalleryMetrics( ChartPaintController context )
    {
        GlobalAttributes globalAttributes = chart.getGlobalAttributes();
        stacked.assign( context.hasMultiFlag( MultiFlag.Stacked.mUnderlyingValue.copy() ) );
        rotated.assign( globalAttributes.isRotated() );
        Int32 firstSeries = new Int32( 0 );
        // Defaults cover all series; the walk below narrows them to visible ones.
        Int32 lastSeries = Int32.subtract( seriesCount, new Int32( 1 ) ).copy();
        Boolean regroup = new Boolean( true );
        if ( stacked.mValue || context.hasMultiFlag( MultiFlag.Underlying.or( MultiFlag.Visible.mUnderlyingValue, MultiFlag.Gallery.mUnderlyingValue ).copy() ).mValue
                || Array.referenceNotEquals( seriesItems, null ).mValue ) {
            Int32 clusterCount = new Int32( 0 );
            Int32 sideBySideCount = new Int32( 0 );
            Gallery.Underlying previousGallery = new Gallery.Underlying( 0 );
            // The chart also counts as stacked when the Gallery multi flag is set and the stack
            // setting is not No.
            stacked.assign( new Boolean( stacked.mValue
                    || context.hasMultiFlag( MultiFlag.Gallery.mUnderlyingValue.copy() ).mValue
                    && Stacked.Underlying.notEqual( context.stackSettings.stacked, Stacked.No.mUnderlyingValue ).mValue ) );
            // −1 means no visible series yet; the first visible one replaces it.
            firstSeries.assign( Int32.negate( new Int32( 1 ) ) );
            Int32 groupSize = new Int32( 0 );
            Int32 index = new Int32( 0 );
            // Steps by each series' group size, so a group is handled once, at its first series.
            while ( Int32.less( index, seriesCount ).mValue ) {
                SeriesAttributes series = chart.getSeries( index.copy() );
                Gallery.Underlying gallery = series.getGallery().copy();
                GalleryProp.Underlying props = series.getGalleryProps().copy();
                groupSize.assign( series.getGroupSize() );
                if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.GalleryCheck.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
                    Int32 groupEnd = Int32.add( index, groupSize ).copy();
                    if ( Int32.greater( groupEnd, seriesCount ).mValue ) {
                        // A group running past the last series fails the check, and the break ends
                        // the whole walk with the counts gathered so far.
                        regroup = new Boolean( false );
                        break;
                    }
                    // All series of a group must share the same gallery
                    Int32 other = Int32.add( index, new Int32( 1 ) ).copy();
                    while ( Int32.less( other, groupEnd ).mValue ) {
                        if ( Gallery.Underlying.notEqual( chart.getSeries( other.copy() ).getGallery(), gallery ).mValue ) {
                            regroup = new Boolean( false );
                            break;
                        }
                        Int32.postIncrement( other );
                    }
                }
                // A hidden group takes its series off the page width.
                if ( Boolean.not( series.isVisible() ).mValue ) {
                    pageWidth = Int32.subtract( pageWidth, groupSize );
                }
                else 
                {
                    if ( Int32.equal( firstSeries, Int32.negate( new Int32( 1 ) ) ).mValue ) {
                        firstSeries.assign( index );
                    }
                    lastSeries.assign( Int32.subtract( Int32.add( index, groupSize ), new Int32( 1 ) ) );
                    // A new slot is counted unless the series is stacked, its gallery has the
                    // Stacked property, and its gallery matches the previous one; stacked series
                    // of the same gallery share one slot.
                    if ( !( chart.getSeries( index.copy() ).isStacked().mValue
                            && GalleryProp.Underlying.notEqual( GalleryProp.Underlying.and( props, GalleryProp.Stacked.mUnderlyingValue ), new GalleryProp.Underlying( 0L ) ).mValue )
                            || Gallery.Underlying.notEqual( gallery, previousGallery ).mValue ) {
                        if ( context.hasAttribute( AttributesFlags.Cluster.mUnderlyingValue.copy() ).mValue ) {
                            Int32.postIncrement( clusterCount );
                        }
                        // A side-by-side slot is counted under the SideBySide style, or without
                        // clustering when the series gallery has the SideBySide property.
                        if ( context.hasStyle( ChartStyles.SideBySide.mUnderlyingValue.copy() ).mValue
                                || Boolean.not( context.hasAttribute( AttributesFlags.Cluster.mUnderlyingValue.copy() ) ).mValue
                                && GalleryProp.Underlying.notEqual( GalleryProp.Underlying.and( props, GalleryProp.SideBySide.mUnderlyingValue ), new GalleryProp.Underlying( 0L ) ).mValue ) {
                            Int32.postIncrement( sideBySideCount );
                        }
                    }
                    previousGallery.assign( gallery );
                    // With panes, the counts go to the pane on the series' Y axis and are reset
                    // after each visible series, so every pane sums only its own series.
                    if ( Array.referenceNotEquals( seriesItems, null ).mValue ) {
                        Int32 pane = chart.getSeries( index.copy() ).getAxisY().getPane().getIndex().copy();
                        Int32.postIncrement( seriesItems[pane.mValue].seriesCount );
                        seriesItems[pane.mValue].clusterCount = Int32.add( seriesItems[pane.mValue].clusterCount, clusterCount );
                        seriesItems[pane.mValue].sideBySideCount = Int32.add( seriesItems[pane.mValue].sideBySideCount, sideBySideCount );
                        clusterCount = new Int32( 0 );
                        sideBySideCount = new Int32( 0 );
                    }
                }
                index = Int32.add( index, groupSize );
            }
            // The last group may reach past the final series, so the index is clamped.
            lastSeries.assign( MathUtil.min( lastSeries.copy(), Int32.subtract( seriesCount, new Int32( 1 ) ).copy() ) );
            // Both counts start at 1 and take the largest value of any pane, so every pane is laid
            // out with the widest pane's slots; each pane's cluster count is raised to at least 1
            // on the way.
            if ( Array.referenceNotEquals( seriesItems, null ).mValue ) {
                gridOffset = new Int32( 1 );
                gridStep.assign( gridOffset );
                Int32 pane = new Int32( 0 );
                while ( Int32.less( pane, new Int32( seriesItems.length ) ).mValue ) {
                    seriesItems[pane.mValue].clusterCount.assign( MathUtil.max( seriesItems[pane.mValue].clusterCount.copy(), new Int32( 1 ) ) );
                    gridStep.assign( MathUtil.max( gridStep.copy(), seriesItems[pane.mValue].clusterCount.copy() ) );
                    gridOffset.assign( MathUtil.max( gridOffset.copy(), seriesItems[pane.mValue].sideBySideCount.copy() ) );
                    Int32.postIncrement( pane );
                }
            }
            else 
            {
                // Without panes the totals are used directly, with 1 as the least value.
                gridStep.assign( MathUtil.max( clusterCount.copy(), new Int32( 1 ) ) );
                gridOffset.assign( MathUtil.max( sideBySideCount.copy(), new Int32( 1 ) ) );
            }
        }
        else 
        {
            // With a global group size, the check fails when the group is larger than the series
            // count or does not divide it evenly.
            Int32 groupSize = globalAttributes.getGroupSize().copy();
            if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.GalleryCheck.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
                Int32 count = seriesCount.copy();
                if ( Int32.greater( groupSize, count ).mValue || Int32.notEqual( Int32.remainder( count, groupSize ), new Int32( 0 ) ).mValue ) {
                    regroup = new Boolean( false );
                }
            }
            // Number of groups, rounded up: 7 series in groups of 3 give (7+3−1)/3 = 3.
            groupSize.assign( Int32.divide( Int32.subtract( Int32.add( seriesCount, groupSize ), new Int32( 1 ) ), groupSize ) );
            // Clustered and unstacked charts put each group in its own cluster; otherwise one
            // cluster is used, with one side-by-side slot per group only for unstacked SideBySide
            // galleries.
            if ( context.hasAttribute( AttributesFlags.Cluster.mUnderlyingValue.copy() ).mValue
                    && Stacked.Underlying.equal( context.stackSettings.stacked, Stacked.No.mUnderlyingValue ).mValue ) {
                gridStep.assign( groupSize );
                gridOffset = new Int32( 1 );
            }
            else 
            {
                gridStep = new Int32( 1 );
                gridOffset.assign( Stacked.Underlying.notEqual( context.stackSettings.stacked, Stacked.No.mUnderlyingValue ).mValue
                        || GalleryProp.Underlying.equal( GalleryProp.Underlying.and( galleryFlags, GalleryProp.SideBySide.mUnderlyingValue ), new GalleryProp.Underlying( 0L ) ).mValue
                        ? new Int32( 1 ) : groupSize );
            }
        }
        // Written here and possibly swapped later by computeBarLayout to match the drawing
        // direction.
        rowCount.assign( firstSeries );
        columnCount.assign( lastSeries );
        // Only charts with points act on the check: a failure releases the context and sets
        // InvalidGallery, while a success clears GalleryCheck, so the check runs again only after
        // that bit is set anew.
        if ( Int32.notEqual( pointCount, new Int32( 0 ) ).mValue ) {
            if ( Boolean.not( regroup ).mValue ) {
                context.releaseResources();
                scaleFlags = ScaleFlags.Underlying.or( scaleFlags, ScaleFlags.InvalidGallery.mUnderlyingValue );
            }
            else 
            {
                repaintFlags = RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Underlying.complement( RepaintFlags.GalleryCheck.mUnderlyingValue ) );
            }
        }
    }

    /**
     * Stores in each pane's DataPoint the bounds that pane computes from this layout; nothing is
     * done without panes.
     */
    private void resolveRenderState( )
    {
        if ( Array.referenceNotEquals( seriesItems, null ).mValue ) {
            Int32 i = new Int32( 0 );
            while ( Int32.less( i, new Int32( seriesItems.length ) ).mValue ) {
                seriesItems[i.mValue].extraData.assign( chart.getPanes().getItemPane( i.copy() ).computeBounds( this ) );
                Int32.postIncrement( i );
            }
        }
    }

    /**
     * Chooses direction signs from the plot angles. In 3D, stepIndexX is −1 only in perspective
     * with a maximum angle strictly between 90 and 270, and endIndex is +1 only in perspective
     * above 180: angle 200 gives −1 and +1, and angle 45 gives +1 and −1. Flat charts always get
     * +1 and −1. The Floor bit is cleared only in perspective with a minimum angle above 180.
     */
    private void updateAxisFlip( ChartPaintController paintInfo )
    {
        if ( paintInfo.hasAttribute( AttributesFlags.Show3D.mUnderlyingValue.copy() ).mValue ) {
            Int32 angle = plotArea.getMaximum().copy();
            if ( paintInfo.perspective.mValue && Int32.greater( angle, new Int32( 90 ) ).mValue && Int32.less( angle, new Int32( 270 ) ).mValue ) {
                stepIndexX.assign( Int16.negate( new Int16( (short) 1 ) ) );
            }
            else 
            {
                stepIndexX.assign( Int16.plus( new Int16( (short) 1 ) ) );
            }
            if ( !Boolean.not( paintInfo.perspective ).mValue && !Int32.lessOrEqual( angle, new Int32( 180 ) ).mValue ) {
                endIndex.assign( Int16.plus( new Int16( (short) 1 ) ) );
            }
            else 
            {
                endIndex.assign( Int16.negate( new Int16( (short) 1 ) ) );
            }
        } 
        else 
        {
            stepIndexX.assign( Int16.plus( new Int16( (short) 1 ) ) );
            endIndex.assign( Int16.negate( new Int16( (short) 1 ) ) );
        }
        Int32 angle = plotArea.getMinimum().copy();
        if ( !Boolean.not( paintInfo.perspective ).mValue && !Int32.lessOrEqual( angle, new Int32( 180 ) ).mValue ) {
            scaleFlags = ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.Underlying.complement( ScaleFlags.Floor.mUnderlyingValue ) );
        }
        else 
        {
            scaleFlags = ScaleFlags.Underlying.or( scaleFlags, ScaleFlags.Floor.mUnderlyingValue );
        }
    }

    /**
     * In 3D, spanX is the point width times depthScale times the cluster count: 40×0.25×2 = 20.
     * extentY is 0 when stepIndexX is negative, else spanX with 1 as the least value, and extentX
     * takes the left clip edge when endIndex is negative, else the right one. Flat charts get a
     * zero span and the left edge.
     */
    private void computeOffsets( ChartPaintController paintInfo, Double depthScale, Int32 pointWidth )
    {
        if ( paintInfo.hasAttribute( AttributesFlags.Show3D.mUnderlyingValue.copy() ).mValue ) {
            spanX.assign( ChartRenderUtils.identityInt( Int32.fromDouble( Double.multiply( Double.multiply( Double.fromInt32( pointWidth ), depthScale ), Double.fromInt32( gridStep ) ).copy() ) ) );
            if ( Int32.less( Int32.fromInt16( stepIndexX ), new Int32( 0 ) ).mValue ) {
                extentY = new Int32( 0 );
            }
            else 
            {
                extentY.assign( ChartRenderUtils.identityInt( MathUtil.max( spanX.copy(), new Int32( 1 ) ).copy() ) );
            }
            if ( Int32.less( Int32.fromInt16( endIndex ), new Int32( 0 ) ).mValue ) {
                extentX.assign( ChartRenderUtils.identityInt( clipBounds.left.copy() ) );
            }
            else 
            {
                extentX.assign( ChartRenderUtils.identityInt( clipBounds.right.copy() ) );
            }
        }
        else 
        {
            spanX = new Int32( 0 );
            extentX.assign( ChartRenderUtils.identityInt( clipBounds.left.copy() ) );
            extentY = new Int32( 1 );
        }
    }

    /**
     * Sets the axis signs and edges for the orientation. Rotated charts anchor on the left and
     * right clip edges and take offsets from bottom and top; upright charts do the reverse, and
     * the signs swap with them.
     */
    private void updateMarginEdges( )
    {
        if ( rotated.mValue ) {
            offsetX.assign( Int16.plus( new Int16( (short) 1 ) ) );
            offsetY.assign( Int16.negate( new Int16( (short) 1 ) ) );
            anchorX.assign( ChartRenderUtils.identityInt( clipBounds.left.copy() ) );
            anchorY.assign( ChartRenderUtils.identityInt( clipBounds.right.copy() ) );
            offsetXValue.assign( ChartRenderUtils.identityInt( clipBounds.bottom.copy() ) );
            offsetYValue.assign( ChartRenderUtils.identityInt( clipBounds.top.copy() ) );
        }
        else 
        {
            offsetX.assign( Int16.negate( new Int16( (short) 1 ) ) );
            offsetY.assign( Int16.plus( new Int16( (short) 1 ) ) );
            anchorX.assign( ChartRenderUtils.identityInt( clipBounds.bottom.copy() ) );
            anchorY.assign( ChartRenderUtils.identityInt( clipBounds.top.copy() ) );
            offsetXValue.assign( ChartRenderUtils.identityInt( clipBounds.left.copy() ) );
            offsetYValue.assign( ChartRenderUtils.identityInt( clipBounds.right.copy() ) );
        }
    }

    /**
     * Follows the real-time even-spacing setting. When it is on and points are visible, the step
     * becomes (width−1)/count and the clip is trimmed to exactly count×step. For width 401 and 10
     * points the step is 40, and the right edge becomes left+400, or the left edge moves when the
     * axis is inverted. Rotated charts trim the bottom or top instead, and tickCount drops to 0
     * because no pixels are left over.
     */
    private void applyEvenSpacing( Int32 width )
    {
        if ( chart.getRealTimeSettings().getEvenSpacing().mValue ) {
            scaleFlags = ScaleFlags.Underlying.or( scaleFlags, ScaleFlags.EvenSpacing.mUnderlyingValue );
        } 
        else 
        {
            scaleFlags = ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.Underlying.complement( ScaleFlags.EvenSpacing.mUnderlyingValue ) );
        }
        if ( ScaleFlags.Underlying.notEqual( ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.EvenSpacing.mUnderlyingValue ), new ScaleFlags.Underlying( 0 ) ).mValue
                && Int32.notEqual( labelOffset, new Int32( 0 ) ).mValue ) {
            spanY.assign( ChartRenderUtils.identityInt( Int32.divide( Int32.subtract( width, new Int32( 1 ) ), labelOffset ).copy() ) );
            // The X axis scale is refreshed once the new step is known, before the clip edges are
            // trimmed.
            chart.getFirstAxisX().refreshScale();
            if ( rotated.mValue ) {
                if ( chart.getFirstAxisX().isInverted().mValue ) {
                    clipBounds.top.assign( Int32.subtract( clipBounds.bottom, Int32.multiply( labelOffset, spanY ) ) );
                }
                else 
                {
                    clipBounds.bottom.assign( Int32.add( clipBounds.top, Int32.multiply( labelOffset, spanY ) ) );
                }
            }
            else if ( chart.getFirstAxisX().isInverted().mValue ) {
                clipBounds.left.assign( Int32.subtract( clipBounds.right, Int32.multiply( labelOffset, spanY ) ) );
            }
            else 
            {
                clipBounds.right.assign( Int32.add( clipBounds.left, Int32.multiply( labelOffset, spanY ) ) );
            }
            tickCount = new Int16( (short) 0 );
        }
    }

    /**
     * Sets rightAxis to the chart's data source and leftAxis to its data, so it must run before
     * anything reads leftAxis; loadData calls it first.
     */
    public DataSource resolveProviders()
    {
        DataSource provider = chart.getDataSource();
        rightAxis = provider;
        leftAxis = chart.getData();
        return provider;
    }

    /**
     * When the Margins bit is set, it resets spanX and extentY for the view, measures every region
     * again, and then turns the stored margin offsets into clipBounds inside bounds, each edge
     * scaled by scalePrint.
     */
    private void computeMargins( ChartPaintController paintInfo )
    {
        Int32 theta = plotArea.getMaximum().copy();
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Margins.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            if ( paintInfo.hasAttribute( AttributesFlags.Show3D.mUnderlyingValue.copy() ).mValue ) {
                spanX = new Int32( 1 );
                if ( paintInfo.perspective.mValue && Int32.greater( theta, new Int32( 90 ) ).mValue && Int32.less( theta, new Int32( 270 ) ).mValue ) {
                    extentY = new Int32( 0 );
                } 
                else 
                {
                    extentY = new Int32( 1 );
                }
            }
            else 
            {
                extentY = new Int32( 1 );
                spanX = new Int32( 0 );
            }
            // Print is cleared during measuring so measureRegions reuses the paint controller's
            // graphics, and it is set again afterwards only if isPrintScale() returned true.
            Boolean printing = isPrintScale().copy();
            scaleFlags = ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.Underlying.complement( ScaleFlags.Print.mUnderlyingValue ) );
            measureRegions( paintInfo );
            if ( printing.mValue ) {
                scaleFlags = ScaleFlags.Underlying.or( scaleFlags, ScaleFlags.Print.mUnderlyingValue );
            } 
        }
        clipBounds.left.assign( Int32.add( bounds.left, scalePrint( marginOffsets.left.copy() ) ) );
        clipBounds.top.assign( Int32.add( bounds.top, scalePrint( marginOffsets.top.copy() ) ) );
        clipBounds.right.assign( Int32.subtract( bounds.right, scalePrint( marginOffsets.right.copy() ) ) );
        clipBounds.bottom.assign( Int32.subtract( bounds.bottom, scalePrint( marginOffsets.bottom.copy() ) ) );
    }

    /**
     * When the chart has commands to serialize, marks them changed and asks for a repaint of every
     * command.
     */
    private void refreshCommands( )
    {
        if ( chart.ShouldSerializeCommands().mValue ) {
            ( (ChartSettingsProvider) chart.getCommands() ).setChanged( new Boolean( true ) );
            chart.repaint( RepaintFlags.CommandsAll.mUnderlyingValue.copy() );
        }
    }

    /**
     * With DataBind set, clears it, refreshes the data-source settings and reports a change.
     * Otherwise it resets the random flags and reports whether the source has more data. Either
     * way it then binds the series attributes to the data and reads both counts again.
     */
    private Boolean loadData( )
    {
        Boolean changed = new Boolean( false );
        DataSource source = resolveProviders();
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.DataBind.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            repaintFlags = RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Underlying.complement( RepaintFlags.DataBind.mUnderlyingValue ) );
            chart.getDataSourceSettings().refresh();
            changed = new Boolean( true );
        }
        else 
        {
            source.setFlags( RandomFlags.None.mUnderlyingValue.copy() );
            changed.assign( source.hasMore() );
        }
        chart.getSeriesAttributes().setData( leftAxis );
        seriesCount.assign( leftAxis.getStartIndex() );
        pointCount.assign( leftAxis.getEndIndex() );
        return changed;
    }

    /**
     * Restores personalized settings at most once, guarded by AutoLoaded, and only when auto-load
     * is on and the chart is not reloading resources. PersLoading is set only while restore()
     * runs.
     */
    public Boolean restoreSettings( )
    {
        if ( chart.getPersonalizeAttributes().getAutoLoad().mValue
                && ScaleFlags.Underlying.equal( ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.AutoLoaded.mUnderlyingValue ), new ScaleFlags.Underlying( 0 ) ).mValue
                && Boolean.not( chart.shouldReloadResources() ).mValue ) {
            chart.getPersonalizeAttributes().prepare();
            scaleFlags = ScaleFlags.Underlying.or( scaleFlags, ScaleFlags.Underlying.or( ScaleFlags.AutoLoaded.mUnderlyingValue, ScaleFlags.PersLoading.mUnderlyingValue ) );
            chart.getPersonalizeAttributes().restore();
            scaleFlags = ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.Underlying.complement( ScaleFlags.PersLoading.mUnderlyingValue ) );
            return new Boolean( true );
        }
        return new Boolean( false );
    }

    /**
     * Lets chart extensions run their PaintRecalc hook with the graphics, bounds and print flag.
     * IgnoreInvalDraw is set while the hook runs and cleared on both outcomes, and the result
     * tells whether an extension handled it.
     */
    private Boolean applyExtensions( ExtensionRequest request )
    {
        if ( chart.ShouldSerializeExtensions().mValue ) {
            scaleFlags = ScaleFlags.Underlying.or( scaleFlags, ScaleFlags.IgnoreInvalDraw.mUnderlyingValue );
            if ( chart.getExtensions().invoke( ExtensionInterface.IPaintX.mUnderlyingValue.copy(), IPaintXMethod.PaintRecalc.mUnderlyingValue.copy(),
                    new Object[]{ (Object) request.graphics, request.bounds, request.printFlag } ).mValue ) {
                scaleFlags = ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.Underlying.complement( ScaleFlags.IgnoreInvalDraw.mUnderlyingValue ) );
                return new Boolean( true );
            }
            scaleFlags = ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.Underlying.complement( ScaleFlags.IgnoreInvalDraw.mUnderlyingValue ) );
        }
        return new Boolean( false );
    }

    /**
     * Recalculates the data once per RecalcScale request and clears the bit first.
     */
    private Boolean recalcScale( )
    {
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.RecalcScale.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            repaintFlags = RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Underlying.complement( RepaintFlags.RecalcScale.mUnderlyingValue ) );
            ( (DataSource) leftAxis ).recalculate();
            return new Boolean( true );
        }
        return new Boolean( false );
    }

    /**
     * Copies Show3D and Cluster from the 3D settings into the attribute filter and mirrors its
     * flags into attributesFlags, once per Update3D request.
     */
    private void update3DFlags()
    {
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Update3D.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            AttributeFilter filter = chart.getGlobalAttributes().getAttributeFilter();
            filter.setFlag( AttributesFlags.Show3D.mUnderlyingValue.copy(), chart.getAttributes3D().getShow3D().copy() );
            filter.setFlag( AttributesFlags.Cluster.mUnderlyingValue.copy(), chart.getAttributes3D().getCluster().copy() );
            attributesFlags.assign( filter.flags );
            repaintFlags = RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Underlying.complement( RepaintFlags.Update3D.mUnderlyingValue ) );
        }
    }

    /**
     * Renumbers the series 0, 1, 2… in enumeration order, and order[i] records each one's previous
     * index. Indexes 0, 2, 1 give order [0, 2, 1] and renumber the last two. If any series moved,
     * SeriesOrder is set and the order goes to the data. If none moved and all match their
     * original index, SeriesOrder is cleared. If none moved but some differ from the original, the
     * flag stays as it was.
     */
    private void reorderSeries()
    {
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.ReorderSeries.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            repaintFlags = RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Underlying.complement( RepaintFlags.ReorderSeries.mUnderlyingValue ) );
            Int32[] order = Int32.newArray( seriesCount );
            Int32 index = new Int32( 0 );
            Boolean inOrder = new Boolean( true );
            Boolean originalOrder = new Boolean( true );
            Enumerator enumerator = ( (Enumerable) chart.getSeriesAttributes() ).getEnumerator();
            while ( Boolean.isEqual( enumerator.moveNext(), new Boolean( true ) ).mValue ) {
                SeriesAttributes attrs = (SeriesAttributes) enumerator.getCurrent();
                Int32 seriesIndex = attrs.getIndex().copy();
                if ( Int32.notEqual( seriesIndex, index ).mValue ) {
                    attrs.setIndex( index );
                    inOrder = new Boolean( false );
                }
                order[Int32.postIncrement( index ).mValue].assign( seriesIndex );
                if ( Int32.notEqual( seriesIndex, attrs.getOriginalIndex() ).mValue ) {
                    originalOrder = new Boolean( false );
                }
            }
            if ( inOrder.mValue ) {
                if ( originalOrder.mValue ) {
                    chart.getGlobalAttributes().getAttributeFilter().multiFlags = MultiFlag.Underlying.and( chart.getGlobalAttributes().getAttributeFilter().multiFlags,
                            MultiFlag.Underlying.complement( MultiFlag.SeriesOrder.mUnderlyingValue ) );
                }
            }
            else 
            {
                chart.getGlobalAttributes().getAttributeFilter().multiFlags = MultiFlag.Underlying.or( chart.getGlobalAttributes().getAttributeFilter().multiFlags, MultiFlag.SeriesOrder.mUnderlyingValue );
                ( (DataSource) leftAxis ).setSeriesOrder( order );
            }
        }
    }

    /**
     * Builds the corner rectangles from the outer bounds, the clip and the chart's default count,
     * and takes back the adjusted bounds and clip from the helper.
     */
    @Override
    public com.belnevo.sfxnet.internal.Bounds[] getSeriesArray()
    {
        Int32 count = chart.getDefaultCount().copy();
        ChartRenderUtils.EdgeRectPair pair = new ChartRenderUtils.EdgeRectPair( bounds, clipBounds, count );
        com.belnevo.sfxnet.internal.Bounds[] boundsArray = ChartRenderUtils.buildCornerRects( pair );
        bounds.copyFrom( pair.rectA );
        clipBounds.copyFrom( pair.rectB );
        return boundsArray;
    }

    /**
     * Passes origin, extent and z-order to the chart, then copies the height it returns into
     * extent and the depth into zOrder.
     */
    @Override
    public void applyLayout( ChartLayoutBase.LayoutInfo info )
    {
        Chart.IndexTriple indexTriple = new Chart.IndexTriple( info.origin, info.extent, info.zOrder );
        chart.addValue( indexTriple );
        info.extent.assign( indexTriple.height );
        info.zOrder.assign( indexTriple.depth );
    }

    /**
     * Measures how much room panes, axes, 3D depth, cluster labels and titles need and resolves
     * each edge that the repaint flags mark for recalculation into marginOffsets. The margins
     * rectangle collects the room per edge: X is left, Y top, Width right, Height bottom.
     */
    private void measureRegions( ChartPaintController paintInfo )
    {
        // fillMargins passes null, so a default paint controller is made.
        if ( ChartPaintController.referenceEquals( paintInfo, null ).mValue ) {
            paintInfo = new ChartPaintController( chart, new Boolean( false ), new Boolean( false ) );
        }
        GraphicsContext canvas = paintInfo.dataSource;
        Boolean ownsCanvas = new Boolean( false );
        // When printing, or when there is no canvas, a renderer of its own is made and disposed at
        // the end.
        if ( Object.referenceEquals( canvas, null ).mValue
                || ScaleFlags.Underlying.notEqual( ScaleFlags.Underlying.and( scaleFlags, ScaleFlags.Print.mUnderlyingValue ), new ScaleFlags.Underlying( 0 ) ).mValue ) {
            canvas = ChartRenderUtils.createRenderer( chart );
            ownsCanvas = new Boolean( true );
        }
        // The bits are kept before Margins is cleared, so the edge bits below and the measurers
        // still see what was requested.
        RepaintFlags.Underlying flagSnapshot = repaintFlags.copy();
        repaintFlags = RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Underlying.complement( RepaintFlags.Margins.mUnderlyingValue ) );
        com.belnevo.sfxnet.internal.Bounds margins = new com.belnevo.sfxnet.internal.Bounds( new Int32( 0 ), new Int32( 0 ), new Int32( 0 ), new Int32( 0 ) );
        Boolean axisGallery = GalleryProp.Underlying.notEqual( GalleryProp.Underlying.and( chart.getGlobalAttributes().getGalleryProps(), GalleryProp.Axis.mUnderlyingValue ), new GalleryProp.Underlying( 0L ) ).copy();
        if ( axisGallery.mValue ) {
            // Panes, then axes, then titles each take the room measured so far and return it
            // enlarged.
            PaneCollection.LayoutState paneState = new PaneCollection.LayoutState( this, canvas, flagSnapshot, margins );
            chart.getPanes().measure( paneState );
            margins.assign( paneState.dimensions );
            AxisCollection.AxisLayoutState axisState = new AxisCollection.AxisLayoutState( this, canvas, flagSnapshot, margins );
            chart.getAxisXCollection().measure( axisState );
            margins.assign( axisState.dimensions );
            // The 3D depth comes from the depth stored in layoutVersion, print-scaled. It goes
            // left when endIndex is negative and right otherwise, and also to the bottom when the
            // floor is drawn; with scroll bars and a custom axis width it is at least the
            // scroll-bar size.
            if ( paintInfo.hasAttribute( AttributesFlags.Show3D.mUnderlyingValue.copy() ).mValue ) {
                Int32 depth = scalePrint( layoutVersion.copy() ).copy();
                Int32 depthWithScroll = depth.copy();
                if ( hasStyle( ChartStyles.ScrollBars.mUnderlyingValue.copy() ).mValue ) {
                    depthWithScroll.assign( MathUtil.max( depth.copy(), ScrollBarMetrics.size.copy() ) );
                }
                if ( Int32.less( Int32.fromInt16( endIndex ), new Int32( 0 ) ).mValue ) {
                    margins.setX( Int32.add( margins.getX(), chart.getFirstAxisY().hasCustomWidth().mValue ? depthWithScroll : depth ) );
                }
                else 
                {
                    margins.setWidth( Int32.add( margins.getWidth(), chart.getFirstAxisY().hasCustomWidth().mValue ? depthWithScroll : depth ) );
                }
                if ( isFloorScale().mValue ) {
                    margins.setHeight( Int32.add( margins.getHeight(), chart.getFirstAxisX().hasCustomWidth().mValue ? depthWithScroll : depth ) );
                }
                // Without perspective, the oblique depth also needs depth×DEPTH_FACTOR at the top
                // and the right.
                if ( Boolean.not( paintInfo.perspective ).mValue ) {
                    Int32 depthOffset = Int32.fromDouble( Double.multiply( Double.fromInt32( depth ), PlotLayout.DEPTH_FACTOR ) ).copy();
                    margins.setY( Int32.add( margins.getY(), depthOffset ) );
                    margins.setWidth( Int32.add( margins.getWidth(), depthOffset ) );
                }
                ClusterSeriesCollection clusterSeries = paintInfo.findClusterSeries();
                if ( Object.referenceNotEquals( clusterSeries, null ).mValue ) {
                    Boolean scaled = new Boolean( false );
                    ClusterSeriesCollection.ProviderRequest request = new ClusterSeriesCollection.ProviderRequest( canvas, chart.getFirstAxisX().getFont(), new Boolean( false ), scaled );
                    Extent extent = clusterSeries.measure( request ).copy();
                    scaled.assign( request.scaled );
                    Extent extent2 = extent.copy();
                    // The cluster label width is print-scaled unless the measurer already scaled
                    // it.
                    if ( Boolean.not( scaled ).mValue ) {
                        extent2.setWidth( scalePrint( extent2.getWidth().copy() ) );
                    }
                    margins.setWidth( Int32.add( margins.getWidth(), extent2.getWidth() ) );
                }
            }
        }
        if ( chart.ShouldSerializeTitles().mValue ) {
            TitleCollection.TitleLayoutState titleState = new TitleCollection.TitleLayoutState( canvas, flagSnapshot, margins );
            chart.getTitles().measure( titleState );
            margins.assign( titleState.dimensions );
        }
        IntRectangle chartMargin = chart.getLayoutSettings().getDefaults().getMargins();
        IntRectangle chartDefaultMargins = new IntRectangle();
        // Charts without axes use the right default for the left edge too, so both sides are
        // equal.
        if ( axisGallery.mValue ) {
            chartDefaultMargins.set( LEFT_MARGIN.copy(), TOP_MARGIN.copy(), RIGHT_MARGIN.copy(), BOTTOM_MARGIN.copy() );
        }
        else 
        {
            chartDefaultMargins.set( RIGHT_MARGIN.copy(), TOP_MARGIN.copy(), RIGHT_MARGIN.copy(), BOTTOM_MARGIN.copy() );
        } 
        // A margin of zero falls back to the layout settings, then to the defaults
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( flagSnapshot, RepaintFlags.LeftMargin.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            Int32 margin = chart.getMargins().getLeft().copy();
            if ( Int32.equal( margin, new Int32( 0 ) ).mValue ) {
                margin.assign( chartMargin.left );
                if ( Int32.equal( margin, new Int32( 0 ) ).mValue ) {
                    margin.assign( chartDefaultMargins.left );
                }
                else 
                {
                    // A layout-settings margin is added to the measured room, while a chart margin
                    // or a built-in default is not; max then keeps the result no smaller than the
                    // room. Layout 10 and room 25 give 35; with all zero and room 50, max(35, 50)
                    // is 50; a chart margin of 20 with room 40 gives 40.
                    margin = Int32.add( margin, margins.getX() );
                }
            }
            marginOffsets.left.assign( MathUtil.max( margin.copy(), margins.getX().copy() ) );
        }
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( flagSnapshot, RepaintFlags.TopMargin.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            Int32 margin = chart.getMargins().getTop().copy();
            if ( Int32.equal( margin, new Int32( 0 ) ).mValue ) {
                margin.assign( chartMargin.top );
                if ( Int32.equal( margin, new Int32( 0 ) ).mValue ) {
                    margin.assign( chartDefaultMargins.top );
                }
                else 
                {
                    margin = Int32.add( margin, margins.getY() );
                }
            }
            marginOffsets.top.assign( MathUtil.max( margin.copy(), margins.getY().copy() ) );
        }
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( flagSnapshot, RepaintFlags.RightMargin.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            Int32 margin = chart.getMargins().getRight().copy();
            if ( Int32.equal( margin, new Int32( 0 ) ).mValue ) {
                margin.assign( chartMargin.right );
                if ( Int32.equal( margin, new Int32( 0 ) ).mValue ) {
                    margin.assign( chartDefaultMargins.right );
                }
                else 
                {
                    margin = Int32.add( margin, margins.getWidth() );
                }
            }
            marginOffsets.right.assign( MathUtil.max( margin.copy(), margins.getWidth().copy() ) );
        }
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( flagSnapshot, RepaintFlags.BottomMargin.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            // The bottom room first grows by the chart's default count before the margin is
            // chosen.
            margins.setHeight( Int32.add( margins.getHeight(), chart.getDefaultCount() ) );
            Int32 margin = chart.getMargins().getBottom().copy();
            if ( Int32.equal( margin, new Int32( 0 ) ).mValue ) {
                margin.assign( chartMargin.bottom );
                if ( Int32.equal( margin, new Int32( 0 ) ).mValue ) {
                    margin.assign( chartDefaultMargins.bottom );
                }
                else 
                {
                    margin = Int32.add( margin, margins.getHeight() );
                }
            }
            marginOffsets.bottom.assign( MathUtil.max( margin.copy(), margins.getHeight().copy() ) );
        }
        // Only a renderer made here is disposed; a canvas from the paint controller is left to its
        // owner.
        if ( ownsCanvas.mValue ) {
            ( (AdornmentBase) canvas ).dispose();
        }
    }

    /**
     * Measures again if margins are dirty, then reports the unscaled margins: left and top as the
     * first extent's width and height, right and bottom as the second's.
     */
    public void fillMargins( MarginPair pair )
    {
        if ( RepaintFlags.Underlying.notEqual( RepaintFlags.Underlying.and( repaintFlags, RepaintFlags.Margins.mUnderlyingValue ), new RepaintFlags.Underlying( 0 ) ).mValue ) {
            measureRegions( null );
        }
        pair.m_first.setWidth( marginOffsets.left );
        pair.m_first.setHeight( marginOffsets.top );
        pair.m_second.setWidth( marginOffsets.right );
        pair.m_second.setHeight( marginOffsets.bottom );
    }

    /**
     * Sets the series and point drawing directions. In perspective, step turns −1 when the
     * projected test point is facing: X at −100, or Y at −100 when rotated. The span turns −1 when
     * several clusters face away along Z, or copies the step for one cluster with side-by-side
     * slots. Flat charts reverse the span with several clusters, or when neither 3D nor any
     * stacking is on.
     */
    private void computeBarLayout( ChartPaintController paintInfo, Int32 first, Int32 last )
    {
        Point3D point3D = new Point3D();
        spanOffsetFlags.assign( Int16.plus( new Int16( (short) 1 ) ) );
        stepOffsetFlags.assign( spanOffsetFlags );
        if ( paintInfo.perspective.mValue ) {
            if ( rotated.mValue ) {
                Projection.PointRequest item = new Projection.PointRequest( new Int32( 0 ), Int32.negate( new Int32( 100 ) ), new Int32( 0 ), point3D );
                Boolean facing = plotArea.isFacing( item ).copy();
                point3D.copyFrom( item.point );
                if ( facing.mValue ) {
                    stepOffsetFlags.assign( Int16.negate( new Int16( (short) 1 ) ) );
                }
            }
            else 
            {
                Projection.PointRequest item = new Projection.PointRequest( Int32.negate( new Int32( 100 ) ), new Int32( 0 ), new Int32( 0 ), point3D );
                Boolean facing = plotArea.isFacing( item ).copy();
                point3D.copyFrom( item.point );
                if ( facing.mValue ) {
                    stepOffsetFlags.assign( Int16.negate( new Int16( (short) 1 ) ) );
                }
            }
            Projection.PointRequest item = new Projection.PointRequest( new Int32( 0 ), new Int32( 0 ), new Int32( 100 ), point3D );
            Boolean facing = plotArea.isFacing( item ).copy();
            point3D.copyFrom( item.point );
            if ( Int32.greater( gridStep, new Int32( 1 ) ).mValue && Boolean.not( facing ).mValue ) {
                spanOffsetFlags.assign( Int16.negate( new Int16( (short) 1 ) ) );
            }
            else if ( Int32.equal( gridStep, new Int32( 1 ) ).mValue && Int32.greater( gridOffset, new Int32( 1 ) ).mValue ) {
                spanOffsetFlags.assign( stepOffsetFlags );
            }
        }
        else if ( Int32.greater( gridStep, new Int32( 1 ) ).mValue
                || Boolean.not( paintInfo.hasAttribute( AttributesFlags.Show3D.mUnderlyingValue.copy() ) ).mValue
                && Stacked.Underlying.equal( paintInfo.stackSettings.stacked, Stacked.No.mUnderlyingValue ).mValue
                && Boolean.not( stacked ).mValue ) {
            spanOffsetFlags.assign( Int16.negate( new Int16( (short) 1 ) ) );
        }
        // A negative span draws the series from last to first, so the bounds are swapped.
        if ( Int32.less( Int32.fromInt16( spanOffsetFlags ), new Int32( 0 ) ).mValue ) {
            rowCount.assign( last );
            columnCount.assign( first );
        }
        else 
        {
            rowCount.assign( first );
            columnCount.assign( last );
        }
        // An inverted X axis reverses the point step.
        if ( chart.getFirstAxisX().isInverted().mValue ) {
            stepOffsetFlags.assign( Int16.fromInt32( Int32.negate( Int32.fromInt16( stepOffsetFlags ) ) ) );
        }
        // The step sign picks which end the points start from: with 10 visible points, innerWidth
        // 9 and innerHeight 0 for a reversed step, the other way round otherwise.
        if ( Int32.less( Int32.fromInt16( stepOffsetFlags ), new Int32( 0 ) ).mValue ) {
            innerWidth.assign( Int32.subtract( labelOffset, new Int32( 1 ) ) );
            innerHeight = new Int32( 0 );
        }
        else 
        {
            innerWidth = new Int32( 0 );
            innerHeight.assign( Int32.subtract( labelOffset, new Int32( 1 ) ) );
        }
    }

    /**
     * Does nothing when the position did not change. labelCount keeps the signed position, or 0 in
     * reverse order, while the linked data grid scrolls to its absolute value. The legend is
     * refreshed only when the first X axis is scrolled.
     */
    @Override
    public void applyScale( Int32 position )
    {
        if ( Int32.equal( position, labelCount ).mValue ) {
            return;
        }
        labelCount.assign( reverseOrder.mValue ? new Int32( 0 ) : position );
        if ( Int32.less( position, new Int32( 0 ) ).mValue ) {
            position.assign( Int32.negate( position ) );
        }
        if ( chart.ShouldSerializeDataGrid().mValue && chart.getDataGrid().isLinked().mValue ) {
            chart.getDataGrid().scrollTo( position );
        }
        if ( chart.ShouldSerializeLegendBox().mValue && ( (AxisController) chart.getFirstAxisX() ).isScrolled().mValue ) {
            chart.getLegendBox().refresh();
        }
    }

    /**
     * The argument must be a ScaleInfo, or the cast throws ClassCastException. The base copies its
     * own state, the chart reference is shared, and the margin offsets are copied into this
     * object's rectangle.
     */
    @Override
    public Object copyFrom( Object value1 )
    {
        super.copyFrom( (ScaleInfo) value1 );
        chart = ( (ScaleInfo) value1 ).chart;
        marginOffsets.copyFrom( ( (ScaleInfo) value1 ).marginOffsets );
        return this;
    }

    /**
     * Besides the base reset, the measured margins are dropped for a new rectangle.
     */
    @Override
    public void reset( )
    {
        super.reset();
        marginOffsets = new IntRectangle();
    }

    /**
     * Returns a new instance of the assembly class this module is tied to.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }

    /**
     * Input and output of layout(): bounds is the caller's own object, so layout writes its result
     * into it.
     */
    public static class LayoutArgs
    {
        public GraphicsContext graphics = null;
        public Boolean measureOnly = new Boolean( false );
        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

        public LayoutArgs( GraphicsContext graphics, Boolean measureOnly, com.belnevo.sfxnet.internal.Bounds bounds )
        {
            this.graphics = graphics;
            this.measureOnly.assign( measureOnly );
            this.bounds = bounds;
        }
    }

    /**
     * Carries the graphics, the bounds and the print flag of one pass; bounds is the caller's
     * object itself, so updates inside runLayout reach the caller.
     */
    private static class PrintScaleRequest
    {
        public GraphicsContext graphics = null;
        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
        public Boolean flag = new Boolean( false );

        private PrintScaleRequest( GraphicsContext graphics, com.belnevo.sfxnet.internal.Bounds bounds, Boolean flag )
        {
            this.graphics = graphics;
            this.bounds = bounds;
            this.flag.assign( flag );
        }
    }

    /**
     * Arguments for the extensions' PaintRecalc call, handed over as an object array in this
     * order: graphics, bounds, print flag.
     */
    private static class ExtensionRequest
    {
        public GraphicsContext graphics = null;
        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
        public Boolean printFlag = new Boolean( false );

        private ExtensionRequest( GraphicsContext graphics, com.belnevo.sfxnet.internal.Bounds bounds, Boolean printFlag )
        {
            this.graphics = graphics;
            this.bounds = bounds;
            this.printFlag.assign( printFlag );
        }
    }

    /**
     * Output of fillMargins: the first extent gets the left and top margins as width and height,
     * the second the right and bottom margins.
     */
    public static class MarginPair
    {
        public Extent m_first = new Extent();
        public Extent m_second = new Extent();

        public MarginPair( Extent first, Extent second )
        {
            m_first = first;
            m_second = second;
        }
    }
}
