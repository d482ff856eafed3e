package com.belnevo.pelvorix.server.internal;
import com.belnevo.pelvorix.server.internal.Internal.IDataXMethod;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.pelvorix.server.internal.ByteSink;
import com.belnevo.sfxnet.internal.ParseException;
import com.belnevo.sfxnet.internal.RenderFormat;
import com.belnevo.sfxnet.internal.IChartOwner;
import com.belnevo.sfxnet.internal.ICallbackTarget;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.pelvorix.server.internal.StringEncoder;
import com.belnevo.sfxnet.internal.IStateful;
import com.belnevo.sfxnet.internal.ChartBase;
import com.belnevo.sfxnet.internal.IExportable;

public class Chart extends ChartBase implements ChartOptions, ValueFactory, ChartStateHandler, ChangeListener, ElementPainter, ItemStore, ChartDataModel, GalleryView, IChartContainer, com.belnevo.sfxnet.internal.IWorkItem, IChartOwner, ICallbackTarget, IStateful, IExportable {
    private ImageSettings _imageSettings;
    private Hashtable _properties;
    private GlobalAttributes _globalAttributes;
    private SeriesAttributesCollection _seriesAttributes;
    private ConditionalAttributesCollection _conditionalAttributes;
    private RandomData _randomData;
    private DataValues _dataValues;
    private DataValues _dataValues2;
    private int _chartFlags;
    private int m_flags;
    private ScaleInfo si;
    private License _license;
    private ColorValue _backColor = new ColorValue();
    private ColorValue _textColor = new ColorValue();
    private ColorValue _axisColor = new ColorValue();
    private Palette _palette;
    private int defaultFormatFlags;
    private int alternateFormatFlags;
    private ExtensionCollection _extensions;
    private ChartPainter _renderer;
    private ChartState _savedState;
    private ItemRenderer[] _bindings;
    private int antialiasMode = 0;

    public static class TextHolder {
        public String text;

        public TextHolder(final String mask) {
            super();
            text = null;
            text = mask;
        }
    }

    private static class ChartState extends com.belnevo.sfxnet.System.Object {
        public long stamp;
        public SeriesAttributesCollection seriesAttributes;
        public PointAttributesCollection pointAttributes;
        public LabelList leftState;
        public LabelList rightState;

        public ChartState() {
            super();
            stamp = 0;
            seriesAttributes = null;
            pointAttributes = null;
            leftState = null;
            rightState = null;
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object source) {
            // Copies references only, so both states share the same collections and label lists
            // afterwards.
            super.copyFrom((ChartState) source);
            stamp = ((ChartState) source).stamp;
            seriesAttributes = ((ChartState) source).seriesAttributes;
            pointAttributes = ((ChartState) source).pointAttributes;
            leftState = ((ChartState) source).leftState;
            rightState = ((ChartState) source).rightState;
            return this;
        }
    }

    private static class RequirementState {
        public boolean enabled;
        public boolean required;
        public int length;

        private RequirementState(final boolean enabled0, final boolean required0, final int length0) {
            super();
            enabled = false;
            required = false;
            length = 0;
            enabled = enabled0;
            required = required0;
            length = length0;
        }
    }

    private static class FlagsHolder {
        public int flags;

        private FlagsHolder(final int value) {
            super();
            flags = 0;
            flags = value;
        }
    }
    public static class IntTriple {
        public int index;
        public int start;
        public int count;

        public IntTriple(final int value0, final int value1, final int value2) {
            super();
            index = 0;
            start = 0;
            count = 0;
            index = value0;
            start = value1;
            count = value2;
        }
    }

    public static class BooleanPair {
        public boolean first;
        public boolean second;

        public BooleanPair(final boolean value0, final boolean value1) {
            super();
            first = false;
            second = false;
            first = value0;
            second = value1;
        }
    }

    /**
     * Undoes one render-state push. It lowers the renderer depth by one, clears bit 0x100000 and
     * drops every pending scale flag.
     */
    public void popRenderState() {
        _renderer.setDepth(_renderer.getDepth() - 1);
        m_flags &= ~0x100000;
        si.pendingFlags = 0;
    }

    public void setProperty(final String key, final String value) {
        // The table is created lazily. A null value removes the key instead of storing null, and
        // every call invalidates with flag 32.
        if (_properties == null)
            _properties = new Hashtable();
        if (value != null)
            _properties.setItem(com.belnevo.sfxnet.System.String.box(key), com.belnevo.sfxnet.System.String.box(value));
        else
            _properties.remove(com.belnevo.sfxnet.System.String.box(key));
        applyFlags(32);
    }

    public String translate(final String source) {
        return resolveMask(source);
    }

    public String formatString(final String source, final int placement, final int index, boolean user) {
        return buildLabel(source, user ? 4 : 3, placement, index, 0);
    }

    private Bitmap renderBitmap(final ByteSink stream, final TextBlock size, final RenderFormat format) {
        // Flag 2 is added only while bit 0x40000 of m_flags is clear.
        int dwFlags = 8208;
        if ((m_flags & 0x40000) == 0)
            dwFlags |= 2;
        final Bitmap bmp = _renderer.createBitmap(size.getBounds(), dwFlags);
        // With a stream, the bitmap is saved, disposed and null is returned. Without one, the
        // caller receives the bitmap and owns its disposal.
        if (stream != null) {
            bmp.save(stream, format);
            bmp.dispose();
            return null;
        } else
            return bmp;
    }

    private TextBlock resolveRenderSize() {
        return getPreferredSize().isEmpty() ? getFallbackSize() : getPreferredSize();
    }

    public Bitmap drawToBitmap(final ByteSink stream) {
        return renderBitmap(stream, resolveRenderSize().getBounds(), RenderFormat.defaults());
    }

    private com.belnevo.sfxnet.internal.RenderResult renderToGraphics(final ByteSink stream, final TextBlock size, final com.belnevo.sfxnet.internal.ChartGraphics gr) {
        final com.belnevo.sfxnet.internal.Bounds reTarget = gr.getState().getTarget();
        com.belnevo.sfxnet.internal.RenderResult rres = (com.belnevo.sfxnet.internal.RenderResult)null;
        final com.belnevo.sfxnet.internal.ChartBounds gbe = new com.belnevo.sfxnet.internal.ChartBounds(new com.belnevo.sfxnet.internal.Point2(0, 0).copy(), size.getBounds());
        if (stream == null)
            rres = new com.belnevo.sfxnet.internal.RenderResult(reTarget.getTarget(), gbe.toSize(), 2, 5);
        else
            rres = new com.belnevo.sfxnet.internal.RenderResult(stream, reTarget.getTarget(), gbe.toSize(), 2, 5);
        gr.beginLayer(reTarget.getTarget());
        _renderer.paintTo(rres, size.getBounds());
        gr.endLayer();
        // When writing to a stream, the render result is disposed here and null is returned.
        // Otherwise the caller owns the returned result.
        if (stream != null) {
            rres.dispose();
            rres = null;
        }
        return rres;
    }

    public com.belnevo.sfxnet.internal.RenderResult renderGraphics(final ByteSink stream) {
        final GraphicsContext gr = createGraphics();
        return renderToGraphics(stream, resolveRenderSize().getBounds(), gr.getGraphics());
    }

    private void writeChart(final ByteSink stream, final StringEncoder encoder) {
        if (_dataValues2 != null)
            _dataValues2.writeData(stream, encoder, getFlagsOf(16384));
    }

    public void writeWithFlags(final ChartPropertyBag p, final int flags) {
        p.setRowCount(flags);
        serializeChart(true, p);
    }

    public void writeObject(final ChartPropertyBag p) {
        serializeChart(false, p);
    }

    public void saveToFile(final int fmt, final String stream) {
        final ByteSink _strSink = com.belnevo.sfxnet.internal.ByteSinkFactory.openFile(stream);
        exportImage(fmt, _strSink);
        _strSink.close();
    }

    public void exportToFile(final int fmt, final String stream) {
        final ByteSink _strSink = com.belnevo.sfxnet.internal.ByteSinkFactory.openStream(stream, 3, 1, 1);
        try {
            writeFormatted(fmt, _strSink);
        } finally {
            _strSink.close();
        }
    }

    /**
     * Formats 0 and 1 are binary and differ only in the level passed to writeWithFlags. Format 2
     * uses the image writer. Formats 3 to 5 write directly and return without going through
     * writeWithFlags. Any other value throws.
     */
    private void writeInternal(final int format, final ByteSink stream) {
        ChartPropertyBag target = (ChartPropertyBag)null;
        int level = defaultFormatFlags;
        switch (format) {
            case 0: {
                target = new BinarySerializer(stream);
                break;
            }
            case 1: {
                target = new BinarySerializer(stream);
                level = alternateFormatFlags;
                break;
            }
            case 2: {
                int dwFlags = 4;
                // Clearing bit 4 (value 4 & -5 = 0) leaves the image writer with no flags whenever
                // chart flag 0x8000000 is set.
                if ((_chartFlags & 0x8000000) != 0)
                    dwFlags &= -5;
                target = new ImageWriter(stream, getCultureInfo(), dwFlags);
                break;
            }
            case 3: {
                final StringEncoder encoder = StringEncoder.createDefault();
                writeChart(stream, encoder);
                return;
            }
            case 4: {
                drawToBitmap(stream);
                return;
            }
            case 5: {
                renderGraphics(stream);
                return;
            }
            default:
                {
                    throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("format", format, Type.fromClass(FileFormat.Underlying.class));
                }
        }
        writeWithFlags(target, level);
    }

    public void writeFormatted(final int format, final ByteSink stream) {
        ChartPropertyBag target = (ChartPropertyBag)null;
        switch (format) {
            case 0: {
                target = (new TextSerializer(stream));
                break;
            }
            case 1: {
                // Format 1 is the text serializer with its flag bit 1 set on top of the defaults.
                ChartPropertyBag s = (new TextSerializer(stream));
                s.setFlags(s.getFlags() | 1);
                target = s;
                break;
            }
            case 2: {
                ChartPropertyBag s = (new ChartSerializer(stream, this, getCultureInfo()));
                s.setRowCount(defaultFormatFlags);
                target = s;
                break;
            }
            // Format 3 reads the stream as a data source instead of writing to it. The finally
            // block closes the stream and clears the data source, so the chart never keeps a
            // source over a closed stream, even on success.
            case 3: {
                com.belnevo.sfxnet.internal.StreamSource g = new com.belnevo.sfxnet.internal.BufferedStream(stream);
                try {
                    setDataSource((IMarker)new StreamMarker(g));
                } finally {
                    g.close();
                    setDataSource((IMarker)null);
                }
                return;
            }
            default:
                {
                    throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException(com.belnevo.sfxnet.System.String.format(getCultureInfo(), "Invalid format value ({0})",
                            new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(FileFormat.Underlying.fromValue(format).getName()) }));
                }
        }
        writeObject(target);
    }

    public void exportCompact(final ByteSink stream) {
        exportImage(0, stream);
    }

    public void exportFull(final ByteSink stream) {
        writeFormatted(0, stream);
    }

    /**
     * The reference walk is reset in finally even if writing fails. Random data and legend
     * visibility are restored only after the walk.
     */
    public void refreshView() {
        resetProperties(268435455);
        final ReferenceWalker _stream = new ReferenceWalker(0);
        try {
            _stream.setRowCount(1048575);
            writeObject(_stream);
        } finally {
            _stream.reset();
        }
        if (_randomData != null)
            _randomData.refreshView();
        getLegendBox().setVisible(true);
        applyFlags(67112960);
    }

    /**
     * Returns Point2.Empty unless bit 12 of si.stateFlags is set after the layout update. Negative
     * width or height are clamped to 0.
     */
    public com.belnevo.sfxnet.internal.Point2 getContentBounds(final int width, final int height) {
        updateLayout();
        if ((si.stateFlags & (1 << 12)) == 0)
            return com.belnevo.sfxnet.internal.Point2.Empty;
        final ChartView view = new ChartView(this, true, true);
        view.canvas = new CanvasWrapper(null);
        view.initLayout(true);
        view.marginLeft = com.belnevo.sfxnet.internal.MathUtil.max(width, 0);
        view.marginTop = com.belnevo.sfxnet.internal.MathUtil.max(height, 0);
        view.finishRender();
        // With data-mask bit 17 set, the width goes into barSpacing and barHeight is zero.
        // Otherwise the roles are swapped.
        if (view.testDataMask(1 << 17)) {
            view.barHeight = 0;
            view.barSpacing = view.marginLeft;
        } else {
            view.barHeight = view.marginLeft;
            view.barSpacing = 0;
        }
        view.isStacked = false;
        final ChartView.IntPair sz = new ChartView.IntPair(0, 0);
        view.measureInto(sz);
        int iRealWidth = sz.width;
        int iRealHeight = sz.height;
        // The appearance state is captured before text layout and restored after it, so measuring
        // leaves the view's appearance as it was.
        final Appearance.SavedState gs = new Appearance.SavedState(view.appearance);
        final com.belnevo.sfxnet.internal.Point2 pt = view.textLayout.layoutText(gs);
        final com.belnevo.sfxnet.internal.Point2 contentBounds = pt.copy();
        view.appearance.restore(gs.state);
        final com.belnevo.sfxnet.internal.Point2 szBBox = contentBounds.copy();
        view.releaseResources();
        return szBBox;
    }

    public void renderRegion(final com.belnevo.sfxnet.internal.ChartGraphics graphics, final com.belnevo.sfxnet.internal.ChartBounds gbe, final int flags) {
        licenseCheck(false, false, true);
        final CanvasWrapper canvas = new CanvasWrapper(graphics, false);
        int dwFlags = flags;
        // Bit 32768 of flags chooses which extra flag is added: 64 when set, 8192 when clear.
        if ((dwFlags & 32768) == 0)
            dwFlags |= 8192;
        else
            dwFlags |= 64;
        // A pending bit 12 triggers one scale reset and is then cleared, so only the first region
        // render after it resets the scale.
        final boolean fShow = (si.pendingFlags & (1 << 12)) != 0;
        if (fShow) {
            si.resetScale();
            si.pendingFlags = si.pendingFlags & (-4097);
        }
        final ChartPainter.RegionArgs a = new ChartPainter.RegionArgs(canvas, gbe, dwFlags);
        _renderer.drawRegion(a);
        // gbe is overwritten with the bounds the painter actually used.
        gbe.setTo(a.bounds);
        // Hit-test indices are zeroed after every region render.
        si.hitIndex = 0;
        si.hitSeries = si.hitIndex;
        ((com.belnevo.sfxnet.internal.Layoutable)canvas).dispose();
    }

    public void zoomBy(final int zoom) {
        // The view rectangle is measured with zoom switched off. Zoom is switched back on before
        // zoomTo applies the inflated rectangle, and layout is updated again afterwards.
        setZoom(false);
        updateLayout();
        final com.belnevo.sfxnet.internal.ChartBounds gbe = Padding.of(si.viewRect.toRect()).toSize();
        // Each side moves by (100 / zoom - 1) / 2 of the current size. For zoom 200 that is -0.25,
        // so a 400 px wide rectangle loses 100 px per side and ends at 200 px. A zoom of 100
        // leaves it unchanged. zoom is treated as a percentage and must be nonzero.
        final double adx = (100.0 / (double)zoom - 1.0) / 2.0;
        final int vdx = (int)(adx * gbe.getWidth());
        final int vdy = (int)(adx * gbe.getHeight());
        gbe.inflate(vdx, vdy);
        setZoom(true);
        zoomTo(gbe.getX(), gbe.getY(), gbe.getRight(), gbe.getBottom());
        updateLayout();
    }

    public void setViewRect(final int left, final int top, final int right, final int bottom) {
        refreshLayout();
        zoomTo(left, top, right, bottom);
    }

    /**
     * With invalidCheck the license is reconfigured unconditionally. Otherwise it is reconfigured
     * only when the local-only check fails, and remoteCheck then selects between syncing the logo
     * and marking the license invalid.
     */
    private void licenseCheck(final boolean hardCheck, final boolean invalidCheck, final boolean remoteCheck) {
        if (invalidCheck)
            _license = _license.configure(true, false);
        else {
            final boolean prevState = _license.isRestricted();
            if (!_license.checkLocalOnly(invalidCheck)) {
                if (invalidCheck && prevState)
                    return;
                _license = _license.configure(true, hardCheck);
                if (remoteCheck)
                    syncLogo();
                else
                    _license.markInvalid();
            }
        }
    }

    /**
     * Keeps at most one logo painter. It attaches one only when the license is restricted and none
     * is present, and detaches an existing one once the license is unrestricted. Repeated calls
     * change nothing.
     */
    public void syncLogo() {
        final com.belnevo.sfxnet.System.Object current = (com.belnevo.sfxnet.System.Object)_renderer.getPainter();
        DevStudioLogo painter = current instanceof DevStudioLogo ? (DevStudioLogo)current : null;
        if (_license.isRestricted()) {
            if (painter == null)
                new DevStudioLogo(this).attach();
        } else if (painter != null)
            painter.detach();
    }

    public Color getColor(final int index) {
        // Indices 0, 2, 8, 9, 11, 13 and 16 first consult a per-role override. Every other index
        // is read straight from the palette.
        switch (index) {
            case 0:
            {
                // The background override looks up the palette by the index it stores.
                if (_backColor.hasColor())
                    return _palette.getElementColor(_backColor.getIndex());
                else
                    return _backColor.resolveColor((ColorProvider)this);
            }
            case 2:
            {
                if (_textColor.hasColor())
                    return _palette.getElementColor(index);
                else
                    return _textColor.resolveColor((ColorProvider)this);
            }
            case 8:
            case 9:
            case 11:
            case 13:
            case 16:
            {
                if (_axisColor.hasColor())
                    return _palette.getElementColor(index);
                else
                    return _axisColor.resolveColor((ColorProvider)this);
            }
            default:
                return _palette.getElementColor(index);
        }
    }

    public void reset() {
        applyFlags(32);
    }

    public int measure(int n) {
        return si.measure(n);
    }
    public void setDepth(int n) {
        applyFlags(n | 16 | 32);
    }

    public void applyTable(final SizeTable.Pair table) {
        final ScaleInfo.SizePair fPair = new ScaleInfo.SizePair(table.first, table.second);
        si.applyPair(fPair);
        table.first.setValue(fPair.first);
        table.second.setValue(fPair.second);
    }
    public void invalidate(int n) {
        applyFlags(n);
    }

    public void dispose() {
        applyFlags(12288);
    }

    public com.belnevo.sfxnet.System.Drawing.Color getPaletteColor(int n) {
        return _palette.getColors()[n];
    }

    public com.belnevo.sfxnet.System.Drawing.Color getPaletteEntry(int n) {
        return _palette.getSeriesColor(n);
    }

    public String localize(String source) {
        return resolveMask(source);
    }

    public boolean isSeriesEnabled(int n) {
        return getSeriesAttributes(n).isVisible();
    }
    public boolean isSeriesSelected(int n) {
        final SeriesAttributes sa = getSeriesAttributes(n);
        if ((sa.getGalleryValue() & 16) == 0)
            return false;
        return sa.isStacked();
    }
    public void fillAxisSelection(PlotSettings.AxisSelection refSel) {
        final SeriesAttributes sa = getSeriesAttributes(refSel.index);
        refSel.xAxis = sa.getAxisX();
        refSel.yAxis = sa.getAxisY();
    }

    public void replaceAxis(Axis oldAxis, Axis newAxis) {
        // Each series is tested against its X axis first, so an axis matched there is not also
        // replaced on Y. newAxis must be an AxisX or AxisY matching the replaced role, or the cast
        // fails.
        final com.belnevo.sfxnet.internal.Enumerator it = ((com.belnevo.sfxnet.internal.ElementCollection)getSeriesAttributes()).getEnumerator();
        while (it.moveNext()) {
            final SeriesAttributes sa = (SeriesAttributes)it.current();
            if (sa.getAxisX() == oldAxis)
                sa.setAxisX((AxisX)newAxis);
            else if (sa.getAxisY() == oldAxis)
                sa.setAxisY((AxisY)newAxis);
        }
        // The global attributes follow the same X-before-Y rule as the series.
        if (_globalAttributes.getAxisX() == oldAxis)
            _globalAttributes.setAxisX((AxisX)newAxis);
        else if (_globalAttributes.getAxisY() == oldAxis)
            _globalAttributes.setAxisY((AxisY)newAxis);
    }

    public ChartServerContext getObject(int index) {
        // Command indices are offset by 29440; for example, 29441 selects button command 1.
        return ((CommandBar)getCommands()).getButtonCommand(index - 29440);
    }

    public void applyRenderFlags(com.belnevo.pelvorix.server.internal.GraphicsContext gc) {
        int aflags = antialiasMode;
        // On unsupported platforms antialias bits 4 and 8 are removed before the flags reach the
        // graphics context.
        if (PlatformInfo.isUnsupported())
            aflags &= ~(4 | 8);
        gc.setFlags(aflags);
    }
    public void clearTileCache() {_bindings = null;}

    private static class Binding {
        public GraphicsContext target;
        public boolean enabled;
        public com.belnevo.sfxnet.internal.ChartBounds buffer;

        private Binding(final GraphicsContext tgt, final boolean dirty, final com.belnevo.sfxnet.internal.ChartBounds sz) {
            super();
            target = null;
            enabled = false;
            buffer = new com.belnevo.sfxnet.internal.ChartBounds();
            target = tgt;
            enabled = dirty;
            buffer = sz;
        }
    }

    public void drawDeferred(GraphicsContext gc, boolean forced, com.belnevo.sfxnet.internal.ChartBounds gbe) {
        // An unforced call or empty bounds takes the plain layout path. Otherwise gbe receives the
        // buffer bounds left by the binding.
        if (!forced || gbe.isEmpty()) {
            updateLayoutFor(gc, forced);
            return;
        }
        final Binding b = new Binding(gc, forced, gbe);
        applyBinding(b);
        gbe.setTo(b.buffer);
    }

    public void clearSeries(final int index) {
        if (_seriesAttributes != null) {
            _seriesAttributes.removeItemAt(index);
        }
    }


    public void resetView() {
        addDefaultElement();
    }

    public boolean hitTestAxis(Axis axis, int index, int value, double x) {
        // The range test is taken before conditional attributes update the point, and that earlier
        // result is what is returned.
        boolean fInRange = axis.isInRange(x);
        if (_conditionalAttributes != null)
            _conditionalAttributes.updatePoint(_dataValues2, index, value);
        return fInRange;
    }
    public void removeSeries(ChartSeriesSource series) {
        // The series attribute count is resynchronised with the current values before the chart is
        // invalidated.
        if (_seriesAttributes != null)
            _seriesAttributes.syncSeriesCount(_dataValues2);
        applyFlags(36864);
    }

    public void addSeries(final ChartSeriesSource series) {
        // Extensions and the gallery index are refreshed only when the added source is the primary
        // data values.
        if (series == _dataValues) {
            if (_extensions != null)
                _extensions.invokeExtensions(4, IDataXMethod.Underlying.fromValue(0), new com.belnevo.sfxnet.System.Object[0]);
            if (_globalAttributes.getGalleryTypeEx() != null)
                _globalAttributes.getGalleryTypeEx().applyGalleryIndex(_globalAttributes.getGalleryIndex());
        }
        // Requests bit 21 when gallery state is pending or global flag 1 << 17 is set.
        if (_globalAttributes.getState().pending != 0 || _globalAttributes.hasFlag((long)1 << 17))
            applyFlags(1 << 21);
    }

    public void beginUpdate() {
        for (Axis axis : getAxes(true)) {
            if (axis.isAutoScale())
                axis.autoScaleRange();
        }
    }
    public void endUpdate() {
        for (Axis axis : getAxes(true)) {
            // Only auto-scaled axes without style bit 29 have their range reset.
            if (axis.isAutoScale() && (axis.getStyle() & ((int)1 << 29)) == 0)
                axis.resetRange();
        }
    }

    public SeriesAttributesCollection getSeriesAttributes(ChartSeriesSource src) {
        // Any source other than _dataValues2 reads from the saved state whenever one exists.
        if (src != _dataValues2 && _savedState != null)
            return _savedState.seriesAttributes;
        return getSeriesAttributes();
    }

    public LabelList createLabels(ChartSeriesSource src, boolean fRight) {
        // Labels follow the same rule as series attributes: saved state for other sources, X-axis
        // labels for the current values.
        if (src != _dataValues2 && _savedState != null)
            return fRight ? _savedState.rightState : _savedState.leftState;
        return fRight ? getAxisX().getLabelsEnd() : getAxisX().getLabelsStart();
    }

    public void setDataSource(final DataViewSource dataSource0) {
        com.belnevo.sfxnet.System.Object oldSource = (com.belnevo.sfxnet.System.Object)getDataSource();
        setDataSource((IMarker)dataSource0);
        getDataSourceSettings().sourceChanged(oldSource);
    }
    public void setValues(DataValues values) {
        _dataValues2 = values;
        si.dataChanged();
    }

    public void invalidate() {
        // Does nothing unless the chart is data-bound. Field maps are cleared before the series
        // are refreshed.
        if (!isDataBound())
            return;
        FieldMapCollection mapColl = getDataSourceSettings().getFieldMaps();
        if (mapColl != null)
            mapColl.Clear();
        final ChartSeriesSource source = _dataValues;
        if (source != null)
            source.getSeriesAttributes().refreshSeries();
        applyFlags(4096);
    }
    public String formatWithVector(final String source, final Frame point) {
        final int index = Int32.unbox(point.getItem(1));
        final int placement = Int32.unbox(point.getItem(0));
        return buildLabel(source, point.getMode(), index, placement, 2);
    }

    public int indexOfExtension(com.belnevo.sfxnet.System.Object xsn) {
        if (_extensions != null)
            return _extensions.indexOfExtension((xsn instanceof IExtension) ? (IExtension)xsn : null);
        else
            return -1;
    }

    public void fillElementContext(ElementPainter.ElementContext ctx) {
        ctx.element.background.set(getBackground());
        ctx.element.painter = _renderer.getPainter();
        ctx.element.selection.set(getSelectionColor());
        ctx.element.owner = this;
        ctx.element.flags = 0;
    }
    public void paintItem(final ElementPainter.ItemArgs args) {
        args.graphics.getGraphics().pushBounds(args.bounds.toSize());
        refreshVisibility2(args.index, args.graphics);
        args.graphics.getGraphics().popBounds();
    }

    public boolean hasChanged() {
        // Consumes pending bit 21, so it reports true once per set and recalculates _dataValues2.
        // _dataValues2 must be non-null at that point.
        if ((si.pendingFlags & ((int)1 << 21)) != 0) {
            si.pendingFlags = si.pendingFlags & ~((int)1 << 21);
            _dataValues2.recalculate();
            return true;
        } else
            return false;
    }

    public void refresh2() {
        refreshSeries();
    }
    public Font getFont() {
        return getFontOrDefault();
    }

    public Color[] getColors() {
        return _palette.getColors();
    }

    /**
     * Kind 0 converts pixels to values and kind 1 converts values to pixels. A rotated chart swaps
     * which pixel coordinate belongs to which axis. Returns false before layout (bit 12 clear) or
     * for any other kind.
     */
    public boolean resolvePlacement(final GalleryView.Placement args) {
        if ((si.stateFlags & (1 << 12)) == 0)
            return false;
        switch(args.kind) {
            case 0:
            {
                if (si.rotated) {
                    args.dx = getAxisX().getValueAt(args.y);
                    args.dy = getAxisY().getValueAt(args.x);
                }
                else {
                    args.dx = getAxisX().getValueAt(args.x);
                    args.dy = getAxisY().getValueAt(args.y);
                }
                break;
            }
            case 1:
            {
                if (si.rotated) {
                    args.y = getAxisX().toPixelPosition(args.dx);
                    args.x = getAxisY().toPixelPosition(args.dy);
                }
                else {
                    args.x = getAxisX().toPixelPosition(args.dx);
                    args.y = getAxisY().toPixelPosition(args.dy);
                }
                break;
            }
            default:
                return false;
        }
        return true;
    }
    public void setHighlighted(IVisualElement element, boolean selected) {
        invalidateElement(element);
    }
    public void addElement(IVisualElement element) {
        if (element != null)
            _renderer.addElement(element);
    }

    public ChartPropertyBag layoutLeft(ByteSink sink) {
        return new TextSerializer(sink);
    }
    public ChartPropertyBag layoutRight(ByteSink sink) {
        return new BinarySerializer(sink);
    }

    public IGalleryType getGalleryType(int seriesIndex) {
        final GlobalAttributes.GalleryState gstate = new GlobalAttributes.GalleryState(seriesIndex, null, null);
        _globalAttributes.resolveGallery(gstate);
        IGalleryType igt = gstate.galleryType;
        IGalleryTypeEx igtx = gstate.galleryTypeEx;
        return igt;
    }

    /**
     * Reads the license field named by entry.name and classifies it by its first character.
     * entry.text is cleared first and is set only for the missing and expired cases. Results are 1
     * for missing, unknown or unparsable, 11 for expired, 2 for a dated key still in range, and 0
     * for the other accepted prefixes.
     */
    public int validateLicense(GalleryView.NamedText entry) {
        entry.text = null;
        final String key = _license.getField(entry.name);
        if (key == null || com.belnevo.sfxnet.System.String.length(key) == 0) {
            entry.text = com.belnevo.sfxnet.System.String.format(
                    getCultureInfo(),"Invalid {0} License", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(entry.name) });
            return 1;
        }
        try {
            final char first = com.belnevo.sfxnet.System.String.charAt(key, 0);
            switch (first) {
                case 'T':
                case 'B': {
                    // the key holds a start day and a period in days, separated by commas
                    int ch = 2;
                    int at = com.belnevo.sfxnet.System.String.indexOf(key, ',', ch);
                    final int startDay = Int32.parse(com.belnevo.sfxnet.System.String.substring(key, ch, at - ch), CultureInfo.getInvariantCulture());
                    ch = at + 1;
                    at = com.belnevo.sfxnet.System.String.indexOf(key, ',', ch);
                    // The period may be the last field, so without a second comma it runs to the
                    // end of the key.
                    if (at == -1)
                        at = com.belnevo.sfxnet.System.String.length(key);
                    final int period = Int32.parse(com.belnevo.sfxnet.System.String.substring(key, ch, at - ch), CultureInfo.getInvariantCulture());
                    // startDay is an offset from a fixed base of 37622 days, and the key stays
                    // valid from startDate through startDate + period inclusive. For example,
                    // startDay 10 and period 30 give 37632..37662, compared against today's OLE
                    // Automation date.
                    final double startDate = (double)startDay + 37622.0;
                    final double today = DateTime.getNow().toOADate();
                    if (today < startDate || today > startDate + (double)period) {
                        entry.text = com.belnevo.sfxnet.System.String.format(
                                getCultureInfo(), "{0} License has expired", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(entry.name) });
                        return 11;
                    }
                    return 2;
                }
                case 'W':
                case 'S':
                case 'I':
                case 'P':
                case 'R': {
                    break;
                }
                case 'L': {
                    // 'L' reruns license configuration with invalidCheck set, then falls through
                    // to the 0 result.
                    licenseCheck(false, true, true);
                    break;
                }
                default:
                    return 1;
            }
        } catch (final com.belnevo.sfxnet.internal.FormatException ex) {
            return 1;
        } catch (ParseException ex) {
            return 1;
        }
        return 0;
    }
}
