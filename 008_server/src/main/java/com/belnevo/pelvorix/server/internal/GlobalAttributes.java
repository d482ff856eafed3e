/*
 * Keeps the chart-wide (global) series attributes in one DataPointAttributes record, `state`, and
 * turns gallery changes into per-series or whole-chart gallery assignments. Setters go through
 * setAttribute, which may ask the user before overwriting a value shared by all series, and then
 * write into `state`. setGallery leads to applyToSeries, which resolves a gallery type through
 * resolveGallery (extension lookup first for ids above 20). It then applies the type either to the
 * whole chart via applyGallery or to a run of series, and invalidates the chart. handleChange
 * reads and writes the same state from a ChartPropertyBag and reapplies the stored gallery.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Galleries.Area;
import com.belnevo.pelvorix.server.internal.Galleries.Bar;
import com.belnevo.pelvorix.server.internal.Galleries.Bubble;
import com.belnevo.pelvorix.server.internal.Galleries.Curve;
import com.belnevo.pelvorix.server.internal.Galleries.HighLow;
import com.belnevo.pelvorix.server.internal.Galleries.Pareto;
import com.belnevo.pelvorix.server.internal.Galleries.Pie;
import com.belnevo.pelvorix.server.internal.Galleries.Pyramid;
import com.belnevo.pelvorix.server.internal.Galleries.Radar;
import com.belnevo.pelvorix.server.internal.Galleries.Scatter;
import com.belnevo.pelvorix.server.internal.Galleries.Surface;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.MultiFlag;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.MessageDialog;

public final class GlobalAttributes extends SeriesAttributes implements ChangeListener, Layoutable, ChartElement3
{
    /**
     * Carries a gallery id into resolveGallery and receives the resolved type and its optional
     * extended interface back in place.
     */
    public static class GalleryState
    {
        public GalleryState(int galleryId, IGalleryType galleryType, IGalleryTypeEx galleryTypeEx)
        {
            this.galleryId = galleryId;
            this.galleryType = galleryType;
            this.galleryTypeEx = galleryTypeEx;
        }

        public int galleryId = 0;
        public IGalleryType galleryType = null;
        public IGalleryTypeEx galleryTypeEx = null;
    }

    /**
     * The series index -1 passed to the superclass is the value applyToSeries treats as the
     * whole-chart case when this object is handed in as the series.
     */
    public GlobalAttributes(Chart chart)
    {
        super(chart, -1);

        // initState must run before setChart, because setChart writes the default axes into the
        // `state` record that initState creates.
        initState(chart);
        setChart(chart);
    }

    public DataPointAttributes getState()
    {
        return state;
    }

    public DataPointAttributes getPointAttributes() { return getState(); }

    /**
     * The multi flags are kept in state.cacheKey; hasFlag tests these bits, not state.flags.
     */
    public long getMultiFlags()
    {
        return state.cacheKey;
    }

    public void setMultiFlags(long value)
    {
        state.cacheKey = value;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public void setInitialized(boolean value)
    {
        initialized = value;
    }

    public boolean isHorizontal()
    {
        return state.hasFlag(512);
    }

    /**
     * The flag is set before isHorizontalLayout is read, so the scale's isSelectable reflects the
     * new orientation; nothing happens when the value is unchanged.
     */
    public void setHorizontal(boolean value)
    {
        if(isHorizontal() != value)
        {
            state.setFlag(512, value);

            getChart().getScaleInfo().isSelectable = isHorizontalLayout();
            invalidate(2031679);
        }
    }

    public int getStacked()
    {
        return state.stacked;
    }

    /**
     * The value is written through setAttribute with code 18, so the shared-property prompt and
     * clearing in setAttribute apply here too.
     */
    public void setStacked(int nStacked)
    {
        if(state.stacked != nStacked)
        {
            setAttribute(18, Stacked.Underlying.box(nStacked));

            invalidate(2097184);
        }
    }

    // The version-8 name of setStacked (GalleryItems: StackBar sets 1, Stack100Bar 2).
    public void setLayoutMode(int nStacked) { setStacked(nStacked); }

    @Override
    public int getGallery()
    {
        return state.gallery;
    }

    @Override
    public void setGallery(int nGallery)
    {
        // After setAttribute has written the new id, state.gallery is put back to the old one, so
        // applyToSeries(this, ...) reads the previous gallery through getGallery as nPrevGallery.
        // resolveGallery also compares against this previous id. applyToSeries then installs the
        // new gallery itself.
        final int OLD_GALLERY = state.gallery;

        if(setAttribute(21, Gallery.Underlying.box(nGallery)))
        {
            state.gallery = OLD_GALLERY;
            applyToSeries(this, nGallery, false);

            if(getChart().isInitialized())
            {
                chart.getRandomData().refresh();
            }
        }
    }

    // Version-7 series have no opacity of their own: every colour keeps its alpha (fully opaque here).
    public int getOpacity() { return 255; }

    public boolean isMultipleColors() // GlobalAttributes only
    {
        return state.hasFlag(65536);
    }

    /**
     * Unlike setHorizontal, there is no unchanged-value check, so every call clears the tile cache
     * and invalidates.
     */
    public void setMultipleColors(boolean value) // GlobalAttributes only
    {
        state.setFlag(65536, value);

        getChart().clearTileCache();
        invalidate(4912);
    }

    /** The series' version-7 link (PointAttributes' getLink is the version-8 hot-spot link). */
    public Link getSeriesLink()
    {
        return state.link;
    }

    /**
     * Created and attached to the chart on first request; handleChange may later replace it with
     * the organizer read from the property bag.
     */
    public PointLabelOrganizer getPointLabelOrganizer()
    {
        if(pointLabels == null)
        {
            pointLabels = new PointLabelOrganizer();
            ChartLinker.attach(pointLabels, chart);
        }

        return pointLabels;
    }

	@Override
	public String getText() 
	{
		return super.getText();
	}
    
	@Override
	public void setText(String value)
	{
		super.setText(value);
	}

	@Override
	public Color getColor()
	{
		return super.getColor();
	}
	
	@Override
	public void setColor(Color value)
	{
		super.setColor(value);
	}

	@Override
	public Color getAlternateColor()
	{
		return super.getAlternateColor();
	}

	@Override
	public void setAlternateColor(Color value)
	{
		super.setAlternateColor(value); 
	}

	@Override
	public int getPattern()
	{
		return super.getPattern(); 
	}
	
	@Override
	public void setPattern(int value)
	{
		super.setPattern(value);
	}

	@Override
	public AxisX getAxisX()
	{
		return super.getAxisX();
	}

	@Override
	public void setAxisX(AxisX value)
	{
		super.setAxisX(value);
	}

	@Override
	public AxisY getAxisY()
	{
		return super.getAxisY(); 
	}
	
	@Override
	public void setAxisY(AxisY value) { super.setAxisY(value); }

	@Override
	public Pane getPane() { return super.getPane(); }
	
	@Override
	public void setPane(Pane value) { super.setPane(value); }

	@Override
	public boolean isVisible() { return super.isVisible(); }
	
	@Override
	public void setVisible(boolean value) { super.setVisible(value); }

    /**
     * Marks the object initialized only after the state, template and link exist; from then on
     * setAttribute may prompt before changing shared properties.
     */
    public void initState(ChartHost chartHost)
    {
        state = new DataPointAttributes();
        state.tag = this;
        
        // A single SeriesAttributes reused by getSeriesAttributes for every index.
        seriesTemplate = new SeriesAttributes(chartHost, -1);

        state.font = new Font("Wingdings", 12.0F);
        state.labelAttributes.alignment = 1;
        state.link = new Link(this, chartHost, chartHost.isLinkEnabled());

        state.gallery = 0;

        initialized = true;
    }

    public Chart getChart()
    {
        return this.chart;
    }

    public void setChart(Chart chart)
    {
        this.chart = chart;
        state.axisX = this.chart.getDefaultAxisX();
        state.axisY = this.chart.getDefaultAxisY();

        ChartLinker.attach(pointLabels, chart);
    }

    /**
     * The label font and the main font are released through OwnedFontHolder with different second
     * arguments, and the holder's resulting font is written back into the state.
     */
    @Override
    public void dispose()
    {
        super.releaseResources();

        if(seriesTemplate != null)
        {
            ((Layoutable)seriesTemplate).dispose();
        }

        ChartRenderHelper.OwnedFontHolder fontHolder = new ChartRenderHelper.OwnedFontHolder(state.labelAttributes.font, false);
        ChartRenderHelper.disposeFont(fontHolder);
        state.labelAttributes.font = fontHolder.font;
        
        fontHolder = new ChartRenderHelper.OwnedFontHolder(state.font, true);
        ChartRenderHelper.disposeFont(fontHolder);
        state.font = fontHolder.font;

        galleryTypes = null;
    }

    /**
     * pb.getRowCount() is used as a bit mask of sections. Bit 16 covers flags, border, line,
     * colour and fill mode; bit 1 covers gallery, markers, link and stacking. Point labels are
     * handled whenever that property is locked.
     */
    @Override
    public void handleChange(boolean readerMode, ChartPropertyBag pb)
    {
        int flags = pb.getRowCount();

        if((flags & 16) != 0)
        {
            // With bit 2 of pb.getFlags() set, each flag is a separately named property; otherwise
            // the flags are one AttributesFlags value.
            if((pb.getFlags() & 2) != 0)
            {
                // Flags are gathered in a long and stored back as an int once the Border and Line
                // groups have also been applied.
                long newFlags = state.flags;
                newFlags = ChartRenderHelper.setFlag(pb, "Horizontal", newFlags, 512L, false, true);
                newFlags = ChartRenderHelper.setFlag(pb, "MultipleColors", newFlags, 65536L, false, true);

                // The Border group is read only while the bag reports it locked, and commitChanges
                // ends that group before the Line group is read.
                if(pb.isPropertyLocked("Border"))
                {
                    ChartPropertyBag.ShortRangeProperty shProperty = new ChartPropertyBag.ShortRangeProperty("Width", state.borderInfo.width.mValue, (short)1);
                    pb.setShortRangeProperty(shProperty);
                    state.borderInfo.width.mValue = shProperty.value;

                    ChartPropertyBag.ColorProperty cProperty = new ChartPropertyBag.ColorProperty("Color", state.borderInfo.color);
                    pb.setColorProperty(cProperty);
                    state.borderInfo.color.copyFrom(cProperty.color);

                    state.borderInfo.dashStyle = DashStyle.Converter.unbox(pb.resolveEnum("Style", DashStyle.Converter.box(state.borderInfo.dashStyle), DashStyle.Converter.box(0)));
                    state.borderEffect = BorderEffect.Underlying.unbox(pb.resolveEnum("Effect", BorderEffect.Underlying.box(state.borderEffect), BorderEffect.Underlying.box(3)));

                    // The border's Visible flag defaults to true, unlike the other flags here.
                    newFlags = ChartRenderHelper.setFlag(pb, "Visible", newFlags, 67108864L, true, false);
                    newFlags = ChartRenderHelper.setFlag(pb, "UseForLines", newFlags, 1L, false, true);
                    newFlags = ChartRenderHelper.setFlag(pb, "BetweenSegments", newFlags, 33554432L, false, true);

                    pb.commitChanges();
                }

                if(pb.isPropertyLocked("Line"))
                {
                    ChartPropertyBag.ShortRangeProperty shProperty = new ChartPropertyBag.ShortRangeProperty("Width", state.lineInfo.width.mValue, (short)2);
                    pb.setShortRangeProperty(shProperty);
                    state.lineInfo.width.mValue = shProperty.value;

                    state.lineInfo.dashStyle = DashStyle.Converter.unbox(pb.resolveEnum("Style", DashStyle.Converter.box(state.lineInfo.dashStyle), DashStyle.Converter.box(0)));
                    state.lineInfo.startCap = LineCap.Underlying.unbox(pb.resolveEnum("StartCap", LineCap.Underlying.box(state.lineInfo.startCap), LineCap.Underlying.box(0)));
                    state.lineInfo.endCap = LineCap.Underlying.unbox(pb.resolveEnum("EndCap", LineCap.Underlying.box(state.lineInfo.endCap), LineCap.Underlying.box(0)));

                    pb.commitChanges();
                }

                state.flags = (int)newFlags;
            }
            else
            {
                state.flags = AttributesFlags.Underlying.unbox(pb.resolveEnum(null, AttributesFlags.Underlying.box(state.flags), AttributesFlags.Underlying.box(0)));

                // The multi flags are read only when row bit 32 or 64 is set; otherwise
                // state.cacheKey keeps its value.
                if((flags & (32 | 64)) != 0)
                {
                    state.cacheKey = MultiFlag.Underlying.unbox(pb.resolveEnum(null, MultiFlag.Underlying.box(state.cacheKey), MultiFlag.Underlying.box(0L)));
                }

                state.borderInfo.handleChange(readerMode, pb);
                state.borderEffect = BorderEffect.Underlying.unbox(pb.resolveEnum(null, BorderEffect.Underlying.box(state.borderEffect), BorderEffect.Underlying.box(3)));
                state.lineInfo.handleChange(readerMode, pb);
            }

            ChartPropertyBag.ColorProperty cProperty = new ChartPropertyBag.ColorProperty("Color", state.fillColor);
            pb.setColorProperty(cProperty);
            state.fillColor.copyFrom(cProperty.color);

            state.fillMode = FillMode.Underlying.unbox(pb.resolveEnum("FillMode", FillMode.Underlying.box(state.fillMode), FillMode.Underlying.box(0)));
        }

        if(pb.isPropertyLocked("PointLabels"))
        {
            state.labelAttributes.handleChange(readerMode, pb);
            pb.commitChanges();
        }

        if((flags & 1) != 0)
        {
            // Every default here matches a ShouldSerialize check below: Volume 75, MarkerSize 3,
            // MarkerShape 5, BarShape 0, MarkerStep 1, and Gallery 1.
            galleryTypes = (IGalleryType[])Array.unwrap((Array)pb.resolveValue("GalleryArray", Array.wrap(galleryTypes), null, 544));

            // Volume is stored in state.size, MarkerSize in state.depth and MarkerStep in
            // state.borderWidth; the ShouldSerialize methods test the same fields.
            ChartPropertyBag.ShortRangeProperty shProperty = new ChartPropertyBag.ShortRangeProperty("Volume", state.size, (short)75);
            pb.setShortRangeProperty(shProperty);
            state.size = shProperty.value;          

            shProperty = new ChartPropertyBag.ShortRangeProperty("MarkerSize", state.depth, (short)3);
            pb.setShortRangeProperty(shProperty);
            state.depth = shProperty.value;

            state.markerShape = MarkerShape.Underlying.unbox(pb.resolveEnum("MarkerShape", MarkerShape.Underlying.box(state.markerShape), MarkerShape.Underlying.box(5)));
            state.barShape = BarShape.Underlying.unbox(pb.resolveEnum("BarShape", BarShape.Underlying.box(state.barShape), BarShape.Underlying.box(0)));

            ChartPropertyBag.ImageProperty iProperty = new ChartPropertyBag.ImageProperty("Picture", state.image);
            pb.setImageProperty(iProperty);
            state.image = iProperty.image;

            state.link = Link.deserialize(pb, state.link);
            state.stacked = Stacked.Underlying.unbox(pb.resolveEnum("Stacked", Stacked.Underlying.box(state.stacked), Stacked.Underlying.box(0)));

            shProperty = new ChartPropertyBag.ShortRangeProperty("MarkerStep", state.borderWidth, (short)1);
            pb.setShortRangeProperty(shProperty);
            state.borderWidth = shProperty.value; 
            
            int gallery = Gallery.Underlying.unbox(pb.resolveEnum("Gallery", Gallery.Underlying.box(state.gallery), Gallery.Underlying.box(1)));
            pointLabels = (PointLabelOrganizer)pb.resolveValue("PointLabelOrganizer", pointLabels, "PointLabelOrganizer", 0);

            IGalleryType galleryType = null;

            // galleries above 20 come from extensions
            if(gallery > 20)
            {
                // In the single-value format the extension gallery's position and type object are
                // read from the bag; in the named format the type already in the state is reused.
                if((pb.getFlags() & 2) == 0)
                {  
                    ChartPropertyBag.IntPairProperty intProperty = new ChartPropertyBag.IntPairProperty("GalleryIndex", state.galleryPosition, 0);
                    pb.setIntPairProperty(intProperty);
                    state.galleryPosition = intProperty.value;             
                    state.galleryType = (IGalleryType)pb.resolveValue("GalleryAttributes", (com.belnevo.sfxnet.System.Object)state.galleryType, null, 64);                    
                }

                galleryType = state.galleryType;
            }

            // applyGallery is called with init true, so no gallery-change notices are sent.
            // updateDepth is raised so that any setAttribute reached meanwhile skips the prompt
            // and attribute clearing.
            if(!readerMode)
            {
                ++updateDepth;
                applyGallery(gallery, gallery, galleryType, galleryType instanceof IGalleryTypeEx ? (IGalleryTypeEx)galleryType : null, true);

                ChartLinker.attach((com.belnevo.sfxnet.System.Object)state.galleryType, getChart());

                --updateDepth;

                // Every stored gallery type other than the active one is attached to the chart as
                // well; a null array is treated as empty.
                for(IGalleryType type : galleryTypes != null ? galleryTypes : new IGalleryType[0])
                {
                    if(type != state.galleryType)
                    {
                        ChartLinker.attach((com.belnevo.sfxnet.System.Object)type, getChart());
                    }
                }
            }
        }
    }

    /** As version 8's: a value set through PointAttributes (point labels, colours, ...) also goes into the version-7 state, which is painted and saved. */
    @Override
    public boolean setValue(int code, com.belnevo.sfxnet.System.Object value) { super.setValue(code, value); if (value != null && code < 43) state.setAttribute(code, value); return true; }

    /** PointAttributes' own value lookup is getValue2; this one answers from the version-7 state. */
    public com.belnevo.sfxnet.System.Object getValue(int code, boolean inherits)
    {
        // With inherits set, the value is resolved through resolveValue for series -1 with this
        // object as the source, instead of being read directly from the state.
        if(inherits)
        {
            return resolveValue(code, -1, -1, this);
        }

        return state.getAttribute(code);
    }

    @Override
    public boolean setAttribute(int code, com.belnevo.sfxnet.System.Object value)
    {
        // The prompt and clearing happen only outside design time and outside nested gallery
        // updates, where updateDepth is above zero.
        if(chart != null && updateDepth == 0)
        {
            if(!chart.isDesignTimeFlag())
            {
                // ask before changing a property that is shared by all series
                if(getChart().isInitialized() && initialized && hasFlag(DataPointAttributes.getFlagMask(code)))
                {
                    String msg = getChart().localize("ChangeGlobalProp");

                    if(MessageDialog.showMessageBox(com.belnevo.sfxnet.System.String.format(getChart().getCultureForDisplay(), msg, new com.belnevo.sfxnet.System.Object[] { AttributeCode.Underlying.box(code) }), getChart().localize("Warning"), 4, 32, 0, chart.getDefaultOffset()) != 6)
                    {
                        return false;
                    }
                }

                // When the chart reports that per-series values for this code were cleared, all
                // multi flags are reset to 0.
                if(chart.clearAttributes(code))
                {
                    setMultiFlags(0L);
                }
            }
        }

        state.setAttribute(code, value);

        return true;
    }

    public void applyGallery(int gallery, int nSeriesGallery, IGalleryType iGalleryType, IGalleryTypeEx iGalleryTypeEx, boolean init)
    {
        // Unless initializing, the gallery-extension interface is notified with false before
        // setGalleryAttributes and again with true afterwards, so each is read at its own moment.
        if(!init && getGalleryTypeEx() != null)
        {
            getGalleryTypeEx().notifyGalleryChange(nSeriesGallery, false, -1, chart instanceof ChartStateHandler ? chart : null);
        }

        super.setGalleryAttributes(gallery, nSeriesGallery, iGalleryType, iGalleryTypeEx);
        syncGalleryState();

        if(!init && getGalleryTypeEx() != null)
        {
            getGalleryTypeEx().notifyGalleryChange(nSeriesGallery, true, -1, chart instanceof ChartStateHandler ? chart : null);
        }
    }

    /**
     * The slot array is created lazily with 20 entries and indexed by gallery - 1, so gallery must
     * be 1 to 20. Example: gallery 5 goes into slot 4. Without commit, the type is only stored for
     * later lookup.
     */
    public void setGalleryType(int gallery, IGalleryType iGalleryType, boolean commit)
    {
        if(galleryTypes == null)
        {
            galleryTypes = new IGalleryType [20];
        }

        ChartLinker.attach((com.belnevo.sfxnet.System.Object)iGalleryType, getChart());

        galleryTypes[gallery - 1] = iGalleryType;

        if(commit)
        {
            super.setGalleryAttributes(gallery, gallery, iGalleryType, iGalleryType instanceof IGalleryTypeEx ? (IGalleryTypeEx)iGalleryType : null);
            syncGalleryState();
        }
    }

    /**
     * Copies the active gallery type, its extended interface, position and gallery value into the
     * state. The value copied into extraFlags is the one isHorizontalLayout tests.
     */
    private void syncGalleryState()
    {
        state.galleryType = getGalleryType();
        state.galleryTypeEx = getGalleryTypeEx();

        state.galleryPosition = getGallery();
        state.extraFlags = getGalleryValue();
    }

    /**
     * Resolution order: the active type if the id matches the current gallery, then the stored
     * slot, then a new instance chosen by id. For ids 1..20 the new instance is stored without
     * being committed, so later lookups reuse it.
     */
    public void resolveGallery(GalleryState gs)
    {
        gs.galleryTypeEx = null;

        if( gs.galleryId == state.gallery &&
            getGalleryType() != null)
        {
            gs.galleryType = getGalleryType();
            gs.galleryTypeEx = getGalleryTypeEx();
            return;
        }
        else if(galleryTypes != null)
        {
            gs.galleryType = getGalleryType(gs.galleryId);

            if(gs.galleryType != null)
            {
                gs.galleryTypeEx = gs.galleryType instanceof IGalleryTypeEx ? (IGalleryTypeEx)gs.galleryType : null;
                return;
            }
        }
        
        // Several ids share an implementation: 1 and 8 get Line, 6 and 19 Curve, 9, 16 and 17
        // HighLow, 10 and 18 Surface, 12 and 20 Bar, and 13 Pie. Any other id gets Bar.
        switch(gs.galleryId)
        {
           case 1:
           {
               gs.galleryType = new com.belnevo.pelvorix.server.internal.Galleries.Line();
               break;
           }

           case 2:
           {
               gs.galleryType = new Bar();
               break;
           }

           case 3:
           {
               gs.galleryType = new Area();
               break;
           }

           case 4:
           {
               gs.galleryType = new Scatter();
               break;
           }

           case 5:
           {
               gs.galleryType = new Pie();
               break;
           }

           case 6:
           case 19:
           {
               gs.galleryType = new Curve();
               break;
           }

           case 7:
           {
               gs.galleryType = new Pareto();
               break;
           }

           case 8:
           {
               gs.galleryType = new com.belnevo.pelvorix.server.internal.Galleries.Line();
               break;
           }

           case 9:
           case 16:
           case 17:
           {
               gs.galleryType = new HighLow();
               break;
           }

           case 10:
           case 18:
           {
               gs.galleryType = new Surface();
               break;
           }

           case 11:
           {
               gs.galleryType = new Radar();
               break;
           }

           case 12:
           case 20:
           {
               gs.galleryType = new Bar();
               break;
           }

           case 13:
           {
               gs.galleryType = new Pie();
               break;
           }

           case 14:
           {
               gs.galleryType = new Pyramid();
               break;
           }

           case 15:
           {
               gs.galleryType = new Bubble();
               break;
           }

           default:
           {
               gs.galleryType = new Bar();
               break;
           }
        }

        if(gs.galleryId <= 20)
            setGalleryType(gs.galleryId, gs.galleryType, false);
        gs.galleryTypeEx = gs.galleryType instanceof IGalleryTypeEx ? (IGalleryTypeEx)gs.galleryType : null;
    }

    public boolean applyToSeries(SeriesAttributes seriesAttrs, int gallery, boolean init)
    {
        // Returns false without changing anything when the extension vetoes the change or the
        // series count cannot hold the new gallery's span; otherwise it applies the change and
        // returns true.
        IGalleryTypeEx initialEx = null;
        int spanning = 0;
        IGalleryType iGalleryType = null;

        // At design time the change is never treated as an initialization, so it goes straight to
        // the non-init path.
        if(chart.isDesignTimeFlag())
        {
            init = false;
        }

        int nSeriesGallery;

        if(gallery <= 20)
        {
            nSeriesGallery = gallery;
        }
        else
        {
            // For extension galleries, the extension collection reports the slot id used for the
            // series and may supply the type directly.
            ExtensionCollection.SlotQuery query = new ExtensionCollection.SlotQuery(gallery, spanning);
            IGalleryType extensionType = chart.getExtensions().findGalleryType(query);
            nSeriesGallery = query.slot;
            iGalleryType = extensionType;
        }

        int nAlloc = 1;
        IGalleryTypeEx ex;

        if(iGalleryType == null)
        {
            GalleryState gs = new GalleryState(gallery, iGalleryType, initialEx);
            resolveGallery(gs);

            iGalleryType = gs.galleryType;
            ex = gs.galleryTypeEx;
        }
        else
        {
            ex = iGalleryType instanceof IGalleryTypeEx ? (IGalleryTypeEx)iGalleryType : null;
        }

        // The dimension is how many consecutive series one instance of the gallery occupies; it is
        // compared below with the series count and with the previous gallery's span.
        int nDesiredSpan = iGalleryType.getDimension(gallery);
        long allocFlags = iGalleryType.getCapabilities(gallery);

        int pos = seriesAttrs.getSeries();

        if(init)
        {
            if(ex != null && !ex.canChange(seriesAttrs.getGallery(), pos))
            {
                return false;
            }

            // For the global object (pos -1) the series count comes from the previous state,
            // otherwise from the current one.
            if(pos == -1)
            {
                nAlloc = ((ChartStateHandler)chart).getPreviousState().getSeries();
            }
            else
            {
                nAlloc = ((ChartStateHandler)chart).getState().getSeries();
            }

            // The global case also needs the count to be a multiple of the span. Example: 6 series
            // with span 4 leaves 2 and fails, while span 3 passes.
            if(nDesiredSpan > nAlloc || (pos == -1 && nAlloc % nDesiredSpan != 0))
            {
                return false;
            }

            // These capability conditions switch a per-series change to a whole-chart one by
            // setting pos to -1.
            if((allocFlags & 0x10000L) != 0L || (nDesiredSpan == nAlloc && getGalleryTypeEx() == null)
                    || (allocFlags & 0x1000L) != (getGalleryValue() & 0x1000L))
            {
                pos = -1;
            }
        }

        int nPrevGallery = seriesAttrs.getGallery();
        IGalleryType prevGalleryType = seriesAttrs.getGalleryType();
        long prevAllocFlags = prevGalleryType.getCapabilities(nPrevGallery);
        int nScaleFlags = 2031664;

        if(pos == -1)
        {
            init = false;

            // When capability bits 0x10001000 differ between the old and new gallery, extra bits
            // 0x100f are added to the invalidation mask.
            if((prevAllocFlags & 0x10001000L) != (allocFlags & 0x10001000L))
            {
                nScaleFlags |= 0x100f;
            }

            applyGallery(gallery, nSeriesGallery, iGalleryType, ex, false);
        }

        if(init)
        {
            int nPrevSpan = prevGalleryType.getDimension(nPrevGallery);
            int nAllocStartIndex = pos;

            // step back to the first series of the allocation this series belongs to
            for(int back = 1; back < nPrevSpan && back <= pos && chart.getSeriesAttributes(pos - back).getGallery() == nPrevGallery; back++)
            {
                nAllocStartIndex--;
            }

            if(nAllocStartIndex + nDesiredSpan > nAlloc)
            {
                return false;
            }

            // Growing the span needs every series in the new range to still have the previous
            // gallery; otherwise the change is refused.
            if(nDesiredSpan > nPrevSpan)
            {
                int k = nAllocStartIndex;
                int i = 0;

                while(i < nDesiredSpan)
                {
                    if(chart.getSeriesAttributes(k).getGallery() != nPrevGallery)
                    {
                        return false;
                    }

                    ++i;
                    ++k;
                }
            }
            else
            {
                // Shrinking rounds the count down to the largest multiple of the new span within
                // the old one. Example: old span 5, new span 2 gives 4 series changed, and the
                // remaining one is reset below.
                nDesiredSpan = nPrevSpan - nPrevSpan % nDesiredSpan;
            }

            int j;

            for(j = 0; j < nDesiredSpan; j++)
            {
                chart.getSeriesAttributes(nAllocStartIndex).setGalleryAttributes(gallery, nSeriesGallery, iGalleryType, ex);
                ++nAllocStartIndex;
            }

            for(; j < nPrevSpan; j++)
            {
                // Series left over from the old span are set back to gallery 1 with no type
                // objects.
                chart.getSeriesAttributes(nAllocStartIndex).setGalleryAttributes(1, 1, null, null);
                ++nAllocStartIndex;
            }
        }
        else
        {
            if(pos != -1)
            {
                seriesAttrs.setGalleryAttributes(gallery, nSeriesGallery, iGalleryType, ex);
            }
        }

        // If X values are enabled and the new gallery lacks capability 0x200 while the global
        // gallery value has it, the gallery is also applied chart-wide, with updateDepth raised so
        // setAttribute does not prompt.
        if(init && chart.getDataValues().getXValues().isEnabled() && (allocFlags & 0x200L) == 0L
                && (getGalleryValue() & 0x200L) != 0L)
        {
            ++updateDepth;
            applyGallery(gallery, nSeriesGallery, iGalleryType, ex, false);
            --updateDepth;
        }

        // The old isSelectable value is kept so that a change of orientation adds 0x80000 to the
        // invalidation mask.
        boolean B3D = getChart().getScaleInfo().isSelectable;
        getChart().getScaleInfo().isSelectable = isHorizontalLayout();

        if(B3D != getChart().getScaleInfo().isSelectable)
        {
            nScaleFlags |= 0x80000;
        }

        if(!init)
        {
            nScaleFlags |= 0x8000;
        }

        // For a whole-chart change with stacking on, a difference in capability bit 0x10 between
        // the old and new gallery adds 0x200000.
        if(pos == -1 && state.stacked != 0 && (prevAllocFlags & 0x10L) != (getGalleryType().getCapabilities(gallery) & 0x10L))
        {
            nScaleFlags |= 0x200000;
        }

        getChart().invalidate(nScaleFlags);
        getChart().clearTileCache();

        return true;
    }

    /**
     * Valid ids are 1..20; a higher id, or a slot not yet filled, returns null.
     */
    public IGalleryType getGalleryType(int galleryId)
    {
        // Only ids above the array length are checked here, and the caller in this class checks
        // that the array exists first. Example: id 21 against 20 slots returns null.
        if(galleryId > galleryTypes.length)
            return null;
        return galleryTypes[galleryId - 1];
    }

    /**
     * True when the horizontal flag is set, or when the gallery value copied into extraFlags has
     * bit 0x10000000 set and multi flag 524288 is clear.
     */
    public boolean isHorizontalLayout()
    {
        return state.hasFlag(512) ||
               ((state.extraFlags & 0x10000000L) != 0L && !hasFlag(524288L));
    }

    public boolean hasFlag(long flag)
    {
        return (getMultiFlags() & flag) != 0L;
    }

    /**
     * Returns the same shared template each time, repointed at the requested index, so an earlier
     * result changes with every call.
     */
    public SeriesAttributes getSeriesAttributes(int nSeriesIndex)
    {
        seriesTemplate.setSeries(nSeriesIndex);
        return seriesTemplate;
    }

    /**
     * Does nothing unless the active gallery has an extended interface; bDispose is passed on as
     * that interface's notice flag.
     */
    public void updateGallery(boolean bDispose)
    {
        if(getGalleryTypeEx() != null)
        {
            getGalleryTypeEx().notifyGalleryChange(getGalleryIndex(), bDispose, -1, chart instanceof ChartStateHandler ? chart : null);
        }
    }

    @Override
    public String getName()
    {
        return "Global Attributes";
    }

    @Override
    public boolean ShouldSerializeGallery()
    {
        // Gallery 1, the read default, and extension ids above 20 are not written.
        int gal = state.gallery;

        return gal != 1 && gal <= 20;
    }

    @Override
    public boolean ShouldSerializeMarkerStep()
    {
        return state.borderWidth != 1;
    }

    @Override
    public boolean ShouldSerializeBarShape()
    {
        return state.barShape != 0;
    }

    @Override
    public boolean ShouldSerializeMarkerShape()
    {
        return state.markerShape != 5;
    }

    @Override
    public boolean ShouldSerializeMarkerSize()
    {
        return state.depth != 3;
    }

    @Override
    public boolean ShouldSerializePattern()
    {
        return state.explodeIndex != -1;
    }

    @Override
    public boolean ShouldSerializeFillMode()
    {
        return state.fillMode != 0;
    }

    @Override
    public boolean ShouldSerializeVolume()
    {
        return state.size != 75;
    }

    @Override
    public boolean ShouldSerializeAlternateColor()
    {
        return !state.altColor.isEmpty().mValue;
    }

    @Override
    public boolean ShouldSerializeColor()
    {
        return !state.fillColor.isEmpty().mValue;
    }

	@Override 
	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Copies references rather than contents, so after this call both objects share one state
		// record, template, slot array and point-label organizer. The lazily made stateTracker is
		// not copied.
		super.assignFrom((GlobalAttributes)source);

		GlobalAttributes src = (GlobalAttributes)source;

		state = src.state;
		seriesTemplate = src.seriesTemplate;
		chart = src.chart;
		galleryTypes = src.galleryTypes;
		updateDepth = src.updateDepth;
		initialized = src.initialized;
		pointLabels = src.pointLabels;

		return this;
	}

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }

    /**
     * The record shared with setValue and the inherited attribute code; painting and saving read
     * it.
     */
    private DataPointAttributes state = null;
    private SeriesAttributes seriesTemplate = null;
    private Chart chart = null;
    private IGalleryType[] galleryTypes = null;
    /**
     * Nesting counter for gallery updates; setAttribute prompts and clears only while it is 0.
     */
    private int updateDepth = 0;
    private boolean initialized = false;
    private PointLabelOrganizer pointLabels = null;

    /** Version 8's statistics of the chart's series (getHelper there), made on first use; forms update it with the chart's data before they store series-dependent values. */
    private SeriesStatisticsCalculator stateTracker = null;
    /**
     * Created on first request for the current chart and then reused.
     */
    public SeriesStatisticsCalculator getStateTracker() { if (stateTracker == null) stateTracker = new SeriesStatisticsCalculator(getChart()); return stateTracker; }
}
