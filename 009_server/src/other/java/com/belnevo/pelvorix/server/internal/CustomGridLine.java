/*
 * Models a labelled constant line drawn across a chart axis at a fixed value, with its own line
 * style, text, font, text color, alignment and optional link. Setters store into mutable holder
 * fields and then ask the attached chart to repaint or to recompute layout and margins. loadState
 * restores the same fields section by section from a PersistableContext. draw is called once per
 * pass with the owning axis: it places the line through ChartLayoutPaint, then lays out and paints
 * the label around the returned offset. getRepaintFlags, getUIString and handleCommand expose the
 * element to the chart's layout, UI and command layers.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Assertions;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.NativePen;
import com.belnevo.sfxnet.internal.TextBuilder;

public class CustomGridLine extends Line implements SelectedItem, ElementContent, SectionPainter, ChartElement, ElementStyled, LabelHolder, ElementSized, AdornmentBase
{
	/**
	 * Owner notified by setLabel before the text changes; set only through subscribe, and null
	 * until then.
	 */
	private AttributeOwner parentCollection = (AttributeOwner)null;
	/**
	 * Mutable holder updated with set rather than replaced, so getValue returns the live instance
	 * that later setValue calls overwrite.
	 */
	private Double value = new Double(0.0D);
	/**
	 * Bit set tested throughout with and/not/or against single CustomGridLineStyles members; draw,
	 * formatLabel and the Hide* and OutsideText properties all read it.
	 */
	private CustomGridLineStyles.Underlying styleFlags = new CustomGridLineStyles.Underlying();
	private String text = (String)null;

	private ColorHolder textColorState = new ColorHolder();
	private FontHolder fontState = new FontHolder();
	private Link link = (Link)null;
	private StringAlignment.Underlying alignment = new StringAlignment.Underlying();
	private StringAlignment.Underlying lineAlignment = new StringAlignment.Underlying();
	/**
	 * Position of this line in its owner, passed to onTextChanging and embedded in the UI string
	 * of type 1.
	 */
	private Int32 index = new Int32(0);
	private Axis axis = (Axis)null;
	private ConditionalHighlightAttributes highlightAttributes = (ConditionalHighlightAttributes)null;

	public CustomGridLine()
	{
		// The line color defaults to the CustomGridLines element color, while the text color below
		// defaults to the PointLabels element color until setTextColor overrides it.
		super(ElementColor.CustomGridLines.mUnderlyingValue);

		this.text = String.Empty;
		this.textColorState.setElementColor(ElementColor.PointLabels.mUnderlyingValue.copy());

		this.fontState.init();

		this.highlightAttributes = new ConditionalHighlightAttributes();
	}

	public CustomGridLine(Double value, String text)
	{
		// Chains to the default constructor so the font, text color and highlight attributes are
		// initialised before value and text are applied.
		this();

		this.value.set(value);
		this.text = text;
	}

	public HitType.Underlying getHitType()
	{
		return HitType.CustomGridLine.mUnderlyingValue;
	}

	public Object getTag()
	{
		return (Object)null;
	}

	public Axis getAxis()
	{
		return this.axis;
	}

	public void setAxis(Axis value)
	{
		this.axis = value;
	}

	public Double getValue()
	{
		return this.value;
	}

	/**
	 * Value, text color, line alignment and HideLine changes call repaint, whereas changes that
	 * can move the label into a margin (styles, label, alignment, font, HideText, OutsideText)
	 * call invalidate, which also requests a margin recalculation.
	 */
	public void setValue(Double value)
	{
		this.value.set(value);
		repaint();
	}

	public CustomGridLineStyles.Underlying getStyles()
	{
		return this.styleFlags;
	}

	public void setStyles(CustomGridLineStyles.Underlying value)
	{
		this.styleFlags.set(value);
		invalidate();
	}

	public Color getTextColor()
	{
		// Resolved against the attached chart, so the result can change when the chart does even
		// if setTextColor was never called.
		return this.textColorState.resolve(getChart());
	}

	public void setTextColor(Color value)
	{
		this.textColorState.setColor(value.copy());
		repaint();
	}

	public String getLabel()
	{
		return this.text;
	}

	public void setLabel(String value)
	{
		// the owner is told about the old text before it is replaced
		if (Object.refNotEquals(this.parentCollection, (AttributeOwner)null).mValue) {
			this.parentCollection.onTextChanging(this.index.copy(), this.text);
		}
		this.text = value;
		invalidate();
	}

	public StringAlignment.Underlying getAlignment()
	{
		return this.alignment;
	}

	public void setAlignment(StringAlignment.Underlying value)
	{
		this.alignment.set(value);
		invalidate();
	}

	public StringAlignment.Underlying getLineAlignment()
	{
		return this.lineAlignment;
	}

	public void setLineAlignment(StringAlignment.Underlying value)
	{
		this.lineAlignment.set(value);
		repaint();
	}

	public Font getFont()
	{
		return this.fontState.resolve(getChart());
	}

	public void setFont(Font value)
	{
		this.fontState.setFont(value);
		invalidate();
	}

	public ConditionalHighlightAttributes getHighlightAttributes()
	{
		return this.highlightAttributes;
	}

	/**
	 * Returns true when the HideText bit is clear; setHideText(true) clears the bit and
	 * setHideText(false) sets it, so getter and setter agree with each other.
	 */
	public Boolean getHideText()
	{
		return CustomGridLineStyles.Underlying.isEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.HideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0));
	}

	public void setHideText(Boolean value)
	{
		if (value.mValue) {
			this.styleFlags = CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.Underlying.not(CustomGridLineStyles.HideText.mUnderlyingValue));
		}
		else {
			this.styleFlags = CustomGridLineStyles.Underlying.or(this.styleFlags, CustomGridLineStyles.HideText.mUnderlyingValue);
		}
		invalidate();
	}

	/**
	 * Same convention as getHideText: true when the HideLine bit is clear, and setHideLine(true)
	 * clears it.
	 */
	public Boolean getHideLine()
	{
		return CustomGridLineStyles.Underlying.isEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.HideLine.mUnderlyingValue), new CustomGridLineStyles.Underlying(0));
	}

	public void setHideLine(Boolean value)
	{
		if (value.mValue) {
			this.styleFlags = CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.Underlying.not(CustomGridLineStyles.HideLine.mUnderlyingValue));
		}
		else {
			this.styleFlags = CustomGridLineStyles.Underlying.or(this.styleFlags, CustomGridLineStyles.HideLine.mUnderlyingValue);
		}
		repaint();
	}

	/**
	 * Unlike the two properties above, this one is true when its bit is set.
	 */
	public Boolean getOutsideText()
	{
		return CustomGridLineStyles.Underlying.isNotEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.OutsideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0));
	}

	public void setOutsideText(Boolean value)
	{
		if (value.mValue)
			this.styleFlags = CustomGridLineStyles.Underlying.or(this.styleFlags, CustomGridLineStyles.OutsideText.mUnderlyingValue);
		else {
			this.styleFlags = CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.Underlying.not(CustomGridLineStyles.OutsideText.mUnderlyingValue));
		}
		invalidate();
	}

	public Link getLink()
	{
		// Created lazily on first access, so getUIValue and onAttach see null until something has
		// called getLink or loadState has restored a link.
		if (Link.refEquals((java.lang.Object)this.link, (java.lang.Object)(Link)null).mValue) {
			this.link = new Link(this, getChart(), new Boolean(false));
		}
		return this.link;
	}

	public void resetFont() {
		this.fontState.reset();
	}

	@Override
	public void onAttach(ChartBase pChart)
	{
		// The chart is updated first so a link that already exists is re-attached to the new
		// chart; no link is created here.
		updateChart(pChart);

		if (Link.refNotEquals(this.link, (Link)null).mValue)
			this.link.attach(this, pChart);
	}

	public void subscribe(AttributeOwner owner)
	{
		this.parentCollection = owner;
	}

	public void setIndex(Int32 index) {
		this.index.set(index);
	}

	@Override
	public void loadState(Boolean bVersionChanged, PersistableContext io)
	{
		// Each block below runs only when its FileContents bit is present in the context, so a
		// partial load leaves the other fields untouched.
		FileContents.Underlying fc = FileContents.Underlying.fromValue(io.getContents()).copy();
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.and(fc, FileContents.Scale.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			// The current value is passed in and 0 is given as the default; the resolved number
			// comes back in v.start.
			PersistableContext.NamedDoublePair v = new PersistableContext.NamedDoublePair(new String("Value"), this.value, new Double(0.0D));
			io.addDoublePair(v).copy();

			this.value.set(v.start);
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.and(fc, FileContents.Text.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			PersistableContext.NamedText t = new PersistableContext.NamedText(new String("Text"), this.text);
			io.addText(t).copy();

			this.text = t.value;
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.and(fc, FileContents.General.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			this.styleFlags.set((CustomGridLineStyles.Underlying)io.resolveEnum(new String("Flags"), this.styleFlags.copy(), CustomGridLineStyles.None.mUnderlyingValue.copy()));
			// For user-level persistence the flags are passed through three named boolean entries
			// masked with bits 1, 32 and 64; the last two booleans are true,false for ShowText and
			// ShowLine but false,true for OutsideText.
			if (PersFlags.Underlying.isNotEqual(PersFlags.Underlying.and(io.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
				UInt32 span = UInt32.fromNumber(CustomGridLineStyles.Underlying.toNumber(this.styleFlags)).copy();
				span.set(ChartRenderUtils.resolveSpan(io, new String("ShowText"), span.copy(), new UInt32(1L), new Boolean(true), new Boolean(false)));
				span.set(ChartRenderUtils.resolveSpan(io, new String("ShowLine"), span.copy(), new UInt32(32L), new Boolean(true), new Boolean(false)));
				span.set(ChartRenderUtils.resolveSpan(io, new String("OutsideText"), span.copy(), new UInt32(64L), new Boolean(false), new Boolean(true)));
				this.styleFlags.set(CustomGridLineStyles.Underlying.fromInt32(Int32.fromUInt32(span)));
			}

			this.alignment.set((StringAlignment.Underlying)io.resolveEnum(new String("Alignment"), this.alignment.copy(), StringAlignment.Near.mUnderlyingValue.copy()));
			this.lineAlignment.set((StringAlignment.Underlying)io.resolveEnum(new String("LineAlignment"), this.lineAlignment.copy(), StringAlignment.Near.mUnderlyingValue.copy()));
			this.link = Link.load(io, this.link);
			// Replaces the highlight attributes reference with whatever object the context
			// resolves under "Highlight".
			this.highlightAttributes = (ConditionalHighlightAttributes)io.resolveObject(new String("Highlight"), this.highlightAttributes, new String("ConditionalHighlightAttributes"), new ObjFlags.Underlying(0));
		}

		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.and(fc, FileContents.Fonts.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			this.fontState.applyStyle(new String("Font"), io);
		}
		if (FileContents.Underlying.isNotEqual(FileContents.Underlying.and(fc, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
			this.textColorState.persist(new String("TextColor"), io);
			// The inherited line settings are loaded together with the text color, under the
			// colors-and-styles section.
			super.loadLineState(io);
		}
	}

	public String formatLabel(Axis axis)
	{
		// With ShowValue set and an axis given, the axis value format is appended after the text,
		// joined by "=" only when the text is non-empty: text "Target" and value 50 give "Target="
		// followed by the formatted 50, and empty text gives the formatted value alone. Without an
		// axis the builder yields the text unchanged.
		if (CustomGridLineStyles.Underlying.isNotEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.ShowValue.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue) {
			TextBuilder sb = new TextBuilder(this.text);
			if (Axis.refNotEquals(axis, (Axis)null).mValue) {
				if (Int32.isNotEqual(sb.length(), new Int32(0)).mValue) {
					sb.append(new String("="));
				}
				sb.append(axis.getValueFormat3().format(this.value.copy()));
			}
			return sb.build();
		}
		return this.text;
	}

	public void draw(ChartLayoutPaint cl, Axis axis, Boolean isBack)
	{
		GraphicsContext dc = cl.dataSource;
		// A set Hide bit suppresses both line and label for every pass.
		if (CustomGridLineStyles.Underlying.isNotEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.Hide.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue) {
			return;
		}
		ChartLayoutBase layout = cl.gcContext;
		dc.setActiveObject(this);

		// The axis decides orientation; this flag chooses the text angle, the axis along which the
		// label band is sized, and whether extents and rectangles are swapped or rotated below.
		Boolean isHorizontal = axis.isActive(layout).copy();
		HighlightState.Underlying hstate = HighlightState.Normal.mUnderlyingValue.copy();
		if (cl.isHighlighting().mValue) {
			hstate.set(cl.gradient.findState(HighlightType.CustomGridLine.mUnderlyingValue.copy(), this));
		}

		// stays -1 when the line is not drawn in this pass
		Int32 centerPos = Int32.negate(new Int32(1)).copy();
		// The line is placed in the front pass when BackOnly is clear, and in the back pass when
		// BackOnly is set or the chart has the Show3D attribute. Whether HideLine is clear is
		// passed to locateLineOffset along with the highlight state.
		if (new Boolean(Boolean.not(isBack).mValue && CustomGridLineStyles.Underlying.isEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.BackOnly.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue).mValue || new Boolean(isBack.mValue && new Boolean(CustomGridLineStyles.Underlying.isNotEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.BackOnly.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue || cl.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue).mValue).mValue) {
			centerPos.set(cl.locateLineOffset(isBack.copy(), this.value.copy(), axis, isHorizontal.copy(), this, CustomGridLineStyles.Underlying.isEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.HideLine.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).copy(), hstate.copy()));
		}

		// The label is drawn only for non-stacked layouts, with HideText clear, and when the line
		// was placed in this pass.
		if (new Boolean(Boolean.not(cl.isStacked).mValue && CustomGridLineStyles.Underlying.isEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.HideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue && Int32.isNotEqual(centerPos, Int32.negate(new Int32(1))).mValue).copy().mValue) {
			Bounds rect = new Bounds();

			Font font = getFont();
			// Horizontal lines get an angle of 900 and others 0; the value goes straight to the
			// painter.
			Int32 angle = (isHorizontal.mValue ? new Int32(900) : new Int32(0)).copy();

			Color color = new Color();
			// Monochrome charts force black; otherwise ColorText selects the line color instead of
			// the text color, and highlighting then adjusts whichever was chosen.
			if (cl.hasChartStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue)
				color.set(Color.getBlack());
			else {
				color.set(CustomGridLineStyles.Underlying.isNotEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.ColorText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue ? getColor() : getTextColor());
			}
			if (cl.isHighlighting().mValue) {
				color.set(cl.getHighlightColor(color.copy(), hstate.copy()));
			}
			StringAlignment.Underlying savedAlignment = this.alignment.copy();
			// Outside text with Near or Far alignment moves the label into a neighbouring series
			// rectangle and mirrors the alignment: Near becomes Far using rectangle 3 (horizontal)
			// or 0, and Far becomes Near using rectangle 1 or 2. Center alignment, or no
			// OutsideText, keeps the label inside the clip bounds.
			if (CustomGridLineStyles.Underlying.isNotEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.OutsideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue && StringAlignment.Underlying.isNotEqual(this.alignment, StringAlignment.Center.mUnderlyingValue).mValue) {
				Bounds[] par_rects = layout.getSeriesArray();
				if (StringAlignment.Underlying.isEqual(this.alignment, StringAlignment.Near.mUnderlyingValue).mValue) {
					savedAlignment.set(StringAlignment.Far.mUnderlyingValue);
					if (isHorizontal.mValue)
						rect.include(par_rects[3]);
					else {
						rect.include(par_rects[0]);
					}
				} else {
					savedAlignment.set(StringAlignment.Near.mUnderlyingValue);
					if (isHorizontal.mValue)
						rect.include(par_rects[1]);
					else {
						rect.include(par_rects[2]);
					}
				}
			} else {
				rect.include(IntRectangle.toNativeRect(layout.clipBounds));
			}
			RichTextPainter painter = new RichTextPainter(color.copy(), savedAlignment.copy(), this.lineAlignment.copy(), DrawTextStyles.SingleLine.mUnderlyingValue.copy(), angle.copy(), new Boolean(true));

			String text2 = formatLabel(axis);

			Extent ext = dc.measureText(text2, font).round().toExtent();
			Int32 spacing = cl.scalePrint(new Int32(2)).copy();

			// A band of twice the text height is centred on the line offset along the axis, then
			// inflated inward by the scaled spacing. For example centerPos 100 and text height 12
			// give a band from 88 to 112 before the inflate.
			if (isHorizontal.mValue) {
				rect.setY(Int32.subtract(centerPos, ext.getHeight()));
				rect.setHeight(Int32.multiply(ext.getHeight(), new Int32(2)));

				rect.inflate(new Int32(0), Int32.negate(spacing).copy());
			} else {
				rect.setX(Int32.subtract(centerPos, ext.getHeight()));
				rect.setWidth(Int32.multiply(ext.getHeight(), new Int32(2)));

				rect.inflate(Int32.negate(spacing).copy(), new Int32(0));
			}
			// Both branches swap width and height for horizontal lines and pass the two alignments
			// swapped, so the rotated text is laid out in its own frame. The clipped branch only
			// records the text rectangle with the primary pen and paints no text.
			if (cl.isClipped.mValue) {
				if (isHorizontal.mValue) {
					ChartRenderUtils.ExtentHolder extHolder = new ChartRenderUtils.ExtentHolder(ext);
					ChartRenderUtils.swapExtents(extHolder);
					ext.set(extHolder.extent);
				}
				ChartRenderUtils.TextLayoutParams par_params = new ChartRenderUtils.TextLayoutParams(rect, ext, isHorizontal.mValue ? this.lineAlignment : savedAlignment, isHorizontal.mValue ? savedAlignment : this.lineAlignment, isHorizontal, new Boolean(false));

				Bounds par_rect2 = ChartRenderUtils.buildTextRect(par_params).copy();
				rect.include(par_params.rect);
				ext.set(par_params.margin);

				Bounds rect2 = par_rect2.copy();

				dc.drawPoint(cl.penPrimary, rect2.copy());
			} else {
				if (isHorizontal.mValue) {
					ChartRenderUtils.ExtentHolder extHolder = new ChartRenderUtils.ExtentHolder(ext);
					ChartRenderUtils.swapExtents(extHolder);
					ext.set(extHolder.extent);
				}
				ChartRenderUtils.TextLayoutParams par_params = new ChartRenderUtils.TextLayoutParams(rect, ext, isHorizontal.mValue ? this.lineAlignment : savedAlignment, isHorizontal.mValue ? savedAlignment : this.lineAlignment, isHorizontal, new Boolean(false));

				Bounds par_rect2 = ChartRenderUtils.buildTextRect(par_params).copy();
				rect.include(par_params.rect);
				ext.set(par_params.margin);

				Bounds rect2 = par_rect2.copy();

				// The unclipped branch records the text rectangle with an empty pen and clears the
				// active object before painting.
				dc.drawPoint(NativePen.empty(), rect2.copy());

				dc.setActiveObject((Object)null);

				// For horizontal lines the band is rotated before the segment is painted, to match
				// the rotated text.
				if (isHorizontal.mValue) {
					ChartRenderUtils.RectRotate rotate = new ChartRenderUtils.RectRotate(rect);
					ChartRenderUtils.rotateRect(rotate);
					rect.include(rotate.rect);
				}
				RichTextPainter.RichTextSegment segment = new RichTextPainter.RichTextSegment(dc, font, text2, rect);

				painter.drawSegment(segment);
				rect.include(segment.rect);
			}
			// Disposed after either branch, because the painter is created before the branch and
			// used only by the unclipped one.
			painter.dispose();
		}

		dc.setActiveObject((Object)null);
	}

	/**
	 * Does nothing while no chart is attached; otherwise it requests both invalidation and a
	 * margin recalculation.
	 */
	private void invalidate()
	{
		if (Object.refNotEquals(getChart(), (ChartBase)null).mValue)
			getChart().processRepaintFlags(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue).copy());
	}

	/**
	 * Both layout and axis must be non-null. A margin flag is returned only for visible outside
	 * text with Near or Far alignment, and it matches the side draw uses. For a horizontal line,
	 * Near gives BottomMargin and Far gives TopMargin; for other lines they give LeftMargin and
	 * RightMargin. Otherwise no flags are set.
	 */
	public RepaintFlags.Underlying getRepaintFlags(ChartLayoutBase layout, Axis axis)
	{
		Assertions.check(new Boolean(ChartLayoutBase.refNotEquals(layout, (ChartLayoutBase)null).mValue && Axis.refNotEquals(axis, (Axis)null).mValue).copy());
		RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying(0);
		if (CustomGridLineStyles.Underlying.isNotEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.OutsideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue && StringAlignment.Underlying.isNotEqual(this.alignment, StringAlignment.Center.mUnderlyingValue).mValue && CustomGridLineStyles.Underlying.isEqual(CustomGridLineStyles.Underlying.and(this.styleFlags, CustomGridLineStyles.HideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue) {
			Boolean isHorizontal = axis.isActive(layout).copy();
			if (StringAlignment.Underlying.isEqual(this.alignment, StringAlignment.Near.mUnderlyingValue).mValue)
				repaintFlags.set(isHorizontal.mValue ? RepaintFlags.BottomMargin.mUnderlyingValue : RepaintFlags.LeftMargin.mUnderlyingValue);
			else {
				repaintFlags.set(isHorizontal.mValue ? RepaintFlags.TopMargin.mUnderlyingValue : RepaintFlags.RightMargin.mUnderlyingValue);
			}
		}
		return repaintFlags;
	}

	public Int32 getCommandMask()
	{
		// Syncs the ShowText command's checked state with getHideText before returning the fixed
		// mask 39.
		getChart().getCommand(CommandId.ShowText.mUnderlyingValue.copy()).setChecked(getHideText());

		return new Int32(39);
	}

	public void handleCommand(final ChartElement.CommandArgs args)
	{
		// Font commands go through a holder that can also update args.enabled. Color commands take
		// a palette color but keep the current alpha, and 29545 toggles getHideText. Unlisted
		// commands mark the command as handled.
		switch(CommandId.Underlying.toInt32(args.command.commandId).mValue) {
		case 29465:
			{
				ChartRenderUtils.Holder holder = new ChartRenderUtils.Holder(getFont(), args.enabled);
				Font font = ChartRenderUtils.getFontFromHolder(holder);
				args.enabled.set(holder.enabled);
				setFont(font);
				break;
			}
		case 29468:
			setColor(Color.fromArgb(Int32.fromInt(getColor().getA().intValue()), getChart().getPaletteColor(args.command.argument.copy()).copy()));
			break;
		case 29469:
			setTextColor(Color.fromArgb(Int32.fromInt(getTextColor().getA().intValue()), getChart().getPaletteColor(args.command.argument.copy()).copy()));
			break;
		case 29545:
			setHideText(Boolean.not(getHideText()));
			break;
		default:
			args.command.handled = new Boolean(true);
			break;
		}
	}

	public String getUIString(UIString.Underlying type)
	{
		// Type 0 passes no axis, so the result is the plain text even when ShowValue is set. Type
		// 1 needs an axis and joins the link post-back character, this line's index and the axis
		// ID with commas in invariant culture. An absent axis, or any other type, gives null.
		switch (type.mValue) {
		case 0:
			return formatLabel((Axis)null);
		case 1:
			if (Axis.refNotEquals(this.axis, (Axis)null).mValue) {
				String index = ((ChartElement)this.axis).getUIString(UIString.ID.mUnderlyingValue.copy());

				return String.format(CultureInfo.getInvariantCulture(), new String("{0},{1},{2}"), new Object[] { Link.PostBackCodes.gChar, this.index, index });
			}
		}

		return (String)null;
	}

	public Object getUIValue(UIValue.Underlying type)
	{
		// Type 2 returns the link field directly, without the lazy creation in getLink, so it can
		// be null.
		switch (type.mValue) {
		case 2:
			return this.link;
		case 3:
			return getColor();
		case 4:
			return getTextColor();
		}

		return (Object)null;
	}

	/**
	 * Always reports no hit from this method, whatever the coordinates.
	 */
	public Boolean isHit(Int32 x, Int32 y)
	{
		return new Boolean(false);
	}

	public Boolean canHighlight(Chart chart, Object info, RenderInfo ri)
	{
		// Installs a CustomGridLineHighlight layer for this line on the render info, then always
		// returns true.
		ri.setActiveLayer(new CustomGridLineHighlight(chart, this));
		return new Boolean(true);
	}

	@Override
	public String getDisplayName()
	{
		// With null or empty text the name falls back to "Constant " plus the value, formatted in
		// the current culture.
		return String.isNullOrEmpty(this.text).mValue ? String.format(CultureInfo.getCurrentCulture(), new String("Constant {0}"), new Object[] { this.value }) : this.text;
	}

	public Boolean ShouldSerializeFont()
	{
		return Boolean.not(this.fontState.isDefault());
	}

	public Boolean ShouldSerializeTextColor()
	{
		return Boolean.not(this.textColorState.isDefault());
	}

	@Override
	public Object copyFrom(Object source)
	{
		// Holder fields are overwritten through set or copyFrom, while the owner, link, axis and
		// highlight attributes are assigned by reference, so both lines then share those objects.
		super.copyFrom((CustomGridLine)source);
		this.parentCollection = ((CustomGridLine)source).parentCollection;
		this.value.set(((CustomGridLine)source).value);
		this.styleFlags.set(((CustomGridLine)source).styleFlags);
		this.text = ((CustomGridLine)source).text;
		this.textColorState.copyFrom(((CustomGridLine)source).textColorState);
		this.fontState.copyFrom(((CustomGridLine)source).fontState);
		this.link = ((CustomGridLine)source).link;
		this.alignment.set(((CustomGridLine)source).alignment);
		this.lineAlignment.set(((CustomGridLine)source).lineAlignment);
		this.index.set(((CustomGridLine)source).index);
		this.axis = ((CustomGridLine)source).axis;

		this.highlightAttributes = ((CustomGridLine)source).highlightAttributes;
		return this;
	}

	@Override
	public void reset() {
		// Replaces the value, style, color, font, alignment and index holders with fresh
		// instances. Text, link, axis, owner and highlight attributes are left as they are.
		super.reset();

		this.value = new Double();
		this.styleFlags = new CustomGridLineStyles.Underlying();
		this.textColorState = new ColorHolder();
		this.fontState = new FontHolder();
		this.alignment = new StringAlignment.Underlying();
		this.lineAlignment = new StringAlignment.Underlying();
		this.index = new Int32();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
