package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.GetInfoStringFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.Palette;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FileMode;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.HostContract;
import com.belnevo.sfxnet.internal.Style;
import com.belnevo.sfxnet.internal.FileShare;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.DataStream;
import java.io.Serializable;

@com.belnevo.sfxnet.internal.LicenseProviderAttribute(LicenseProvider.class)
public class Chart extends com.belnevo.sfxnet.internal.RuntimeContext implements ChartElement, ChangeNotifier, Configurable, 
                       AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartHost, com.belnevo.sfxnet.internal.RuntimeComponent,
                       com.belnevo.sfxnet.internal.RuntimeService, HostContract, Serializable
{
    private DataValues dataValues = (DataValues)null;
    private ChartStyles.Underlying chartStyles = new ChartStyles.Underlying();
    private SmoothFlags.Underlying smoothFlags = new SmoothFlags.Underlying();
    private ColorSetting backColor = new ColorSetting();
    private ColorSetting highlightColorStore = new ColorSetting();
    private ColorSetting borderColorStore = new ColorSetting();
    private Palette palette = (Palette)null;
    private InternalFlag.Underlying internalFlags = new InternalFlag.Underlying();
    private FileContents.Underlying fileContents = new FileContents.Underlying();
    private FileContents.Underlying backupContents = new FileContents.Underlying();
    private LicenseState dataSource = (LicenseState)null;
    private com.belnevo.sfxnet.internal.TypedValue typedValue = (com.belnevo.sfxnet.internal.TypedValue)null;
    private ScaleInfo scaleInfo = (ScaleInfo)null;
    private GlobalAttributes globalAttributes = (GlobalAttributes)null;
    private RandomData randomData = (RandomData)null;
    private ChartController chartEngine = (ChartController)null;
    private CachedPoint[] cachedPoints = (CachedPoint[])null;

    public static class IntTriple
    {
        /**
         * second and third keep the caller's Int32 objects, so later changes to those objects show
         * here. first is filled through assign.
         */
        public IntTriple(Int32 _first, Int32 _second, Int32 _third)
        {
            this.first.assign(_first);
            this.second = _second;
            this.third = _third;
        }

        public Int32 first = new Int32(0);
        public Int32 second = new Int32(0);
        public Int32 third = new Int32(0);
    }

    private static class RepaintState
    {
        private RepaintState(RepaintFlags.Underlying _flags)
        {
            this.flags = _flags;
        }

        public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();
    }

    private static class LayoutState
    {
        private LayoutState(
                RenderOptions _target,
                com.belnevo.sfxnet.System.Boolean _enabled,
                com.belnevo.sfxnet.internal.Bounds _state)
        {
            this.target = _target;
            // enabled is filled through assign, while target and state keep the caller's objects.
            // paintOrDefer reads state back after applyLayout.
            this.enabled.assign(_enabled);
            this.state = _state;
        }

        public RenderOptions target = (RenderOptions)null;
        public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
        public com.belnevo.sfxnet.internal.Bounds state = new com.belnevo.sfxnet.internal.Bounds();
    }

    public static class TextHolder
    {
        public TextHolder(com.belnevo.sfxnet.System.String _text)
        {
            this.text = _text;
        }

        public com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String)null;
    }

    /**
     * showIndexParams selects HitType.Point. Otherwise HitType.Between is used.
     */
    public com.belnevo.sfxnet.System.String getInfoString(
            com.belnevo.sfxnet.System.String separator,
            Int32 seriesIdx,
            Int32 groupIdx,
            com.belnevo.sfxnet.System.Boolean showIndexParams)
    {
        return this.getInfoString(
            separator,
            (showIndexParams.mValue ? HitType.Point.mUnderlyingValue : HitType.Between.mUnderlyingValue).copy(),
            seriesIdx.copy(),
            groupIdx.copy(),
            new GetInfoStringFlag.Underlying(0));
    }

    /**
     * With a null stream the bitmap goes back to the caller, who then owns and must dispose it.
     * With a stream it is saved there, disposed, and null is returned.
     */
    private Bitmap renderBitmap(DataStream dataStream, Style targetBounds, ImageFormat settings)
    {
        PaintBar.Underlying paintBar = PaintBar.Underlying.or(
            PaintBar.Border.mUnderlyingValue,
            PaintBar.PrintLike.mUnderlyingValue).copy();
        // The background is painted only while the NoBackground internal flag is clear. Border and
        // PrintLike are always requested.
        if(InternalFlag.Underlying.equal(
            InternalFlag.Underlying.and(this.internalFlags, InternalFlag.NoBackground.mUnderlyingValue),
            new InternalFlag.Underlying(0)).mValue)
        {
            paintBar = PaintBar.Underlying.or(paintBar, PaintBar.Background.mUnderlyingValue);
        }

        Bitmap bitmap = this.chartEngine.renderBitmap(targetBounds.copy(), paintBar.copy());
        
        if(DataStream.notEqual(dataStream, (DataStream)null).mValue)
        {
            bitmap.save(dataStream, settings);
            bitmap.dispose();
            bitmap = (Bitmap)null;
        }

        return bitmap;
    }

    private Style getRenderTarget2()
    {
        // An empty internal bounds falls back to the client size, so exports always have a target
        // size.
        return getInternalBounds().isEmpty().mValue ?  getClientSize() : getInternalBounds();
    }

    public Bitmap createBitmap(DataStream output)
    {
        return this.renderBitmap(output, this.getRenderTarget2().copy(), ImageFormat.getDefault());
    }

    /**
     * With a null output the metafile stays in memory and is returned for the caller to dispose.
     * Otherwise it is written to the stream, disposed, and null is returned. The rectangle is
     * disposed here in both cases, so callers must not reuse it.
     */
    private com.belnevo.sfxnet.internal.Metafile renderToStream(DataStream output, Style bounds, com.belnevo.pelvorix.desktop.internal.LayoutRectangle rect)
    {
        com.belnevo.sfxnet.internal.NativeHandle painter = rect.getHandle().copy();
        com.belnevo.sfxnet.internal.Metafile gc = (com.belnevo.sfxnet.internal.Metafile)null;

        com.belnevo.sfxnet.internal.Bounds bound = new com.belnevo.sfxnet.internal.Bounds(
            new com.belnevo.sfxnet.internal.PointD(new Int32(0), new Int32(0)).copy(), bounds.copy());

        if(DataStream.areEqual(output, (DataStream)null).mValue)
        {
            gc = new com.belnevo.sfxnet.internal.Metafile(painter.copy(), bound.copy(), 
                com.belnevo.sfxnet.internal.MetafileUnit.Default.mUnderlyingValue.copy(),
                com.belnevo.sfxnet.internal.MetafileType.Default.mUnderlyingValue.copy());
        }
        else
        {
            gc = new com.belnevo.sfxnet.internal.Metafile(output, painter.copy(), bound.copy(),
                com.belnevo.sfxnet.internal.MetafileUnit.Default.mUnderlyingValue.copy(),
                com.belnevo.sfxnet.internal.MetafileType.Default.mUnderlyingValue.copy());
        }

        // The device handle is released once the metafile holds it, before any drawing is
        // recorded.
        rect.releaseHandle(painter.copy());
        this.chartEngine.renderMetafile(gc, bounds.copy());
        rect.dispose();

        if(DataStream.notEqual(output, (DataStream)null).mValue)
        {
            gc.dispose();
            //return the null instead
            gc = (com.belnevo.sfxnet.internal.Metafile)null;
        }

        return gc;
    }

    public com.belnevo.sfxnet.internal.Metafile exportDrawing(DataStream output)
    {
        RenderOptions painter = this.createPainter();
        return this.renderToStream(output, this.getRenderTarget2().copy(), painter.getGraphics());
    }

    private void saveExtraValues(DataStream dataStream, TextEncoding settings)
    {
        if(DataValues.notEqual(this.dataValues, (DataValues)null).mValue)
        {
            this.dataValues.exportValues(dataStream, settings, hasStyle(ChartStyles.ExportXValues.mUnderlyingValue.copy()).copy());
        }
    }

    public void writeWithFlags(PersistenceContext store, FileContents.Underlying flags)
    {
        store.setPrimaryIndex(FileContents.Underlying.toInt32(flags));
        this.loadFile(new com.belnevo.sfxnet.System.Boolean(true), store);
    }

    public void writeContents(PersistenceContext store)
    {
        this.loadFile(new com.belnevo.sfxnet.System.Boolean(false), store);
    }

    public void saveToFile(FileFormat.Underlying format, com.belnevo.sfxnet.System.String fileName)
    {
        DataStream dataStream = com.belnevo.sfxnet.internal.FileHelper.create(fileName);
        // The stream is closed even if the export throws. A partially written file may then
        // remain.
        try
        {
            this.exportTo(format.copy(), dataStream);
        }
        finally
        {
            dataStream.close();
        }
    }

    public void loadFromFile(FileFormat.Underlying format, com.belnevo.sfxnet.System.String fileName)
    {
        // The file is opened read-only and other readers may share it.
        DataStream dataStream = com.belnevo.sfxnet.internal.FileHelper.open(fileName, 
            FileMode.Open.mUnderlyingValue.copy(), 
            com.belnevo.sfxnet.internal.FileAccess.Read.mUnderlyingValue.copy(),
            FileShare.Read.mUnderlyingValue.copy());
        try
        {
            this.readFormat(format.copy(), dataStream);
        }
        finally
        {
            dataStream.close();
        }
    }

    /**
     * Formats 0 to 2 persist chart state through a store. Formats 3, 4 and 5 write directly to the
     * stream and return early. Any other value throws.
     */
    private void writeFormat(FileFormat.Underlying format, DataStream dataStream)
    {
        PersistenceContext store = (PersistenceContext)null;
        FileContents.Underlying fileContentsMask = this.fileContents.copy();

        switch(format.mValue)
        {
            case 0:
            {
                store = new BinaryStateWriter(dataStream);
                break;
            }
            case 1:
            {
                store = new BinaryStateWriter(dataStream);
                // Format 1 differs from format 0 only in writing the backup content mask instead
                // of the current one.
                fileContentsMask.assign(this.backupContents);
                break;
            }
            case 2:
            {
                PersFlags.Underlying persFlags = PersFlags.FullName.mUnderlyingValue.copy();
                // Type names are written in full unless the AssemblyNameOnly style is set, in
                // which case the FullName bit is cleared.
                if(ChartStyles.Underlying.notEqual(
                    ChartStyles.Underlying.and(this.chartStyles, ChartStyles.AssemblyNameOnly.mUnderlyingValue),
                    new ChartStyles.Underlying(0)).mValue)
                {
                    persFlags = PersFlags.Underlying.and(persFlags, 
                        PersFlags.Underlying.not(PersFlags.FullName.mUnderlyingValue));
                }

                store = new TextStateWriter(dataStream, this.getCulture(), persFlags.copy());
                break;
            }
            case 3:
            {
                this.saveExtraValues(dataStream, TextEncoding.getDefault());
                return;
            }
            case 4:
            {
                this.createBitmap(dataStream);
                return;
            }
            case 5:
            {
                this.exportDrawing(dataStream);
                return;
            }
            default:
                throw new com.belnevo.sfxnet.internal.InvalidArgumentException(
                    new com.belnevo.sfxnet.System.String("format"),
                    FileFormat.Underlying.box(format.copy()),
                    Type.forClass(FileFormat.Underlying.class));
        }

        this.writeWithFlags(store, fileContentsMask.copy());
    }

    /**
     * Only formats 0 to 3 can be read; the image formats 4 and 5 fall to the default and throw.
     * Formats 0 to 2 all end in writeContents with the store built here.
     */
    public void readFormat(FileFormat.Underlying format, DataStream dataStream)
    {
        PersistenceContext store = (PersistenceContext)null;
        switch(format.mValue)
        {
            case 0:
            {
                store = new ChartObjectSerializer(dataStream);
                break;
            }
            case 1:
            {
                store = new ChartObjectSerializer(dataStream);
                // Format 1 reads like format 0 but adds KeepOldValues to the store's flags.
                store.setFlags(PersFlags.Underlying.or(
                    store.getFlags(),
                    PersFlags.KeepOldValues.mUnderlyingValue));
                break;
            }
            case 2:
            {
                store = new TextStateReader(dataStream, this, this.getCulture());
                // The text reader is limited to the content bits currently selected in
                // fileContents.
                store.setPrimaryIndex(FileContents.Underlying.toInt32(this.fileContents));
                break;
            }
            case 3:
            {
                com.belnevo.sfxnet.internal.DataReader dataSerializer = new com.belnevo.sfxnet.internal.StreamDataReader(dataStream);

                // The provider is attached only for the length of this call. The finally block
                // closes the reader and then detaches the provider, so the chart never keeps a
                // provider over a closed stream, even when setDataProvider throws.
                try
                {
                    this.setDataProvider((DataProvider)new ExtraDataProvider(dataSerializer));
                }
                finally
                {
                    dataSerializer.close();
                    this.setDataProvider((DataProvider)null);
                }
                
                return;
            }
            default:
                throw new com.belnevo.sfxnet.internal.InvalidArgumentException(
                    com.belnevo.sfxnet.System.String.format(
                        this.getCulture(),
                        new com.belnevo.sfxnet.System.String("Invalid format value ({0})"),
                        new com.belnevo.sfxnet.System.Object[] { format.toObject() }));
        }

        this.writeContents(store);
    }

    public void saveBinary(DataStream dataStream)
    {
        this.exportTo(FileFormat.Binary.mUnderlyingValue.copy(), dataStream);
    }

    public void loadBinary(DataStream dataStream)
    {
        this.readFormat(FileFormat.Binary.mUnderlyingValue.copy(), dataStream);
    }

    /**
     * The order matters: data is cleared first, then every persisted content section is reset,
     * then random data, and finally a full layout recalculation is queued.
     */
    public void clearAllData()
    {
        this.clearData(ClearDataFlags.All.mUnderlyingValue.copy());

        PersistenceState pers = new PersistenceState(new PersFlags.Underlying(0));

        try
        {
            // all content bits (0xFFFFF)
            pers.setPrimaryIndex(new Int32(1048575));
            this.writeContents((PersistenceContext)pers);
        }
        finally
        {
            // onSave runs even if the reset throws.
            pers.onSave();
        }

        if(RandomData.notEqual(this.randomData, (RandomData)null).mValue)
        {
            this.randomData.clear();
        }

        this.getLegendBox().setModified(new com.belnevo.sfxnet.System.Boolean(true));
        this.applyAttributeCode(RepaintFlags.RecalcLayoutFull.mUnderlyingValue.copy());
    }


    /**
     * Layout runs first so that scaleInfo reflects the current state. Galleries without the Axis
     * flag have no plot to hit, and the method returns PointD.EMPTY.
     */
    public com.belnevo.sfxnet.internal.PointD hitTest(Int32 x, Int32 y)
    {
        this.runLayout();

        if(GalleryProp.Underlying.equal(
            GalleryProp.Underlying.and(this.scaleInfo.galleryFlags, GalleryProp.Axis.mUnderlyingValue),
            new GalleryProp.Underlying(0L)).mValue)
        {
            return com.belnevo.sfxnet.internal.PointD.EMPTY;
        }

        ChartHitTester hitTester = new ChartHitTester(this,
            new com.belnevo.sfxnet.System.Boolean(true),
            new com.belnevo.sfxnet.System.Boolean(true));

        hitTester.graphics = new GraphicsContext((com.belnevo.pelvorix.desktop.internal.LayoutRectangle)null);
        hitTester.setHitTestMode(new com.belnevo.sfxnet.System.Boolean(true));

        // Negative coordinates are clamped to 0. For example, (-5, 30) is tested as (0, 30).
        hitTester.leftOffset.assign(com.belnevo.sfxnet.internal.IntOps.max(x.copy(), new Int32(0)));
        hitTester.topOffset.assign(com.belnevo.sfxnet.internal.IntOps.max(y.copy(), new Int32(0)));

        hitTester.prepare();

        // Cluster charts take the x offset as the last point. All others take it as the first
        // point.
        if(hitTester.hasAttribute(AttributesFlags.Cluster.mUnderlyingValue.copy()).mValue)
        {
            hitTester.firstPoint = new Int32(0);
            hitTester.lastPoint.assign(hitTester.leftOffset);
        }
        else
        {
            hitTester.firstPoint.assign(hitTester.leftOffset);
            hitTester.lastPoint = new Int32(0);
        }

        hitTester.reversedFlag = new com.belnevo.sfxnet.System.Boolean(false);

        Int32 seriesIndex = new Int32(0);
        Int32 valueIndex = new Int32(0);
        ChartHitTester.IntPoint seriesValuePair = new ChartHitTester.IntPoint(seriesIndex, valueIndex);
        hitTester.indexOf(seriesValuePair);
        seriesIndex.assign(seriesValuePair.x);
        valueIndex.assign(seriesValuePair.y);

        com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo info = 
            new com.belnevo.pelvorix.desktop.internal.SurfaceRenderer.HitInfo(hitTester.layoutInfo);

        com.belnevo.sfxnet.internal.PointD hitPoint = hitTester.chartOwner.locate(info).copy();

        // The layout state saved by HitInfo is put back, so a hit test leaves painting unaffected.
        hitTester.layoutInfo.restore(info.saved);

        com.belnevo.sfxnet.internal.PointD outpoint = hitPoint.copy();
        // The result is copied before the tester's resources are disposed.
        hitTester.disposeResources();
        return outpoint;
    }

    public void paintWithStyle(
            com.belnevo.pelvorix.desktop.internal.LayoutRectangle gc, 
            com.belnevo.sfxnet.internal.Bounds bounds,
            PaintStyles.Underlying style)
    {
        this.checkLicense(new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true));

        GraphicsContext painter = new GraphicsContext(gc, 
            new com.belnevo.sfxnet.System.Boolean(false));

        // The style bits are reused as PaintBar bits, and PrintLike is always added.
        PaintBar.Underlying paintBar = PaintBar.Underlying.or(          
            PaintBar.Underlying.fromInt32(PaintStyles.Underlying.toInt32(style)).copy(),
                PaintBar.PrintLike.mUnderlyingValue);

        // A pending RecalcLayout is handled before painting and then cleared, so the next paint
        // does not redo it.
        if(RepaintFlags.Underlying.notEqual(
            RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayout.mUnderlyingValue),
            new RepaintFlags.Underlying(0)).mValue)
        {
            this.scaleInfo.recalculate();
            this.scaleInfo.repaintFlags = RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags,
                RepaintFlags.Underlying.not(RepaintFlags.RecalcLayout.mUnderlyingValue));
        }

        ChartController.PaintRequest eventArgs = new ChartController.PaintRequest(
            painter, 
            bounds, 
            paintBar);

        this.chartEngine.paint(eventArgs);
        
        // bounds is in/out: callers get back whatever area the engine actually used.
        bounds.assign(eventArgs.bounds);
        // Both stamps are set to 0 after a paint.
        this.scaleInfo.paintStamp = new Int16((short)0);
        this.scaleInfo.lastPaintStamp.assign(this.scaleInfo.paintStamp);
        ((com.belnevo.sfxnet.internal.Disposable)painter).dispose();
    }

    /**
     * The plot region is inflated by size * (100 / zoom - 1) / 2 in each direction. Zoom 100
     * leaves it unchanged. With zoom 50 the ratio is 0.5, and a 400-wide region is inflated by
     * 200. With zoom 200 the ratio is -0.25, and the same region shrinks by 100.
     */
    public void setZoom(Int32 zoom)
    {
        this.setLayoutPaused(new com.belnevo.sfxnet.System.Boolean(false));
        this.runLayout();

        com.belnevo.sfxnet.internal.Bounds bounds = 
            LayoutMath.toBounds(this.scaleInfo.plotRegion).copy();

        com.belnevo.sfxnet.System.Double sizeRatio = 
            com.belnevo.sfxnet.System.Double.divide(
                com.belnevo.sfxnet.System.Double.subtract(
                    com.belnevo.sfxnet.System.Double.divide(
                        new com.belnevo.sfxnet.System.Double(100.0), 
                        com.belnevo.sfxnet.System.Double.fromInt32(zoom)),
                    new com.belnevo.sfxnet.System.Double(1.0)),
                new com.belnevo.sfxnet.System.Double(2.0)).copy();

        bounds.inflate(
            Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(
                com.belnevo.sfxnet.System.Double.fromInt32(bounds.getWidth()), 
                sizeRatio).copy()),
            Int32.fromDouble(com.belnevo.sfxnet.System.Double.multiply(
                com.belnevo.sfxnet.System.Double.fromInt32(bounds.getHeight()), 
                sizeRatio).copy()));

        // The new bounds are applied while the pause flag is true, and layout runs again
        // afterwards.
        this.setLayoutPaused(new com.belnevo.sfxnet.System.Boolean(true));

        this.setBoundsCore(
            bounds.getLeft().copy(),
            bounds.getTop().copy(),
            bounds.getRight().copy(),
            bounds.getBottom().copy());

        this.runLayout();
    }

    public void setBounds(Int32 left, Int32 top, Int32 width, Int32 height)
    {
        this.refreshLayout();
        this.setBoundsCore(left.copy(), top.copy(), width.copy(), height.copy());
    }

    private void checkLicense(
        com.belnevo.sfxnet.System.Boolean isComponentRegistered,
        com.belnevo.sfxnet.System.Boolean checkOnlyWinForms, 
        com.belnevo.sfxnet.System.Boolean setDefaults)
    {
        com.belnevo.sfxnet.System.Boolean isLocalNag = this.dataSource.isNagLocal().copy();

        // The nag state is applied only when canRun fails. When only the WinForms check is
        // requested and the nag is already local, nothing changes.
        if(com.belnevo.sfxnet.System.Boolean.not(
            this.dataSource.canRun(checkOnlyWinForms.copy())).mValue)
        {
            if(!checkOnlyWinForms.mValue || !isLocalNag.mValue)
            {
                this.dataSource = this.dataSource.applyNag(
                    new com.belnevo.sfxnet.System.Boolean(true), 
                    isComponentRegistered.copy());

                // With setDefaults the logo adornment is synced immediately. Otherwise the nag is
                // only marked local.
                if(setDefaults.mValue)
                {
                    this.commitPending();
                }
                else
                {
                    this.dataSource.setNagLocal();
                }
            }
        }
    }

    /**
     * Keeps at most one logo adornment. One is attached while the nag is local, and any existing
     * one is released when it is not.
     */
    public void commitPending()
    {
        com.belnevo.sfxnet.System.Object logoAttachment = (com.belnevo.sfxnet.System.Object)this.chartEngine.getAdornment();
        DevStudioLogoAdornment l = logoAttachment instanceof DevStudioLogoAdornment 
            ? (DevStudioLogoAdornment)logoAttachment : (DevStudioLogoAdornment)null;

        if(this.dataSource.isNagLocal().mValue)
        {
            if(DevStudioLogoAdornment.areEqual(l, (DevStudioLogoAdornment)null).mValue)
            {
                new DevStudioLogoAdornment(this).attach();
            }
        }
        else if(DevStudioLogoAdornment.notEqual(l, (DevStudioLogoAdornment)null).mValue)
        {
            l.release();
        }
    }

    public Color getElementColor(ElementColor.Underlying element)
    {
        switch(element.mValue)
        {
            // When a color is stored, the back color's palette index comes from the setting
            // itself. The other stored cases below look up the palette by the element id instead.
            case 0:
            {
                if(this.backColor.hasColor().mValue)
                {
                    return this.palette.getColor(
                        this.backColor.getElementColor().copy());
                }
                else
                {
                    return this.backColor.resolveColor((ColorContext)this);
                }
            }
            case 2:
            {
                if(this.highlightColorStore.hasColor().mValue)
                {
                    return this.palette.getColor(element.copy());
                }
                else
                {
                    return this.highlightColorStore.resolveColor((ColorContext)this);
                }
            }
            // All five border-related elements share one color setting.
            case 8:
            case 9:
            case 11:
            case 13:
            case 16:
            {
                if(this.borderColorStore.hasColor().mValue)
                {
                    return this.palette.getColor(element.copy());
                }
                else
                {
                    return this.borderColorStore.resolveColor((ColorContext)this);
                }
            }
            default:
                return this.palette.getColor(element.copy());
        }
    }

    public void invalidateAll2()
    {
        this.applyAttributeCode(RepaintFlags.Invalidate.mUnderlyingValue.copy());
    }

    public Int32 getScaleValue(Int32 pointIndex)
    {
        return this.scaleInfo.getScaleValue(pointIndex.copy());
    }

    public void applyChartStyles(RepaintFlags.Underlying flags)
    {
        // SizeChanged and Invalidate are always added to the caller's flags.
        this.applyAttributeCode(
            RepaintFlags.Underlying.or(
                RepaintFlags.Underlying.or(flags, RepaintFlags.SizeChanged.mUnderlyingValue),
                    RepaintFlags.Invalidate.mUnderlyingValue).copy());
    }

    public void adjustScaleRange(ScaleRangeProvider.Request args)
    {
        ScaleInfo.RangeArgs scaleInfoArgs = 
            new ScaleInfo.RangeArgs(args.low, args.high);

        this.scaleInfo.adjustRange(scaleInfoArgs);

        // The adjusted range is copied back into the caller's request.
        args.low.assign(scaleInfoArgs.low);
        args.high.assign(scaleInfoArgs.high);
    }

    public void copyToClipboard(RepaintFlags.Underlying flags)
    {
        this.applyAttributeCode(flags.copy());
    }

    public void invalidateLayout()
    {
        this.applyAttributeCode(
            RepaintFlags.Underlying.or(
                RepaintFlags.InvalidateFrame.mUnderlyingValue,
                    RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
    }

    /**
     * The index is used directly on the palette's color array; values outside it throw
     * ArrayIndexOutOfBoundsException.
     */
    public Color getPaletteColorAt(Int32 index)
    {
        return this.palette.getColors()[index.mValue];
    }

    public Color getColorAt(Int32 index)
    {
        return this.palette.getIndexedColor(index.copy());
    }

    public com.belnevo.sfxnet.System.String localize(com.belnevo.sfxnet.System.String resourceSection)
    {
        return this.getResourceString(resourceSection);
    }

    public com.belnevo.sfxnet.System.Boolean isSeriesEnabled(Int32 seriesIndex)
    {
        return this.getSeriesAttributes(seriesIndex.copy()).isEnabled();
    }

    public com.belnevo.sfxnet.System.Boolean isSeriesStacked(Int32 seriesIndex)
    {
        SeriesAttributes seriesAttribute = this.getSeriesAttributes(seriesIndex.copy());

        // A series reports stacked only when its gallery supports stacking. Otherwise its own
        // Stacked setting is ignored.
        return GalleryProp.Underlying.notEqual(
            GalleryProp.Underlying.and(seriesAttribute.getGalleryFlags(), GalleryProp.Stacked.mUnderlyingValue),
            new GalleryProp.Underlying(0L)).mValue
                ? seriesAttribute.getStacked() : new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void resolveSeriesAxes(AxisResolver.AxisQuery args)
    {
        SeriesAttributes attributes = 
            this.getSeriesAttributes(args.seriesIndex.copy());

        args.axisX = attributes.getAxisX();
        args.axisY = attributes.getAxisY();
    }

    /**
     * axis must be the same kind as replaced (AxisX or AxisY), or the cast throws. Each series,
     * and the global attributes, get at most one replacement: X is checked before Y.
     */
    public void replaceAxis(Axis replaced, Axis axis)
    {
        com.belnevo.sfxnet.internal.ItemEnumerator enumerator = 
            ((com.belnevo.sfxnet.internal.EnumerableCollection)this.getSeriesAttributesCollection()).getEnumerator();

        while(com.belnevo.sfxnet.System.Boolean.equal(
            enumerator.moveNext(), 
            new com.belnevo.sfxnet.System.Boolean(true)).mValue)
        {
            SeriesAttributes seriesAttribute = 
                (SeriesAttributes)enumerator.getCurrent();

            if(AxisX.areEqual(seriesAttribute.getAxisX(), replaced).mValue)
            {
                seriesAttribute.setAxisX((AxisX)axis);
            }
            else if(AxisY.areEqual(seriesAttribute.getAxisY(), replaced).mValue)
            {
                seriesAttribute.setAxisY((AxisY)axis);
            }
        }

        if(AxisX.areEqual(this.globalAttributes.getAxisX(), replaced).mValue)
        {
            this.globalAttributes.setAxisX((AxisX)axis);
        }
        else if(AxisY.areEqual(this.globalAttributes.getAxisY(), replaced).mValue)
        {
            this.globalAttributes.setAxisY((AxisY)axis);
        }
    }

    public CommandItem getCommand(CommandId.Underlying id)
    {
        // command ids are stored relative to 29440
        return ((CommandCollection)this.getCommands()).getAt(
            Int32.subtract(CommandId.Underlying.toInt32(id), new Int32(29440)).copy());
    }

    public void applySmoothing(RenderOptions options)
    {
        // A copy is modified, so the stored smoothing flags stay intact when text smoothing is
        // turned off globally.
        SmoothFlags.Underlying commandFlags = this.smoothFlags.copy();

        if(ChartDrawingHelper.isTextSmoothingDisabled().mValue)
        {
            // clear both text smoothing flags
            commandFlags = SmoothFlags.Underlying.and(
                commandFlags,
                SmoothFlags.Underlying.not(
                    SmoothFlags.Underlying.or(SmoothFlags.Text.mUnderlyingValue, SmoothFlags.TextSystem.mUnderlyingValue)));
        }

        options.setSmoothFlags(commandFlags);
    }

    public void clearCachedPoints()
    {
        this.cachedPoints = (CachedPoint[])null;
    }

    /**
     * Layout is applied to path only when it is enabled and path is non-empty, and path is then
     * updated in place. Otherwise a plain layout runs for the target.
     */
    public void paintOrDefer(RenderOptions target, com.belnevo.sfxnet.System.Boolean enabledFlag, com.belnevo.sfxnet.internal.Bounds path)
    {
        if (enabledFlag.mValue && com.belnevo.sfxnet.System.Boolean.not(path.isEmpty()).mValue)
        {
            final LayoutState state = new LayoutState(
                target, enabledFlag, path);

            this.applyLayout(state);
            path.assign(state.state);
        }
        else
        {
            this.runLayoutFor(target, enabledFlag.copy());
        }
    }
}
