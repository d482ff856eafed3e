/*
 * Holds the chart-wide series attributes: one AttributesData record that the accessors,
 * persistence and gallery logic all read and write, plus a cache of gallery type objects indexed
 * by gallery code. Property setters go through setAttribute, which in design mode can ask the user
 * before a global value overrides per-series changes, and then request a repaint whose flags match
 * what the change affects. Changing the gallery runs applyGalleryAttributes, which resolves or
 * creates the gallery type, checks that the series count fits, and assigns the type to the whole
 * chart or to a run of consecutive series. persist exchanges the same fields with a
 * PersistenceContext, and a suspend counter lets internal gallery changes bypass the prompt. The
 * object must be initialized before it is attached to a chart, because attach writes into the
 * state record.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Galleries.Area;
import com.belnevo.pelvorix.desktop.internal.Galleries.Bar;
import com.belnevo.pelvorix.desktop.internal.Galleries.Bubble;
import com.belnevo.pelvorix.desktop.internal.Galleries.Curve;
import com.belnevo.pelvorix.desktop.internal.Galleries.HighLow;
import com.belnevo.pelvorix.desktop.internal.Galleries.Pareto;
import com.belnevo.pelvorix.desktop.internal.Galleries.Pie;
import com.belnevo.pelvorix.desktop.internal.Galleries.Pyramid;
import com.belnevo.pelvorix.desktop.internal.Galleries.Radar;
import com.belnevo.pelvorix.desktop.internal.Galleries.Scatter;
import com.belnevo.pelvorix.desktop.internal.Galleries.Surface;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MessageDialog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Acts as the global counterpart of a series' attributes and is built with series index -1. Most
 * appearance accessors delegate to SeriesAttributes, while flags, the gallery and persisted values
 * live in state.
 */
public final class GlobalAttributes extends SeriesAttributes implements Appearance, IPersistable, Disposable, Serializable {
	/**
	 * Record that holds every global value. It is created in initialize and shared by reference
	 * with its owner back-pointer, with copyFrom and with serialization.
	 */
	private AttributesData state = (AttributesData) null;
	/**
	 * Single reusable SeriesAttributes instance that getSeriesAttributesAt hands out after
	 * resetting its index.
	 */
	private SeriesAttributes baseAttributes = (SeriesAttributes) null;
	/**
	 * Chart this object is attached to. It is null until attach runs and after deserialization,
	 * and methods such as applyGalleryAttributes need it set.
	 */
	private Chart chart = (Chart) null;
	/**
	 * Cache of gallery type objects with one slot per gallery code, at slot code minus 1.
	 * setGalleryTypeAt creates it lazily with 20 slots.
	 */
	private IGalleryType[] galleryTypes = (IGalleryType[]) null;
	/**
	 * Nesting counter. While it is above zero, setAttribute only stores the value and skips the
	 * design-mode prompt and chart.applyAttributeCode.
	 */
	private Int32 suspendCount = new Int32(0);
	/**
	 * Gate for the design-mode confirmation dialog in setAttribute; initialize sets it to true.
	 */
	private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
	/**
	 * Created on the first call to getPointLabelOrganizer or restored by persist.
	 */
	private PointLabelOrganizer labelOrganizer = (PointLabelOrganizer) null;

	/**
	 * Order matters: initialize creates state, and attach then writes the chart's axes into it, so
	 * reversing the two calls would fail on a null state.
	 */
	public GlobalAttributes(Chart chart) {
		super(chart, Int32.negate(new Int32(1)));
		this.initialize((ChartContext) chart);
		this.attach(chart);
	}

	/**
	 * Returns the live record, not a copy, so changes made by callers affect this object directly.
	 */
	public AttributesData getAttributes() {
		return this.state;
	}
	/**
	 * Alias of getAttributes that returns the same record.
	 */
	public AttributesData getFlags() { return getAttributes(); }

	/**
	 * Bit set of attribute groups that carry a multi flag. hasMultiFlag tests against it, and
	 * setAttribute clears it when the chart applies an attribute code.
	 */
	public MultiFlag.Underlying getChangedFlags() {
		return this.state.changedFlags;
	}

	/**
	 * Copies the bits into the existing flags object instead of replacing it, so any holder of the
	 * object returned by getChangedFlags sees the change.
	 */
	public void setChangedFlags(MultiFlag.Underlying flags) {
		this.state.changedFlags.assign(flags);
	}

	public com.belnevo.sfxnet.System.Boolean isEnabled() {
		return enabled;
	}

	/**
	 * Copies the value into the held Boolean rather than keeping the caller's instance.
	 */
	public void setEnabled(com.belnevo.sfxnet.System.Boolean flag) {
		enabled.assign(flag);
	}

	// The public attributes' names: MultipleColors is the each-bar colouring.
	public com.belnevo.sfxnet.System.Boolean getHorizontal() { return isHorizontal(); }
	public com.belnevo.sfxnet.System.Boolean getVisible() { return isVisible(); }
	public com.belnevo.sfxnet.System.Boolean getMultipleColors() { return isEachBar(); }
	public void setMultipleColors(com.belnevo.sfxnet.System.Boolean value) { setEachBar(value); }

	/**
	 * Reads only the stored Horizontal flag; isHorizontalLayout also counts galleries whose
	 * properties force a horizontal layout.
	 */
	public com.belnevo.sfxnet.System.Boolean isHorizontal() {
		return this.state.hasFlag(AttributesFlags.Horizontal.mUnderlyingValue.copy());
	}

	/**
	 * Does nothing when the value is unchanged. Otherwise it stores the flag, refreshes the
	 * layout's horizontal setting from isHorizontalLayout, and repaints with size, margin, full
	 * invalidation and command updates, because flipping the orientation changes the plot
	 * geometry.
	 */
	public void setHorizontal(com.belnevo.sfxnet.System.Boolean flag) {
		if (com.belnevo.sfxnet.System.Boolean.notEqual(isHorizontal(), flag).mValue) {
			this.state.setFlag(AttributesFlags.Horizontal.mUnderlyingValue.copy(), flag.copy());
			this.getContext().getLayoutInfo().horizontal.assign(this.isHorizontalLayout());
			this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying
							.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue),
							RepaintFlags.InvalidateAll.mUnderlyingValue),
							RepaintFlags.CommandsAll.mUnderlyingValue).copy());
		}
	}

	public Stacked.Underlying getStacked() {
		return this.state.stacked;
	}

	/**
	 * Routes the change through setAttribute so the design-mode prompt and changed-flag handling
	 * apply, then repaints with a scale recalculation because stacking alters the value range. An
	 * unchanged value skips both steps.
	 */
	public void setStacked(Stacked.Underlying stacked) {
		if (Stacked.Underlying.notEqual(this.state.stacked, stacked).mValue) {
			this.setAttribute(AttributeCode.Stacked.mUnderlyingValue.copy(), stacked.copy());
			this.repaint(RepaintFlags.Underlying
					.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RecalcScale.mUnderlyingValue)
					.copy());
		}
	}

	@Override
	public Gallery.Underlying getGallery() {
		return this.state.gallery;
	}

	@Override
	public void setGallery(Gallery.Underlying gallery) {
		Gallery.Underlying galleryCopy = this.state.gallery.copy();
		if (this.setAttribute(AttributeCode.Gallery.mUnderlyingValue.copy(), gallery.copy()).mValue) {
			this.state.gallery.assign(galleryCopy);
			this.applyGalleryAttributes(this, gallery.copy(), new com.belnevo.sfxnet.System.Boolean(false));
			if (this.getContext().isDesignMode().mValue) {
				this.chart.getRandomData().generate();
			}
		}
	}

	public com.belnevo.sfxnet.System.Boolean isEachBar() {
		return this.state.hasFlag(AttributesFlags.EachBar.mUnderlyingValue.copy());
	}

	/**
	 * Unlike setHorizontal, there is no equality check: every call stores the flag, clears cached
	 * points and repaints the legend, data grid, size and layout.
	 */
	public void setEachBar(com.belnevo.sfxnet.System.Boolean flag) {
		this.state.setFlag(AttributesFlags.EachBar.mUnderlyingValue.copy(), flag.copy());
		this.getContext().clearCachedPoints();
		this.repaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying
						.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.LegendBox.mUnderlyingValue),
						RepaintFlags.DataGrid.mUnderlyingValue), RepaintFlags.SizeChanged.mUnderlyingValue),
						RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
	}

	/**
	 * Creates the organizer on first use and applies it to the chart container; later calls return
	 * the same instance.
	 */
	public PointLabelOrganizer getPointLabelOrganizer() {
		if (PointLabelOrganizer.equal(this.labelOrganizer, (PointLabelOrganizer) null).mValue) {
			this.labelOrganizer = new PointLabelOrganizer();
			ChartUtil.applyToContainer(this.labelOrganizer, this.chart);
		}
		return this.labelOrganizer;
	}

	/**
	 * These overrides only forward to SeriesAttributes, with one getter and setter pair per
	 * property.
	 */
	@Override
	public com.belnevo.sfxnet.System.String getText() {
		return super.getText();
	}

	@Override
	public void setText(com.belnevo.sfxnet.System.String value) {
		super.setText(value);
	}

	@Override
	public Color getColor() {
		return super.getColor();
	}

	@Override
	public void setColor(Color value) {
		super.setColor(value);
	}

	@Override
	public Color getAlternateColor() {
		return super.getAlternateColor();
	}

	@Override
	public void setAlternateColor(Color value) {
		super.setAlternateColor(value);
	}

	@Override
	public HatchStyle.Underlying getPattern() {
		return super.getPattern();
	}

	@Override
	public void setPattern(HatchStyle.Underlying value) {
		super.setPattern(value);
	}

	@Override
	public AxisX getAxisX() {
		return super.getAxisX();
	}

	@Override
	public void setAxisX(AxisX value) {
		super.setAxisX(value);
	}

	@Override
	public AxisY getAxisY() {
		return super.getAxisY();
	}

	@Override
	public void setAxisY(AxisY value) {
		super.setAxisY(value);
	}

	@Override
	public Pane getPane() {
		return super.getPane();
	}

	@Override
	public void setPane(Pane value) {
		super.setPane(value);
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean isVisible() {
		return super.isVisible();
	}

	@Override
	public void setVisible(com.belnevo.sfxnet.System.Boolean value) {
		super.setVisible(value);
	}

	/**
	 * Builds a fresh state record whose owner points back here, a spare SeriesAttributes at index
	 * -1 for getSeriesAttributesAt, a 12 point Wingdings marker font, a link that takes the
	 * context's locked flag, gallery code 0 and enabled set to true. Any earlier state is dropped,
	 * so calling it again resets every global value.
	 */
	public void initialize(ChartContext context) {
		this.state = new AttributesData();
		this.state.owner = this;
		this.baseAttributes = new SeriesAttributes((ChartOwner) context, Int32.negate(new Int32(1)).copy());
		this.state.markerFont = new Font(new com.belnevo.sfxnet.System.String("Wingdings"),
				new Single(12.0F));
		this.state.pointLabels.alignment = new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(1);
		this.state.link = new Link(this, this.getContext(), this.getContext().isLocked().copy());
		this.state.gallery = new Gallery.Underlying(0);
		this.enabled = new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Stores the chart and copies its X and Y axes into state, so state must already exist.
	 */
	public void attach(Chart chart) {
		this.chart = chart;
		this.state.axisX = this.chart.getAxisX();
		this.state.axisY = this.chart.getAxisY();
		ChartUtil.applyToContainer(this.labelOrganizer, chart);
	}

	/**
	 * The owner test uses only the chart field.
	 */
	@Override
	public com.belnevo.sfxnet.System.Boolean hasOwner() {
		return Chart.notEqual(this.chart, (Chart) null);
	}

	@Override
	public ChartContext getOwner() {
		return this.chart;
	}

	/**
	 * Casts the context to Chart, so any other ChartContext raises ClassCastException. It then
	 * applies this object to the chart container and attaches it.
	 */
	@Override
	public void setOwner(ChartContext chart) {
		ChartUtil.applyToContainer(this, (Chart) chart);
		this.attach((Chart) chart);
	}

	/**
	 * Releases the base resources and the spare series attributes. Each font is then passed
	 * through AttributeUtils.release inside a handle, and whatever font the handle holds
	 * afterwards is stored back; the point label font goes in with false and the marker font with
	 * true. The gallery type cache is dropped last.
	 */
	@Override
	public void dispose() {
		super.releaseResources();
		if (SeriesAttributes.notEqual(this.baseAttributes, (SeriesAttributes) null).mValue) {
			((Disposable) this.baseAttributes).dispose();
		}
		AttributeUtils.FontHandle pinnedFont = new AttributeUtils.FontHandle(this.state.pointLabels.font,
				new com.belnevo.sfxnet.System.Boolean(false));
		AttributeUtils.release(pinnedFont);
		this.state.pointLabels.font = pinnedFont.font;
		AttributeUtils.FontHandle legendMarkerFont = new AttributeUtils.FontHandle(this.state.markerFont,
				new com.belnevo.sfxnet.System.Boolean(true));
		AttributeUtils.release(legendMarkerFont);
		this.state.markerFont = legendMarkerFont.font;
		this.galleryTypes = (IGalleryType[]) null;
	}

	@Override
	public void persist(com.belnevo.sfxnet.System.Boolean defaults, PersistenceContext context) {
		// contents selects which groups are exchanged. The ColorsAndStyles bit guards colors,
		// borders and lines, the General bit guards gallery and marker values, and point labels
		// are exchanged in their own section whatever the bits.
		FileContents.Underlying contents = FileContents.Underlying
				.fromValue(context.getContents()).copy();
		if (FileContents.Underlying.notEqual(FileContents.Underlying.and(contents,
				FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			// User persistence writes named values. Each flag goes through serializeFlag under its
			// own name and bit mask, for example Horizontal with 512 and MultipleColors with
			// 65536, working on a UInt32 copy of the flags word.
			if (PersFlags.Underlying.notEqual(PersFlags.Underlying.and(context.getPersistFlags(),
					PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
				UInt32 flags = UInt32.fromInt32(AttributesFlags.Underlying.toInt32(this.state.flags)).copy();
				flags.assign(ChartUtil.serializeFlag(context,
						new com.belnevo.sfxnet.System.String("Horizontal"), flags.copy(), new UInt32(512L),
						new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true)));
				flags.assign(ChartUtil.serializeFlag(context,
						new com.belnevo.sfxnet.System.String("MultipleColors"), flags.copy(), new UInt32(65536L),
						new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true)));
				// Each exchange in the Border section supplies a default: width 1, solid style and
				// Dark effect. Reading updates the field from the exchanged argument's value.
				if (context.beginSection(new com.belnevo.sfxnet.System.String("Border")).mValue) {
					PersistenceContext.Int16Args args = new PersistenceContext.Int16Args(
							new com.belnevo.sfxnet.System.String("Width"), this.state.border.width,
							new Int16((short) 1));
					context.exchangeInt16(args).copy();
					this.state.border.width.assign(args.value);
					PersistenceContext.ColorProperty colorArgs = new PersistenceContext.ColorProperty(
							new com.belnevo.sfxnet.System.String("Color"), this.state.border.color);
					context.exchangeColor(colorArgs).copy();
					this.state.border.color.assign(colorArgs.value);
					this.state.border.dashStyle.assign((DashStyle.Underlying) context.exchangeValue(
							new com.belnevo.sfxnet.System.String("Style"), this.state.border.dashStyle.copy(),
							DashStyle.Solid.mUnderlyingValue.copy()));
					this.state.borderEffect.assign(
							(BorderEffect.Underlying) context.exchangeValue(new com.belnevo.sfxnet.System.String("Effect"),
									this.state.borderEffect.copy(), BorderEffect.Dark.mUnderlyingValue.copy()));
					// Visible, UseForLines and BetweenSegments are flag bits filed under Border,
					// so they are exchanged only when that section opens.
					flags.assign(ChartUtil.serializeFlag(context, new com.belnevo.sfxnet.System.String("Visible"),
							flags.copy(), new UInt32(67108864L), new com.belnevo.sfxnet.System.Boolean(true),
							new com.belnevo.sfxnet.System.Boolean(false)));
					flags.assign(ChartUtil.serializeFlag(context,
							new com.belnevo.sfxnet.System.String("UseForLines"), flags.copy(), new UInt32(1L),
							new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true)));
					flags.assign(ChartUtil.serializeFlag(context,
							new com.belnevo.sfxnet.System.String("BetweenSegments"), flags.copy(),
							new UInt32(33554432L), new com.belnevo.sfxnet.System.Boolean(false),
							new com.belnevo.sfxnet.System.Boolean(true)));
					context.endSection();
				}
				// Line section defaults are width 2, solid style and flat caps at both ends.
				if (context.beginSection(new com.belnevo.sfxnet.System.String("Line")).mValue) {
					PersistenceContext.Int16Args args = new PersistenceContext.Int16Args(
							new com.belnevo.sfxnet.System.String("Width"), this.state.lineInfo.width,
							new Int16((short) 2));
					context.exchangeInt16(args).copy();
					this.state.lineInfo.width.assign(args.value);
					this.state.lineInfo.dashStyle.assign((DashStyle.Underlying) context.exchangeValue(
							new com.belnevo.sfxnet.System.String("Style"), this.state.lineInfo.dashStyle.copy(),
							DashStyle.Solid.mUnderlyingValue.copy()));
					this.state.lineInfo.startCap.assign(
							(LineCap.Underlying) context.exchangeValue(new com.belnevo.sfxnet.System.String("StartCap"),
									this.state.lineInfo.startCap.copy(), LineCap.Flat.mUnderlyingValue.copy()));
					this.state.lineInfo.endCap.assign(
							(LineCap.Underlying) context.exchangeValue(new com.belnevo.sfxnet.System.String("EndCap"),
									this.state.lineInfo.endCap.copy(), LineCap.Flat.mUnderlyingValue.copy()));
					context.endSection();
				}
				// The flags word is written back once, after both sections, so bits changed by
				// serializeFlag in either section reach state together.
				this.state.flags.assign(AttributesFlags.Underlying.fromInt32(Int32.fromUInt32(flags)));
			} else {
				// Non-user persistence exchanges the whole flags word as one unnamed value with
				// default None, and lets the border and line objects persist themselves.
				this.state.flags.assign((AttributesFlags.Underlying) context.exchangeValue(
						(com.belnevo.sfxnet.System.String) null, this.state.flags.copy(),
						AttributesFlags.None.mUnderlyingValue.copy()));
				// Changed flags are exchanged only when series or per-point attributes are part of
				// the contents.
				if (FileContents.Underlying.notEqual(FileContents.Underlying.and(contents,
						FileContents.Underlying.or(FileContents.SeriesAttributes.mUnderlyingValue,
								FileContents.PerPointAttributes.mUnderlyingValue)),
						new FileContents.Underlying(0)).mValue) {
					this.state.changedFlags.assign((MultiFlag.Underlying) context.exchangeValue(
							(com.belnevo.sfxnet.System.String) null, this.state.changedFlags.copy(),
							new MultiFlag.Underlying(0L)));
				}
				this.state.border.persist(defaults.copy(), context);
				this.state.borderEffect.assign(
						(BorderEffect.Underlying) context.exchangeValue((com.belnevo.sfxnet.System.String) null,
								this.state.borderEffect.copy(), BorderEffect.Dark.mUnderlyingValue.copy()));
				this.state.lineInfo.persist(defaults.copy(), context);
			}
			// Color and fill mode are exchanged in both branches, still inside the ColorsAndStyles
			// guard.
			PersistenceContext.ColorProperty colorArg = new PersistenceContext.ColorProperty(
					new com.belnevo.sfxnet.System.String("Color"), this.state.color);
			context.exchangeColor(colorArg).copy();
			this.state.color.assign(colorArg.value);
			this.state.fillMode.assign((FillMode.Underlying) context.exchangeValue(
					new com.belnevo.sfxnet.System.String("FillMode"), this.state.fillMode.copy(),
					FillMode.Solid.mUnderlyingValue.copy()));
		}
		if (context.beginSection(new com.belnevo.sfxnet.System.String("PointLabels")).mValue) {
			this.state.pointLabels.persist(defaults.copy(), context);
			context.endSection();
		}
		if (FileContents.Underlying.notEqual(FileContents.Underlying.and(contents, FileContents.General.mUnderlyingValue),
				new FileContents.Underlying(0)).mValue) {
			// The gallery type cache is exchanged as an array of typed items, and the field takes
			// whatever the exchange returns.
			this.galleryTypes = (IGalleryType[]) Array
					.unwrap((Array) context.exchangeObject(new com.belnevo.sfxnet.System.String("GalleryArray"),
							Array.wrap((Object) this.galleryTypes), (com.belnevo.sfxnet.System.String) null,
							ObjFlags.Underlying.or(ObjFlags.Array.mUnderlyingValue, ObjFlags.ItemType.mUnderlyingValue)
									.copy()));
			// These defaults match the ShouldSerialize checks below: volume 75, marker size 3,
			// marker step 1, rectangle bars and the default marker shape.
			PersistenceContext.Int16Args args = new PersistenceContext.Int16Args(
					new com.belnevo.sfxnet.System.String("Volume"), this.state.volume, new Int16((short) 75));
			context.exchangeInt16(args).copy();
			this.state.volume.assign(args.value);
			PersistenceContext.Int16Args markerSizeArgs = new PersistenceContext.Int16Args(
					new com.belnevo.sfxnet.System.String("MarkerSize"), this.state.markerSize, new Int16((short) 3));
			context.exchangeInt16(markerSizeArgs).copy();
			this.state.markerSize.assign(markerSizeArgs.value);
			this.state.markerShape.assign((MarkerShape.Underlying) context.exchangeValue(
					new com.belnevo.sfxnet.System.String("MarkerShape"), this.state.markerShape.copy(),
					AttributesData.defaultMarkerShape.copy()));
			this.state.barShape.assign((BarShape.Underlying) context.exchangeValue(
					new com.belnevo.sfxnet.System.String("BarShape"), this.state.barShape.copy(),
					BarShape.Rectangle.mUnderlyingValue.copy()));
			PersistenceContext.ImageProperty imageArg = new PersistenceContext.ImageProperty(
					new com.belnevo.sfxnet.System.String("Picture"), this.state.picture);
			context.exchangeImage(imageArg).copy();
			this.state.picture = imageArg.image;
			this.state.link = Link.persist(context, this.state.link);
			this.state.stacked.assign((Stacked.Underlying) context.exchangeValue(
					new com.belnevo.sfxnet.System.String("Stacked"), this.state.stacked.copy(),
					Stacked.No.mUnderlyingValue.copy()));
			PersistenceContext.Int16Args markerStepArgs = new PersistenceContext.Int16Args(
					new com.belnevo.sfxnet.System.String("MarkerStep"), this.state.markerStep, new Int16((short) 1));
			context.exchangeInt16(markerStepArgs).copy();
			this.state.markerStep.assign(markerStepArgs.value);
			// The gallery is read into a local rather than into state and is installed through
			// applyGalleryType below.
			Gallery.Underlying gallery = ((Gallery.Underlying) context.exchangeValue(
					new com.belnevo.sfxnet.System.String("Gallery"), this.state.gallery.copy(),
					Chart.DefaultGallery.copy())).copy();
			this.labelOrganizer = (PointLabelOrganizer) context.exchangeObject(
					new com.belnevo.sfxnet.System.String("PointLabelOrganizer"), this.labelOrganizer,
					new com.belnevo.sfxnet.System.String("PointLabelOrganizer"), ObjFlags.None.mUnderlyingValue.copy());
			// gType stays null for built-in galleries. For extension galleries, meaning codes at
			// or above ExtensionGalleryStart, it takes state.galleryType, which non-user
			// persistence first exchanges together with its index as an external object.
			IGalleryType gType = (IGalleryType) null;
			if (Gallery.Underlying.greaterOrEqual(gallery, Chart.ExtensionGalleryStart).mValue) {
				if (PersFlags.Underlying.equal(PersFlags.Underlying.and(context.getPersistFlags(),
						PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
					PersistenceContext.IntProperty intProp = new PersistenceContext.IntProperty(
							new com.belnevo.sfxnet.System.String("GalleryIndex"), this.state.galleryIndex, new Int32(0));
					context.exchangeInt32(intProp).copy();
					this.state.galleryIndex.assign(intProp.value);
					this.state.galleryType = (IGalleryType) context.exchangeObject(
							new com.belnevo.sfxnet.System.String("GalleryAttributes"),
							(com.belnevo.sfxnet.System.Object) this.state.galleryType,
							(com.belnevo.sfxnet.System.String) null, ObjFlags.External.mUnderlyingValue.copy());
				}
				gType = this.state.galleryType;
			}
			// When defaults are not being restored, the gallery is installed with set true, which
			// skips the change notifications in applyGalleryType, while the suspend counter keeps
			// setAttribute from prompting. The active type and then every other cached type are
			// applied to the chart container, and a null cache is treated as empty.
			if (com.belnevo.sfxnet.System.Boolean.not(defaults).mValue) {
				Int32.increment(this.suspendCount);
				this.applyGalleryType(gallery.copy(), Gallery.Underlying.toInt32(gallery.copy()), gType,
						gType instanceof IGalleryTypeEx ? (IGalleryTypeEx) gType : (IGalleryTypeEx) null,
						new com.belnevo.sfxnet.System.Boolean(true));
				ChartUtil.applyToContainer((com.belnevo.sfxnet.System.Object) this.state.galleryType, this.chart);
				Int32.decrement(this.suspendCount);
				for (IGalleryType oldGallery : this.galleryTypes == null ? new IGalleryType[0] : this.galleryTypes) {
					if (com.belnevo.sfxnet.System.Object.notEqual(oldGallery, this.state.galleryType).mValue) {
						ChartUtil.applyToContainer((com.belnevo.sfxnet.System.Object) oldGallery, this.chart);
					}
				}
			}
		}
	}

	/**
	 * With global true, the value is resolved through resolveAttribute with -1 for both indices;
	 * otherwise the raw value stored in state is returned.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object getAttribute(AttributeCode.Underlying attr,
			com.belnevo.sfxnet.System.Boolean global) {
		if (global.mValue) {
			return this.resolveAttribute(attr.copy(), Int32.negate(new Int32(1)).copy(),
					Int32.negate(new Int32(1)).copy(), this);
		}
		return this.state.getAttribute(attr.copy());
	}

	/**
	 * The checks run only when a chart is attached, no suspension is active and the chart is not
	 * serializing; otherwise the value is stored directly. The method returns false only when the
	 * design-mode dialog is answered with anything but Yes, and in that case nothing is stored.
	 */
	@Override
	public com.belnevo.sfxnet.System.Boolean setAttribute(AttributeCode.Underlying attr,
			com.belnevo.sfxnet.System.Object value) {
		if (Chart.notEqual(this.chart, (Chart) null).mValue && Int32.equal(this.suspendCount, new Int32(0)).mValue
				&& com.belnevo.sfxnet.System.Boolean.not(this.chart.isSerializing()).mValue) {
			// The prompt appears only in design mode, with enabled true, and when the attribute's
			// multi flag is already set in changedFlags.
			if (this.getContext().isDesignMode().mValue && this.enabled.mValue
					&& this.hasMultiFlag(AttributesData.getMultiFlag(attr.copy()).copy()).mValue) {
				com.belnevo.sfxnet.System.String warning = this.getContext()
						.getString(new com.belnevo.sfxnet.System.String("ChangeGlobalProp"));
				// Ask before a global change overrides per-series settings
				if (com.belnevo.sfxnet.internal.DialogResult.Underlying.notEqual(MessageDialog.show(
						com.belnevo.sfxnet.System.String.format(this.getContext().getCulture(), warning,
								new com.belnevo.sfxnet.System.Object[] { attr }),
						this.getContext().getString(new com.belnevo.sfxnet.System.String("Warning")),
						com.belnevo.sfxnet.internal.DialogButtons.YesNo.mUnderlyingValue.copy(),
						com.belnevo.sfxnet.internal.DialogIcon.Warning.mUnderlyingValue.copy()),
						com.belnevo.sfxnet.internal.DialogResult.Yes.mUnderlyingValue).mValue) {
					return new com.belnevo.sfxnet.System.Boolean(false);
				}
			}
			// When the chart reports that it applied the attribute code, all changed flags are
			// cleared. A later change of any such attribute then does not prompt until the flags
			// are set again.
			if (this.chart.applyAttributeCode(attr.copy()).mValue) {
				this.setChangedFlags(new MultiFlag.Underlying(0L));
			}
		}
		this.state.setAttribute(attr.copy(), value);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * With set false and an extended type active, the outgoing extended type is notified with
	 * false before the swap and the incoming one with true after it, both with the new index and
	 * series -1. With set true no notification is sent. syncGalleryFields then mirrors the result
	 * into state.
	 */
	public void applyGalleryType(Gallery.Underlying gallery, Int32 index, IGalleryType galleryType,
			IGalleryTypeEx galleryTypeEx, com.belnevo.sfxnet.System.Boolean set) {
		if (com.belnevo.sfxnet.System.Boolean.not(set).mValue
				&& com.belnevo.sfxnet.System.Object.notEqual(this.getGalleryTypeEx(), (IGalleryTypeEx) null)
						.mValue) {
			this.getGalleryTypeEx().notifyChange(index.copy(), new com.belnevo.sfxnet.System.Boolean(false),
					Int32.negate(new Int32(1)).copy(),
					this.chart instanceof IChartDataHost ? this.chart : (IChartDataHost) null);
		}
		super.setGalleryType(gallery.copy(), index.copy(), galleryType, galleryTypeEx);
		this.syncGalleryFields();
		if (com.belnevo.sfxnet.System.Boolean.not(set).mValue
				&& com.belnevo.sfxnet.System.Object.notEqual(this.getGalleryTypeEx(), (IGalleryTypeEx) null)
						.mValue) {
			this.getGalleryTypeEx().notifyChange(index.copy(), new com.belnevo.sfxnet.System.Boolean(true),
					Int32.negate(new Int32(1)).copy(),
					this.chart instanceof IChartDataHost ? this.chart : (IChartDataHost) null);
		}
	}

	/**
	 * Stores the type in cache slot gallery minus 1, so gallery 1 uses slot 0 and gallery 20 uses
	 * slot 19, and codes below 1 or above 20 raise ArrayIndexOutOfBoundsException. The type is
	 * applied to the chart container first, and with set true it also becomes the active type.
	 */
	public void setGalleryTypeAt(Gallery.Underlying gallery, IGalleryType galleryType, com.belnevo.sfxnet.System.Boolean set) {
		if (Array.equal((Object) this.galleryTypes, (Object) (IGalleryType[]) null).mValue) {
			this.galleryTypes = new IGalleryType[20];
		}
		ChartUtil.applyToContainer((com.belnevo.sfxnet.System.Object) galleryType, this.chart);
		this.galleryTypes[Int32.subtract(Gallery.Underlying.toInt32(gallery), new Int32(1)).mValue] = galleryType;
		if (set.mValue) {
			super.setGalleryType(gallery.copy(), Gallery.Underlying.toInt32(gallery.copy()), galleryType,
					galleryType instanceof IGalleryTypeEx ? (IGalleryTypeEx) galleryType : (IGalleryTypeEx) null);
			this.syncGalleryFields();
		}
	}

	/**
	 * Copies the active type, extended type, index and properties from SeriesAttributes into
	 * state, so readers of the record see the current gallery.
	 */
	private void syncGalleryFields() {
		this.state.galleryType = this.getGalleryType();
		this.state.galleryTypeEx = this.getGalleryTypeEx();
		this.state.galleryIndex.assign(this.getGalleryIndex());
		this.state.galleryProps.assign(this.getGalleryProps());
	}

	/**
	 * Fills data with a type for data.gallery in three steps. It uses the active type when the
	 * gallery equals state.gallery and a type is set, then the cached slot, and otherwise a new
	 * instance from the switch, which is cached without being activated. galleryTypeEx is the same
	 * object when it implements IGalleryTypeEx, otherwise null. Past the first step, the gallery
	 * code must lie in 1 to 20 because of the cache indexing.
	 */
	public void resolveGallery(GalleryState data) {
		data.galleryTypeEx = (IGalleryTypeEx) null;
		if (Gallery.Underlying.equal(data.gallery, this.state.gallery).mValue
				&& com.belnevo.sfxnet.System.Object.notEqual(this.getGalleryType(), (IGalleryType) null)
						.mValue) {
			data.galleryType = this.getGalleryType();
			data.galleryTypeEx = this.getGalleryTypeEx();
			return;
		}
		if (Array.notEqual(this.galleryTypes, (IGalleryType[]) null).mValue) {
			data.galleryType = this.getGalleryTypeAt(data.gallery.copy());
			if (com.belnevo.sfxnet.System.Object.notEqual(data.galleryType, (IGalleryType) null).mValue) {
				data.galleryTypeEx = data.galleryType instanceof IGalleryTypeEx
						? (IGalleryTypeEx) data.galleryType
						: (IGalleryTypeEx) null;
				return;
			}
		}
		// Several codes share a class: for example 9, 16 and 17 all get HighLow, 6 and 19 get
		// Curve, and any code not listed gets Bar.
		switch (data.gallery.mValue) {
			case 1:
				data.galleryType = new com.belnevo.pelvorix.desktop.internal.Galleries.Line();
				break;
			case 2:
				data.galleryType = new Bar();
				break;
			case 3:
				data.galleryType = new Area();
				break;
			case 4:
				data.galleryType = new Scatter();
				break;
			case 5:
				data.galleryType = new Pie();
				break;
			case 6:
			case 19:
				data.galleryType = new Curve();
				break;
			case 7:
				data.galleryType = new Pareto();
				break;
			case 8:
				data.galleryType = new com.belnevo.pelvorix.desktop.internal.Galleries.Line();
				break;
			case 9:
			case 16:
			case 17:
				data.galleryType = new HighLow();
				break;
			case 10:
			case 18:
				data.galleryType = new Surface();
				break;
			case 11:
				data.galleryType = new Radar();
				break;
			case 12:
			case 20:
				data.galleryType = new Bar();
				break;
			case 13:
				data.galleryType = new Pie();
				break;
			case 14:
				data.galleryType = new Pyramid();
				break;
			case 15:
				data.galleryType = new Bubble();
				break;
			default:
				data.galleryType = new Bar();
				break;
		}
		this.setGalleryTypeAt(data.gallery.copy(), data.galleryType, new com.belnevo.sfxnet.System.Boolean(false));
		data.galleryTypeEx = data.galleryType instanceof IGalleryTypeEx
				? (IGalleryTypeEx) data.galleryType
				: (IGalleryTypeEx) null;
	}

	/**
	 * Applies gallery to sAttributes, either to the whole chart or to a run of series, and returns
	 * false when the series counts do not fit.
	 */
	public com.belnevo.sfxnet.System.Boolean applyGalleryAttributes(SeriesAttributes sAttributes, Gallery.Underlying gallery,
			com.belnevo.sfxnet.System.Boolean applyProperties) {
		Gallery.Underlying sGallery = new Gallery.Underlying();
		Int32 seriesCount = new Int32(0);
		new Int32(0);
		IGalleryType sType = (IGalleryType) null;
		IGalleryTypeEx typeEx = (IGalleryTypeEx) null;
		GalleryProp.Underlying gProps = new GalleryProp.Underlying();
		Int32 gTypeIndex = new Int32(0);
		IGalleryType galleryType = (IGalleryType) null;
		// While the chart is serializing, only the global or single-series assignment runs, never
		// the group assignment.
		if (this.chart.isSerializing().mValue) {
			applyProperties = new com.belnevo.sfxnet.System.Boolean(false);
		}
		// Built-in codes use the code itself as the type index. Extension codes are looked up in
		// the chart's extensions, which also supply the index.
		if (Gallery.Underlying.lessThan(gallery, Chart.ExtensionGalleryStart).mValue) {
			gTypeIndex.assign(Gallery.Underlying.toInt32(gallery));
		} else {
			ExtensionCollection.TypeQuery request = new ExtensionCollection.TypeQuery(
					Gallery.Underlying.toInt32(gallery), gTypeIndex);
			IGalleryType found = this.chart.getExtensions().findType(request);
			gTypeIndex.assign(request.index);
			galleryType = found;
		}
		Int32 typeCount = new Int32(1);
		IGalleryTypeEx galleryTypeEx;
		// No extension type was found, which is always the case for built-in codes, so the type
		// comes from resolveGallery.
		if (com.belnevo.sfxnet.System.Object.equal(galleryType, (IGalleryType) null).mValue) {
			GalleryState data = new GalleryState(gallery, galleryType, typeEx);
			this.resolveGallery(data);
			galleryType = data.galleryType;
			galleryTypeEx = data.galleryTypeEx;
		} else {
			galleryTypeEx = galleryType instanceof IGalleryTypeEx ? (IGalleryTypeEx) galleryType : (IGalleryTypeEx) null;
		}
		// seriesCount is how many series one instance of the new type spans, and gProps holds its
		// property bits.
		seriesCount.assign(galleryType.getSeriesCount(Gallery.Underlying.toInt32(gallery.copy())));
		gProps.assign(galleryType.getProperties(Gallery.Underlying.toInt32(gallery.copy())));
		// sIndex -1 means the change is global.
		Int32 sIndex = sAttributes.getIndex().copy();
		if (applyProperties.mValue) {
			// An extended type can reject the current gallery and index through contains, which
			// ends the call with false.
			if (com.belnevo.sfxnet.System.Object.notEqual(galleryTypeEx, (IGalleryTypeEx) null).mValue
					&& com.belnevo.sfxnet.System.Boolean.not(galleryTypeEx
							.contains(Gallery.Underlying.toInt32(sAttributes.getGallery().copy()), sIndex.copy())).mValue) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			// typeCount is the data's series count for a global change and the number of series
			// attribute entries otherwise.
			if (Int32.equal(sIndex, Int32.negate(new Int32(1))).mValue) {
				typeCount.assign(((IChartDataHost) this.chart).getData().getSeriesCount());
			} else {
				typeCount.assign(this.chart.getSeriesAttributesCollection().getCount());
			}
			// Fails when the type needs more series than exist, or when a global change cannot
			// split the series evenly. For example, a type spanning 2 series with 5 data series
			// gives 5 mod 2 = 1 and returns false.
			if (Int32.greaterThan(seriesCount, typeCount).mValue
					|| new com.belnevo.sfxnet.System.Boolean(Int32.equal(sIndex, Int32.negate(new Int32(1))).mValue
							&& Int32.notEqual(Int32.modulo(typeCount, seriesCount), new Int32(0)).mValue).mValue) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			// The change is widened to global when the type allows no mixing, when it spans
			// exactly all series and no extended type is active, or when its Axis bit differs from
			// the active global type's.
			if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(gProps, GalleryProp.NoMulti.mUnderlyingValue),
					new GalleryProp.Underlying(0L)).mValue
					|| new com.belnevo.sfxnet.System.Boolean(Int32.equal(seriesCount, typeCount).mValue
							&& com.belnevo.sfxnet.System.Object.equal(this.getGalleryTypeEx(), (IGalleryTypeEx) null)
									.mValue).mValue
					|| GalleryProp.Underlying.notEqual(
							GalleryProp.Underlying.and(gProps, GalleryProp.Axis.mUnderlyingValue),
							GalleryProp.Underlying.and(this.getGalleryProps(), GalleryProp.Axis.mUnderlyingValue))
							.mValue) {
				sIndex.assign(Int32.negate(new Int32(1)));
			}
		}
		// sGallery and sProps describe the series' current gallery and are used below to find its
		// group and compare properties.
		sGallery.assign(sAttributes.getGallery());
		IGalleryType seriesType = sAttributes.getGalleryType();
		GalleryProp.Underlying sProps = seriesType.getProperties(Gallery.Underlying.toInt32(sGallery.copy())).copy();
		RepaintFlags.Underlying repaintFlags = RepaintFlags.Underlying.or(RepaintFlags.Underlying
				.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue),
				RepaintFlags.CommandsAll.mUnderlyingValue).copy();
		// A global change turns off per-series assignment. If the Axis or AlwaysHorz bits differ
		// between the old and new properties, margins and layout are also recalculated.
		if (Int32.equal(sIndex, Int32.negate(new Int32(1))).mValue) {
			applyProperties = new com.belnevo.sfxnet.System.Boolean(false);
			if (GalleryProp.Underlying.notEqual(
					GalleryProp.Underlying.and(sProps,
							GalleryProp.Underlying.or(GalleryProp.Axis.mUnderlyingValue,
									GalleryProp.AlwaysHorz.mUnderlyingValue)),
					GalleryProp.Underlying.and(gProps,
							GalleryProp.Underlying.or(GalleryProp.Axis.mUnderlyingValue,
									GalleryProp.AlwaysHorz.mUnderlyingValue)))
					.mValue) {
				repaintFlags = RepaintFlags.Underlying.or(repaintFlags,
						RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue,
								RepaintFlags.RecalcLayout.mUnderlyingValue));
			}
			this.applyGalleryType(gallery.copy(), gTypeIndex.copy(), galleryType, galleryTypeEx,
					new com.belnevo.sfxnet.System.Boolean(false));
		}
		// k is how many series the old type spans. The loop below walks back while the earlier
		// series has the same gallery, at most k - 1 steps and never before index 0, to find the
		// start of the group. With k 3, sIndex 5 and series 4 and 3 sharing the gallery, the start
		// is 3.
		if (applyProperties.mValue) {
			new Int32(0);
			Int32 tSpeciesIndex = new Int32(0);
			Int32 j = new Int32(0);
			Int32 k = new Int32(0);
			k.assign(seriesType.getSeriesCount(Gallery.Underlying.toInt32(sGallery.copy())));
			tSpeciesIndex.assign(sIndex);
			// Walk back to the first series of the group that shares this gallery
			Int32 back = new Int32(1);
			while (Int32.lessThan(back, k).mValue && !Int32.greaterThan(back, sIndex).mValue
					&& Gallery.Underlying.equal(
							this.chart.getSeriesAttributes(Int32.subtract(sIndex, back).copy()).getGallery(), sGallery)
							.mValue) {
				Int32.decrement(tSpeciesIndex);
				Int32.increment(back);
			}
			// The new type must fit between the group start and the last series.
			if (Int32.greaterThan(Int32.add(tSpeciesIndex, seriesCount), typeCount).mValue) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			// A new type wider than the old group needs all its series to share the old gallery.
			// Otherwise seriesCount shrinks to the largest multiple of itself within k; for
			// example, k 3 and seriesCount 2 give 3 - 3 mod 2 = 2.
			if (Int32.greaterThan(seriesCount, k).mValue) {
				j.assign(tSpeciesIndex);
				Int32 checked = new Int32(0);
				while (Int32.lessThan(checked, seriesCount).mValue) {
					if (Gallery.Underlying.notEqual(this.chart.getSeriesAttributes(j.copy()).getGallery(), sGallery)
							.mValue) {
						return new com.belnevo.sfxnet.System.Boolean(false);
					}
					Int32.increment(checked);
					Int32.increment(j);
				}
			} else {
				seriesCount.assign(Int32.subtract(k, Int32.modulo(k, seriesCount)));
			}
			// The first seriesCount series from the group start get the new type. Any series left
			// in the old group of k revert to the default gallery with index 1 and no type
			// objects.
			Int32 assigned = new Int32(0);
			while (Int32.lessThan(assigned, seriesCount).mValue) {
				this.chart.getSeriesAttributes(tSpeciesIndex.copy()).setGalleryType(gallery.copy(), gTypeIndex.copy(),
						galleryType, galleryTypeEx);
				Int32.increment(tSpeciesIndex);
				Int32.increment(assigned);
			}
			while (Int32.lessThan(assigned, k).mValue) {
				this.chart.getSeriesAttributes(tSpeciesIndex.copy()).setGalleryType(Chart.DefaultGallery.copy(),
						new Int32(1), (IGalleryType) null, (IGalleryTypeEx) null);
				Int32.increment(tSpeciesIndex);
				Int32.increment(assigned);
			}
		} else if (Int32.notEqual(sIndex, Int32.negate(new Int32(1))).mValue) {
			sAttributes.setGalleryType(gallery.copy(), gTypeIndex.copy(), galleryType, galleryTypeEx);
		}
		// If X values are enabled and the new type lacks the XY property while the active global
		// type has it, the new type is also installed globally, under the suspend counter so no
		// prompt appears.
		if (applyProperties.mValue && this.chart.getDataValues().getXValues().isEnabled().mValue
				&& GalleryProp.Underlying.equal(GalleryProp.Underlying.and(gProps, GalleryProp.XY.mUnderlyingValue),
						new GalleryProp.Underlying(0L)).mValue
				&& GalleryProp.Underlying.notEqual(
						GalleryProp.Underlying.and(this.getGalleryProps(), GalleryProp.XY.mUnderlyingValue),
						new GalleryProp.Underlying(0L)).mValue) {
			Int32.increment(this.suspendCount);
			this.applyGalleryType(gallery.copy(), gTypeIndex.copy(), galleryType, galleryTypeEx,
					new com.belnevo.sfxnet.System.Boolean(false));
			Int32.decrement(this.suspendCount);
		}
		// Recomputes the layout's horizontal setting and adds axis command repaints when it
		// flipped.
		com.belnevo.sfxnet.System.Boolean oldHorizontal = this.getContext().getLayoutInfo().horizontal.copy();
		this.getContext().getLayoutInfo().horizontal.assign(this.isHorizontalLayout());
		if (com.belnevo.sfxnet.System.Boolean.notEqual(oldHorizontal, this.getContext().getLayoutInfo().horizontal)
				.mValue) {
			repaintFlags = RepaintFlags.Underlying.or(repaintFlags, RepaintFlags.CommandsAxis.mUnderlyingValue);
		}
		// GalleryCheck is added whenever per-series assignment did not run.
		if (com.belnevo.sfxnet.System.Boolean.not(applyProperties).mValue) {
			repaintFlags = RepaintFlags.Underlying.or(repaintFlags, RepaintFlags.GalleryCheck.mUnderlyingValue);
		}
		// A global change with stacking on needs a scale recalculation when the Stacked property
		// differs between the old series type and the new active type.
		if (Int32.equal(sIndex, Int32.negate(new Int32(1))).mValue
				&& Stacked.Underlying.notEqual(this.state.stacked, Stacked.No.mUnderlyingValue).mValue
				&& GalleryProp.Underlying.notEqual(
						GalleryProp.Underlying.and(sProps, GalleryProp.Stacked.mUnderlyingValue),
						GalleryProp.Underlying.and(
								this.getGalleryType().getProperties(Gallery.Underlying.toInt32(gallery.copy())),
								GalleryProp.Stacked.mUnderlyingValue))
						.mValue) {
			repaintFlags = RepaintFlags.Underlying.or(repaintFlags, RepaintFlags.RecalcScale.mUnderlyingValue);
		}
		// The repaint is requested before cached points are cleared, and every path that reaches
		// this point returns true.
		this.getContext().repaint(repaintFlags.copy());
		this.getContext().clearCachedPoints();
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Needs a non-null cache and a code from 1 to 20, and returns null for a slot never filled.
	 */
	public IGalleryType getGalleryTypeAt(Gallery.Underlying gallery) {
		return this.galleryTypes[Int32.subtract(Gallery.Underlying.toInt32(gallery), new Int32(1)).mValue];
	}

	/**
	 * The layout is horizontal when the flag is set, or when the gallery properties carry
	 * AlwaysHorz and the Gallery multi flag is not set.
	 */
	public com.belnevo.sfxnet.System.Boolean isHorizontalLayout() {
		return new com.belnevo.sfxnet.System.Boolean(
				this.state.hasFlag(AttributesFlags.Horizontal.mUnderlyingValue.copy()).mValue
						|| new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.notEqual(
								GalleryProp.Underlying.and(this.state.galleryProps, GalleryProp.AlwaysHorz.mUnderlyingValue),
								new GalleryProp.Underlying(0L)).mValue
								&& com.belnevo.sfxnet.System.Boolean
										.not(this.hasMultiFlag(MultiFlag.Gallery.mUnderlyingValue.copy())).mValue)
								.mValue);
	}

	/**
	 * True when flag shares any bit with changedFlags.
	 */
	public com.belnevo.sfxnet.System.Boolean hasMultiFlag(MultiFlag.Underlying flag) {
		return MultiFlag.Underlying.notEqual(MultiFlag.Underlying.and(this.getChangedFlags(), flag),
				new MultiFlag.Underlying(0L));
	}

	/**
	 * Returns the same instance each time after resetting its index, so a result is valid only
	 * until the next call.
	 */
	public SeriesAttributes getSeriesAttributesAt(Int32 index) {
		this.baseAttributes.setIndex(index);
		return this.baseAttributes;
	}

	/**
	 * Notifies an active extended type with the current index and series -1, passing the chart as
	 * data host when it is one.
	 */
	public void notifyGalleryChanged(com.belnevo.sfxnet.System.Boolean applyProperties) {
		if (com.belnevo.sfxnet.System.Object.notEqual(this.getGalleryTypeEx(), (IGalleryTypeEx) null).mValue) {
			this.getGalleryTypeEx().notifyChange(this.getGalleryIndex().copy(), applyProperties.copy(),
					Int32.negate(new Int32(1)).copy(),
					this.chart instanceof IChartDataHost ? this.chart : (IChartDataHost) null);
		}
	}

	@Override
	public com.belnevo.sfxnet.System.String getDisplayName() {
		return new com.belnevo.sfxnet.System.String("Global Attributes");
	}

	/**
	 * Only built-in galleries other than the default are serialized this way; persist exchanges
	 * extension galleries.
	 */
	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeGallery() {
		Gallery.Underlying globalGallery = this.state.gallery.copy();
		return new com.belnevo.sfxnet.System.Boolean(
				Gallery.Underlying.notEqual(globalGallery, Chart.DefaultGallery).mValue
						&& Gallery.Underlying.lessThan(globalGallery, Chart.ExtensionGalleryStart).mValue);
	}

	/**
	 * These checks compare against the same defaults that persist passes: marker step 1, rectangle
	 * bars, the default marker shape, marker size 3, pattern -1, solid fill and volume 75.
	 */
	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeMarkerStep() {
		return Int32.notEqual(Int32.fromInt16(this.state.markerStep), new Int32(1));
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeBarShape() {
		return BarShape.Underlying.notEqual(this.state.barShape, BarShape.Rectangle.mUnderlyingValue);
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeMarkerShape() {
		return MarkerShape.Underlying.notEqual(this.state.markerShape, AttributesData.defaultMarkerShape);
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeMarkerSize() {
		return Int32.notEqual(Int32.fromInt16(this.state.markerSize), new Int32(3));
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializePattern() {
		return Int32.notEqual(HatchStyle.Underlying.toInt32(this.state.pattern), Int32.negate(new Int32(1)));
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeFillMode() {
		return FillMode.Underlying.notEqual(this.state.fillMode, FillMode.Solid.mUnderlyingValue);
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeVolume() {
		return Int32.notEqual(Int32.fromInt16(this.state.volume), new Int32(75));
	}

	/**
	 * Colors are serialized whenever they are not empty.
	 */
	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeAlternateColor() {
		return com.belnevo.sfxnet.System.Boolean.not(this.state.alternateColor.isEmpty());
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeColor() {
		return com.belnevo.sfxnet.System.Boolean.not(this.state.color.isEmpty());
	}

	/**
	 * Casts obj to GlobalAttributes, so any other type raises ClassCastException. After the call,
	 * state, baseAttributes, chart, the cache and the organizer are shared by reference, while
	 * suspendCount and enabled are copied into this object's own holders.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
		super.copyFrom((GlobalAttributes) obj);
		this.state = ((GlobalAttributes) obj).state;
		this.baseAttributes = ((GlobalAttributes) obj).baseAttributes;
		this.chart = ((GlobalAttributes) obj).chart;
		this.galleryTypes = ((GlobalAttributes) obj).galleryTypes;
		this.suspendCount.assign(((GlobalAttributes) obj).suspendCount);
		this.enabled.assign(((GlobalAttributes) obj).enabled);
		this.labelOrganizer = ((GlobalAttributes) obj).labelOrganizer;
		return this;
	}

	/**
	 * After the base reset, the counter and enabled are replaced with fresh default objects.
	 */
	@Override
	public void reinitialize() {
		super.reinitialize();
		this.initFields();
	}

	/**
	 * readObject also runs this, before the stored values overwrite both fields.
	 */
	@Override
	public void initFields() {
		this.suspendCount = new Int32();
		this.enabled = new com.belnevo.sfxnet.System.Boolean();
	}

	/**
	 * A new assembly object is created on each call.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	/**
	 * In-out holder for resolveGallery: callers fill gallery, and the method sets galleryType and
	 * galleryTypeEx.
	 */
	public static class GalleryState {
		public Gallery.Underlying gallery = new Gallery.Underlying();
		public IGalleryType galleryType = (IGalleryType) null;
		public IGalleryTypeEx galleryTypeEx = (IGalleryTypeEx) null;

		/**
		 * The gallery value is copied into the field's own object, while the type references are
		 * kept as passed.
		 */
		public GalleryState(Gallery.Underlying aGallery, IGalleryType aGalleryType, IGalleryTypeEx aGalleryTypeEx) {
			this.gallery.assign(aGallery);
			this.galleryType = aGalleryType;
			this.galleryTypeEx = aGalleryTypeEx;
		}
	}

	@Override
	public AttributesData getAttributesData() {
		return this.state;
	}
	@Override
	public AttributesData getPointData() { return getAttributesData(); }

	/**
	 * Uses the base setOwner, not the override here, so chart and the axes in state are left
	 * unchanged; the spare series attributes get the same context.
	 */
	@Override
	public void attachContext(ChartContext context) {
		super.setOwner(context);
		this.baseAttributes.setOwner(context);
	}

	/**
	 * Writes a leading 0 byte and then the fields in a fixed order that readObject must mirror.
	 * chart is not written, so a read object has no chart until setOwner or attach runs.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		s.write(0);
		s.writeObject(this.state);
		s.writeObject(this.baseAttributes);
		s.writeObject(this.galleryTypes);
		s.writeObject(this.suspendCount);
		s.writeObject(this.enabled);
		s.writeObject(this.labelOrganizer);
	}

	/**
	 * initFields runs first, but its counter and enabled objects are then replaced by the stored
	 * ones.
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		s.readByte();

		this.initFields();

		this.state = (AttributesData) s.readObject();
		this.baseAttributes = (SeriesAttributes) s.readObject();
		this.galleryTypes = (IGalleryType[]) s.readObject();
		this.suspendCount = (Int32) s.readObject();
		this.enabled = (com.belnevo.sfxnet.System.Boolean) s.readObject();
		this.labelOrganizer = (PointLabelOrganizer) s.readObject();
	}

	private static final long serialVersionUID = -1694212163L;
}
