/*
 * Holds one chart title: its text, colours, font, alignment, dock side and flags. It measures the
 * title, takes its strip out of the docked layout areas and paints the background and the text
 * through RichTextPainter, turned for left and right docks. It also offers in-place editing with
 * an EditBox and saves itself through PersistenceContext and Java serialization. attach or
 * applyStyle fill the shared chartHost and style; while style is null, colour and size lookups run
 * without it and change notices go nowhere. layoutTitle records the painted rectangle in bounds,
 * and the editor methods position the EditBox from it.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ComponentBase;
import com.belnevo.sfxnet.internal.ConversionHelper;
import com.belnevo.sfxnet.internal.EditBorderStyle;
import com.belnevo.sfxnet.internal.EditBox;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.KeyEventDelegate;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.df;
import com.belnevo.sfxnet.internal.PlatformException;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.KeyEventArgs;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.TextAlign;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Title
	extends
		ComponentBase
	implements
		HitTarget,
		ChartElement3,
		Scrollable,
		ChartAware,
		Appearance,
		IPersistable,
		Renderable,
		Serializable
{

	/**
	 * Set by attach and cleared by applyStyle; command handling and in-place editing need it, and
	 * startEditing does nothing while it is null.
	 */
	private ChartContext chartHost = null;

	/**
	 * In attach this is the host itself when the host also implements ChartElement5, otherwise
	 * null; colours, font and the scaling of indentation and separation are resolved against it.
	 */
	private ChartElement5 style = null;

	private ChartElement3 owner = null;

	private com.belnevo.sfxnet.System.String text = null;

	/**
	 * Starts from the TitlesFore element colour; getTextColor resolves it against style, so an
	 * unset colour follows the chart's styling.
	 */
	private ColorHolder textColor = new ColorHolder();

	private ColorHolder backColor = new ColorHolder();

	private StringAlignment.Underlying alignment = new StringAlignment.Underlying();

	/**
	 * Baseline for persist and ShouldSerializeAlignment; the constructor sets it to the initial
	 * Center alignment.
	 */
	private StringAlignment.Underlying defaultAlignment = new StringAlignment.Underlying();

	private StringAlignment.Underlying lineAlignment = new StringAlignment.Underlying();

	private StringAlignment.Underlying defaultLineAlignment = new StringAlignment.Underlying();

	/**
	 * Its integer value indexes childBounds in layoutTitle and selects the bit returned by
	 * getRepaintFlags.
	 */
	private DockArea.Underlying dockArea = new DockArea.Underlying();

	private AxisLayoutState2 font = new AxisLayoutState2();

	private TitleFlags.Underlying flags = new TitleFlags.Underlying();

	/**
	 * Held in unscaled units; measure adds style.measureSize of it to the height, and indentation
	 * likewise to the width.
	 */
	private Int32 separation = new Int32(0);

	private Int32 indentation = new Int32(0);

	private Link link = null;

	/**
	 * Last rectangle painted by layoutTitle outside hit testing; the editor is placed from it.
	 */
	private Bounds bounds = new Bounds();

	/**
	 * The constructor makes it -1; getUiString falls back to it for the ID text when there is no
	 * owner.
	 */
	private Int32 ordinal = new Int32(0);

	private static final int defaultSeparationValue = 2;

	/**
	 * Shared default used by the constructor and as the persisted default for "Separation".
	 */
	private static final Int32 defaultSeparation = new Int32(2);

	private static final int defaultIndentationValue = 0;

	private static final Int32 defaultIndentation = new Int32(0);

	/**
	 * Snapshot of the host and style links, produced by saveState and read back by restoreState.
	 */
	public static class ChartState
		extends
			com.belnevo.sfxnet.System.Object
		implements
			Serializable
	{
		public ChartState(ChartContext chartHost, ChartElement5 style)
		{
			this.chartHost = chartHost;
			this.style = style;
		}

		public ChartContext chartHost = null;

		public ChartElement5 style = null;

		private static final long serialVersionUID = -333656248L;

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
		{
			// Both the base copy and the field copy cast source, so a source that is not a
			// ChartState throws ClassCastException.
			super.copyFrom((ChartState) source);
			ChartState state = (ChartState) source;
			this.chartHost = state.chartHost;
			this.style = state.style;
			return this;
		}
		
		/**
		 * Only a single zero byte is written; the chartHost and style references are not part of
		 * the stream.
		 */
		private void writeObject(ObjectOutputStream stream) throws IOException {
			stream.write(0);
		}
		
		private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
			// Reads back just the one byte written by writeObject.
			stream.readByte();
		}
	}

	public Title()
	{
		textColor.setElementColor(ElementColor.TitlesFore.mUnderlyingValue.copy());
		backColor.setElementColor(ElementColor.TitlesBack.mUnderlyingValue.copy());
		font.reset();
		dockArea.set(DockArea.Top.mUnderlyingValue);
		alignment.set(StringAlignment.Center.mUnderlyingValue);
		defaultAlignment.set(alignment);
		lineAlignment.set(StringAlignment.Center.mUnderlyingValue);
		defaultLineAlignment.set(lineAlignment);
		flags.set(TitleFlags.Default.mUnderlyingValue);
		separation.set(defaultSeparation);
		indentation.set(defaultIndentation);
		// -1 leaves the ordinal unset until setOrdinal is called.
		ordinal.set(Int32.negate(new Int32(1)));
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public HitType.Underlying getHitType()
	{
		return HitType.Title.mUnderlyingValue;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Object getHitTag()
	{
		return (com.belnevo.sfxnet.System.Object) (null);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public ChartElement3 getOwner()
	{
		return this.owner;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setOwner(ChartElement3 value)
	{
		this.owner = value;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public TitleFlags.Underlying getFlags()
	{
		return this.flags;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setFlags(TitleFlags.Underlying value)
	{
		this.flags.set(value);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Boolean isRichText()
	{
		// True when the RichText bit is set in the flags, whatever the other bits are.
		return TitleFlags.Underlying.opInequality(TitleFlags.Underlying.and(this.getFlags(), TitleFlags.RichText.mUnderlyingValue), new TitleFlags.Underlying(0));
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setRichText(com.belnevo.sfxnet.System.Boolean value)
	{
		// Sets or clears only the RichText bit, keeping every other flag; the title is then just
		// invalidated, because the text size is not remeasured here.
		if (value.mValue)
		{
			this.setFlags(TitleFlags.Underlying.or(this.getFlags(), TitleFlags.RichText.mUnderlyingValue));
		}
		else
		{
			this.setFlags(TitleFlags.Underlying.and(this.getFlags(), TitleFlags.Underlying.complement(TitleFlags.RichText.mUnderlyingValue)));
		}
		this.notifyChanged();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public StringAlignment.Underlying getDefaultLineAlignment()
	{
		return this.defaultLineAlignment;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setDefaultLineAlignment(StringAlignment.Underlying value)
	{
		defaultLineAlignment.set(value);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public StringAlignment.Underlying getDefaultAlignment()
	{
		return this.defaultAlignment;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setDefaultAlignment(StringAlignment.Underlying value)
	{
		defaultAlignment.set(value);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	protected DockArea.Underlying getDockAreaValue()
	{
		return this.dockArea;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	private com.belnevo.sfxnet.System.Boolean isVerticalDock()
	{
		return ChartDrawingHelper.isVerticalDock(this.dockArea.copy());
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public DockArea.Underlying getDockArea()
	{
		return this.dockArea;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setDockArea(DockArea.Underlying value)
	{
		// While NoChangeDockArea is set, the new dock side is dropped without notice; a change
		// that is accepted triggers no repaint.
		if ((TitleFlags.Underlying.opInequality(TitleFlags.Underlying.and(this.flags, TitleFlags.NoChangeDockArea.mUnderlyingValue), new TitleFlags.Underlying(0))).mValue)
		{
			return;
		}
		this.dockArea.set(value);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public Color getTextColor()
	{
		return this.textColor.resolveColor(this.style);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setTextColor(Color value)
	{
		this.textColor.setColor(value.copy());
		this.notifyChanged();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.String getText()
	{
		return this.text;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setText(com.belnevo.sfxnet.System.String value)
	{
		// Text, font, separation and indentation change the measured size, so these setters call
		// refreshStyle for a relayout of the dock side; colour and alignment setters only
		// invalidate.
		this.text = value;
		this.refreshStyle();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public Color getBackColor()
	{
		return this.backColor.resolveColor(this.style);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setBackColor(Color value)
	{
		this.backColor.setColor(value.copy());
		this.notifyChanged();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public StringAlignment.Underlying getAlignment()
	{
		return this.alignment;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setAlignment(StringAlignment.Underlying value)
	{
		this.alignment.set(value);
		this.notifyChanged();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public StringAlignment.Underlying getLineAlignment()
	{
		return this.lineAlignment;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setLineAlignment(StringAlignment.Underlying value)
	{
		this.lineAlignment.set(value);
		this.notifyChanged();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public Font getFont()
	{
		return this.font.getFont(this.style);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setFont(Font value)
	{
		this.font.setFont(value);
		this.refreshStyle();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public Link getLink()
	{
		// Created lazily on first access, bound to this title and the current host; getUiValue
		// returns the field directly, so it may be null there.
		if ((Link.opEquality((Object) this.link, (Object) (Link) (null))).mValue)
		{
			this.link = new Link(this, this.chartHost, new com.belnevo.sfxnet.System.Boolean(false));
		}
		return this.link;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public Int32 getSeparation()
	{
		return this.separation;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setSeparation(Int32 value)
	{
		this.separation.set(value);
		this.refreshStyle();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public Int32 getIndentation()
	{
		return this.indentation;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setIndentation(Int32 value)
	{
		this.indentation.set(value);
		this.refreshStyle();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void resetFont()
	{
		this.font.reset();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void attach(ChartContext chartHost)
	{
		// Style is derived from the host, so a host that is not a ChartElement5 leaves the title
		// attached to a host without a style and isAttached false.
		this.chartHost = chartHost;
		this.style = chartHost instanceof ChartElement5 ? (ChartElement5) chartHost : (ChartElement5) null;
		// An existing link is rebound to the new host; a link not yet created will pick the host
		// up in getLink.
		if ((Link.opInequality(this.link, (Link) (null))).mValue)
		{
			this.link.attach(this, chartHost);
		}
		this.refreshStyle();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void applyStyle(ChartElement5 style)
	{
		// Clears the host, so after this isAttached is false and startEditing returns early.
		this.chartHost = (ChartContext) (null);
		this.style = style;
		this.refreshStyle();
	}

	public void setParent(ChartElement5 style) { applyStyle(style); }

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Boolean isAttached()
	{
		return new com.belnevo.sfxnet.System.Boolean((com.belnevo.sfxnet.System.Object.opInequality(this.chartHost, (ChartContext) (null))).mValue && (com.belnevo.sfxnet.System.Object.opInequality(this.style, (ChartElement5) (null))).mValue);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Object saveState()
	{
		return new ChartState(this.chartHost, this.style);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void restoreState(com.belnevo.sfxnet.System.Object state)
	{
		// The order matters: attach sets host and style from the saved host, setParent then
		// applies the saved style but clears the host, so the last line puts the saved host back.
		this.attach((state instanceof ChartState ? (ChartState) state : (ChartState) (null)).chartHost);
		((ChartAware) (this)).setParent((state instanceof ChartState ? (ChartState) state : (ChartState) (null)).style);
		this.chartHost = (state instanceof ChartState ? (ChartState) state : (ChartState) (null)).chartHost;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void persist(com.belnevo.sfxnet.System.Boolean loading, PersistenceContext ps)
	{
		// The contents bits select which groups are exchanged: general layout, text, colours and
		// fonts. Each exchange result is stored back into the field.
		FileContents.Underlying contents = FileContents.Underlying.valueOf(ps.getContents()).copy();
		if ((FileContents.Underlying.opInequality(FileContents.Underlying.and(contents, FileContents.General.mUnderlyingValue), new FileContents.Underlying(0))).mValue)
		{
			this.dockArea.set((DockArea.Underlying) (ps.exchangeValue(new com.belnevo.sfxnet.System.String("Dock"), this.dockArea.copy(), this.getDockAreaValue().copy())));
			this.alignment.set((StringAlignment.Underlying) (ps.exchangeValue(new com.belnevo.sfxnet.System.String("Alignment"), this.alignment.copy(), this.defaultAlignment.copy())));
			this.lineAlignment.set((StringAlignment.Underlying) (ps.exchangeValue(new com.belnevo.sfxnet.System.String("LineAlignment"), this.lineAlignment.copy(), this.defaultLineAlignment.copy())));
			this.link = Link.persist(ps, this.link);
			// With the User persist flag, the flags go out as two named bits, "PlotAreaOnly" with
			// mask 1 and "RichText" with mask 16. Otherwise the whole flag word goes out as
			// "Flags" against TitleFlags.Default.
			if ((PersFlags.Underlying.opInequality(PersFlags.Underlying.and(ps.getPersistFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0))).mValue)
			{
				this.flags.set((TitleFlags.Underlying.fromInt32(Int32.fromUInt32(ChartDrawingHelper.computeRangeFlag(ps, new com.belnevo.sfxnet.System.String("PlotAreaOnly"), UInt32.fromInt32(TitleFlags.Underlying.toInt32(this.flags.copy())), new UInt32(1L), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true))))));
				this.flags.set((TitleFlags.Underlying.fromInt32(Int32.fromUInt32(ChartDrawingHelper.computeRangeFlag(ps, new com.belnevo.sfxnet.System.String("RichText"), UInt32.fromInt32(TitleFlags.Underlying.toInt32(this.flags.copy())), new UInt32(16L), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true))))));
			}
			else
			{
				this.flags.set((TitleFlags.Underlying) (ps.exchangeValue(new com.belnevo.sfxnet.System.String("Flags"), this.flags.copy(), TitleFlags.Default.mUnderlyingValue.copy())));
			}
			// The exchange works on the IntProperty holder, so its value is copied back into
			// indentation afterwards; separation follows the same pattern.
			PersistenceContext.IntProperty iProp = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("Indentation"), this.indentation, defaultIndentation);
			ps.exchangeInt(iProp).copy();
			this.indentation.set(iProp.value);
			iProp = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("Separation"), this.separation, defaultSeparation);
			ps.exchangeInt(iProp).copy();
			this.separation.set(iProp.value);
		}
		// Text is exchanged when either the Text or the TitlesText bit is present.
		if ((FileContents.Underlying.opInequality(FileContents.Underlying.and(contents, FileContents.Underlying.or(FileContents.Text.mUnderlyingValue, FileContents.TitlesText.mUnderlyingValue)), new FileContents.Underlying(0))).mValue)
		{
			PersistenceContext.StringProperty sProp = new PersistenceContext.StringProperty(new com.belnevo.sfxnet.System.String("Text"), this.text);
			ps.exchangeString(sProp).copy();
			this.text = sProp.value;
		}
		if ((FileContents.Underlying.opInequality(FileContents.Underlying.and(contents, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0))).mValue)
		{
			this.textColor.applyStyle(new com.belnevo.sfxnet.System.String("TextColor"), ps);
			this.backColor.applyStyle(new com.belnevo.sfxnet.System.String("BackColor"), ps);
		}
		if ((FileContents.Underlying.opInequality(FileContents.Underlying.and(contents, FileContents.Fonts.mUnderlyingValue), new FileContents.Underlying(0))).mValue)
		{
			this.font.persist(new com.belnevo.sfxnet.System.String("Font"), ps);
		}
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void setOrdinal(Int32 value)
	{
		this.ordinal.set(value);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public Int32 getEditHeight()
	{
		// With a host, it enables the title edit command only for plain text and reports 36.
		// Without a host it reports -1 and touches no command.
		if (com.belnevo.sfxnet.System.Object.opInequality(this.chartHost, (ChartContext) (null)).mValue)
		{
			this.chartHost.getCommand(CommandId.EditTitle.mUnderlyingValue.copy()).setEnabled(com.belnevo.sfxnet.System.Boolean.not(this.isRichText()));
			return new Int32(36);
		}
		return Int32.negate(new Int32(1));
	}

	public void handleCommand(ChartElement3.CommandArgs args) { executeCommand(args); }

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void executeCommand(ChartElement3.CommandArgs args)
	{
		// Dispatches on the numeric command id; any id not listed is marked for forwarding rather
		// than handled here.
		switch((CommandId.Underlying.fromInt32(args.command.commandId)).mValue)
		{
			case 29465:
			{
				// The current font and the handled flag go into a FontHolder; the owned flag is
				// copied back into handled, and setFont then triggers a relayout.
				ChartDrawingHelper.FontHolder fontHolder = new ChartDrawingHelper.FontHolder(this.getFont(), args.handled);
				Font font = ChartDrawingHelper.ensureFontCopy(fontHolder);
				args.handled.set(fontHolder.ownedFlag);
				this.setFont(font);
				break;
			}
			case 29450:
				// Handled is set to false before in-place editing starts.
				args.handled = new com.belnevo.sfxnet.System.Boolean(false);
				startEditing();
	    		break;
			case 29469:
				// The new text colour is the host palette entry chosen by subCommand, with the
				// current text colour's alpha kept. For example, alpha 128 with a palette red
				// yields red at alpha 128.
				this.setTextColor(ChartDrawingHelper.withAlpha(Int32.fromByte(this.getTextColor().getA().copy()), this.chartHost.getColorAt(args.command.subCommand.copy()).copy()));
				break;
			default:
				args.command.forward = new com.belnevo.sfxnet.System.Boolean(true);
				break;
		}
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.String getUiString(UIString.Underlying type)
	{
		// Case 0 gives the display text, with markup stripped for rich text. Case 1 gives an ID
		// string formatted with the invariant culture. Other types give null.
		switch(type.mValue)
		{
			case 0:
				if (this.isRichText().mValue)
				{
					return RichTextPainter.stripMarkup(this.text);
				}
				else
				{
					return this.text;
				}
			case 1:
				// With an owner the ID is the lower-case code, 0 and the owner's ID; without one
				// it is the code and the ordinal, for example "<code>,3" for ordinal 3.
				if (com.belnevo.sfxnet.System.Object.opInequality(owner, (ChartElement3) (null)).mValue)
				{
					return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0},0,{1}"), new com.belnevo.sfxnet.System.Object[] {Link.ServiceCodes.codeLowerTObj, owner.getText(UIString.ID.mUnderlyingValue.copy())});
				}
				else
				{
					return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0},{1}"), new com.belnevo.sfxnet.System.Object[] {Link.ServiceCodes.codeTObj, this.ordinal});
				}
			default:
				return (com.belnevo.sfxnet.System.String) (null);
		}
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Object getUiValue(UIValue.Underlying type)
	{
		switch(type.mValue)
		{
			// Case 2 returns the link field as is, which is null until getLink has created it;
			// cases 3 and 4 both return the resolved text colour.
			case 2:
				return this.link;
			case 3:
			case 4:
				return this.getTextColor();
			default:
				return (com.belnevo.sfxnet.System.Object) (null);
		}
	}

	/**
	 * Input and output of invalidateRegion: rect is updated in place, and offset collects the
	 * largest title width seen.
	 */
	public static class RepaintArgs
	{
		public RepaintArgs(RenderOptions renderOptions, RepaintFlags.Underlying repaintFlags, Bounds rect, Int32 offset) 
		{
			this.graphics = renderOptions;
			this.repaintFlags.set(repaintFlags);
			this.rect = rect;
			this.offset = offset;
		}
		
		public RenderOptions graphics = null;

		public RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();

		public Bounds rect = new Bounds();

		public Int32 offset = new Int32(0);
	};

	/**
	 * Input of layoutTitle: childBounds holds one area per dock side, and those areas are shrunk
	 * in place as titles take their space.
	 */
	public static class LayoutArgs
	{
		public LayoutArgs(ChartHitTester element, Bounds[] childBounds, Bounds bounds, com.belnevo.sfxnet.System.Boolean hidden, HighlightState.Underlying highlight)
		{
			this.element = element;
			this.childBounds = childBounds;
			this.bounds = bounds;
			this.hidden.set(hidden);
			this.highlight.set(highlight);
		}
		
		public ChartHitTester element = null;
		public Bounds[] childBounds = null;
		public Bounds bounds = new Bounds();
		public com.belnevo.sfxnet.System.Boolean hidden = new com.belnevo.sfxnet.System.Boolean(false);
		public HighlightState.Underlying highlight = new HighlightState.Underlying();
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Boolean hitTest(Int32 x, Int32 y)
	{
		// Reports no hit for any point; hit shapes for titles come from the hit brush painted in
		// layoutTitle.
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void invalidateRegion(RepaintArgs args)
	{
		// Proceeds only when this title's dock bit is among the requested flags and neither Hidden
		// nor HiddenByBorder is set.
		RepaintFlags.Underlying myFlags = getRepaintFlags(this.dockArea.copy()).copy();
		if ((RepaintFlags.Underlying.opInequality(RepaintFlags.Underlying.and(myFlags, args.repaintFlags), new RepaintFlags.Underlying(0))).mValue && (TitleFlags.Underlying.opEquality(TitleFlags.Underlying.and(this.flags, TitleFlags.Underlying.or(TitleFlags.Hidden.mUnderlyingValue, TitleFlags.HiddenByBorder.mUnderlyingValue)), new TitleFlags.Underlying(0))).mValue)
		{
			// Measured without the vertical swap; the width raises offset, and the height drives
			// applyRepaintOffset, whose adjusted rectangle is copied back into args.rect.
			Size style = this.measure(args.graphics, new com.belnevo.sfxnet.System.Boolean(false)).copy();
			args.offset.set(MathHelper.max(args.offset.copy(), style.getWidth().copy()));
			ChartDrawingHelper.RepaintParams repaintArgs = new ChartDrawingHelper.RepaintParams(args.rect, RepaintFlags.Underlying.and(myFlags, args.repaintFlags), style.getHeight());
			ChartDrawingHelper.applyRepaintOffset(repaintArgs);
			args.rect.set(repaintArgs.rect);
		}
	}

	@Override
	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.String toNetString()
	{
		// Null and empty text both display as "<empty>".
		return com.belnevo.sfxnet.System.String.isNullOrEmpty(this.text).mValue ? new com.belnevo.sfxnet.System.String("<empty>") : this.text;
	}

	public static RepaintFlags.Underlying getRepaintFlags(DockArea.Underlying dockArea)
	{
		// One bit per dock index: index 3 gives 1 << 3 = 8, so flags for several sides can be
		// combined with or.
		return RepaintFlags.Underlying.fromInt32(Int32.shiftLeft(new Int32(1), DockArea.Underlying.toInt32(dockArea)));
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeTextColor()
	{
		// These ShouldSerialize methods report true only when the value differs from its empty or
		// default state, such as an alignment that no longer equals defaultAlignment.
		return com.belnevo.sfxnet.System.Boolean.not(this.textColor.isColorEmpty());
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackColor()
	{
		return com.belnevo.sfxnet.System.Boolean.not(this.backColor.isColorEmpty());
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeFont()
	{
		return com.belnevo.sfxnet.System.Boolean.not(this.font.isDefault());
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeAlignment()
	{
		return StringAlignment.Underlying.opInequality(this.alignment, this.defaultAlignment);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeLineAlignment()
	{
		return StringAlignment.Underlying.opInequality(this.lineAlignment, this.defaultLineAlignment);
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	private Size measure(RenderOptions renderOptions, com.belnevo.sfxnet.System.Boolean allowRichText)
	{
		// Empty or null text measures as Size.empty, without the indentation or separation
		// margins.
		if ((com.belnevo.sfxnet.System.String.isNullOrEmpty(this.text)).mValue)
		{
			return Size.empty;
		}
		// Measured string size plus the scaled margins. For example, a 100x20 string with
		// indentation 0 and separation 2 gives 100x22 when measureSize returns its input; without
		// a style the margins are left out.
		Size style = renderOptions.measureString(this.text, this.getFont()).toSize().copy();
		if ((com.belnevo.sfxnet.System.Object.opInequality(this.style, (ChartElement5) (null))).mValue)
		{
			style.setWidth(Int32.add(style.getWidth(), this.style.measureSize(this.indentation.copy())));
			style.setHeight(Int32.add(style.getHeight(), this.style.measureSize(this.separation.copy())));
		}
		// a vertical title is laid out with width and height swapped
		if (allowRichText.mValue && this.isVerticalDock().mValue)
		{
			ChartDrawingHelper.StyleHolder sizeHolder = new ChartDrawingHelper.StyleHolder(style);
			ChartDrawingHelper.swapStyleDimensions(sizeHolder);
			style.set(sizeHolder.style);
		}
		return style;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	protected void notifyChanged()
	{
		// Asks the style to invalidate; does nothing when no style is set.
		if ((com.belnevo.sfxnet.System.Object.opInequality(this.style, (ChartElement5) (null))).mValue)
		{
			this.style.invalidate();
		}
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	protected void refreshStyle()
	{
		// Requests a repaint for only this title's dock-side bit; does nothing when no style is
		// set.
		if ((com.belnevo.sfxnet.System.Object.opInequality(this.style, (ChartElement5) (null))).mValue)
		{
			this.style.onRepaint(getRepaintFlags(this.dockArea.copy()).copy());
		}
	}

	public Int32 measureHeight(RenderOptions renderOptions)
	{
		// Uses no swap, so the height always includes separation and is never the swapped width of
		// a vertical title.
		return this.measure(renderOptions, new com.belnevo.sfxnet.System.Boolean(false)).copy().getHeight();
	}

	@Override
	@SuppressWarnings(value = { "cast", "unchecked" })
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// References such as host, style, owner, text, link and the edit delegates are shared with
		// the source, while value holders are updated through set and assign. The active editor is
		// not copied.
		super.copyFrom((Title) source);
		Title title = (Title) source;
		this.chartHost = title.chartHost;
		this.style = title.style;
		this.owner = title.owner;
		this.text = title.text;
		this.textColor.assign(title.textColor);
		this.backColor.assign(title.backColor);
		this.alignment.set(title.alignment);
		this.defaultAlignment.set(title.defaultAlignment);
		this.lineAlignment.set(title.lineAlignment);
		this.defaultLineAlignment.set(title.defaultLineAlignment);
		this.dockArea.set(title.dockArea);
		this.font.assign(title.font);
		this.flags.set(title.flags);
		this.separation.set(title.separation);
		this.indentation.set(title.indentation);
		this.link = title.link;
		this.bounds.set(title.bounds);
		this.ordinal.set(title.ordinal);
		this.editLostFocusHandler = title.editLostFocusHandler;
		this.editKeyDownHandler = title.editKeyDownHandler;
		this.textEdited.set(title.textEdited);
		return this;
	}

	@Override
	public void resetFields()
	{
		// The base reset runs first, then this class's holders are replaced.
		super.resetFields();
		this.initFields();
	}

	/**
	 * Installs freshly constructed holders, not the constructor's values (ordinal is not set to
	 * -1, for example). chartHost, style, owner, text, link, the delegates and the editor are left
	 * as they are.
	 */
	public void initFields()
	{
		this.textColor = new ColorHolder();
		this.backColor = new ColorHolder();
		this.alignment = new StringAlignment.Underlying();
		this.defaultAlignment = new StringAlignment.Underlying();
		this.lineAlignment = new StringAlignment.Underlying();
		this.defaultLineAlignment = new StringAlignment.Underlying();
		this.dockArea = new DockArea.Underlying();
		this.font = new AxisLayoutState2();
		this.flags = new TitleFlags.Underlying();
		this.separation = new Int32();
		this.indentation = new Int32();
		this.bounds = new Bounds();
		this.ordinal = new Int32();
		this.textEdited = new com.belnevo.sfxnet.System.Boolean();
	}

	/**
	 * Created in createEditor and kept so OnEditLostFocus can detach the same delegate instances.
	 */
	private MethodDelegate editLostFocusHandler = null;

	private KeyEventDelegate editKeyDownHandler = null;

	/**
	 * Set when the editor changes the text or startEditing fills in a placeholder; OnEditLostFocus
	 * raises a single change notice and then clears it.
	 */
	private com.belnevo.sfxnet.System.Boolean textEdited = new com.belnevo.sfxnet.System.Boolean(false);

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void OnEditKeyDown(com.belnevo.sfxnet.System.Object sender, KeyEventArgs e)
	{
		// Enter only returns focus to the host; the text is applied in OnEditLostFocus.
		if ((Int32.equal(e.getKeyCode(), new Int32(ConversionHelper.Enter.mUnderlyingValue.mValue))).mValue)
		{
			chartHost.restoreFocus();
		}
		else if ((Int32.equal(e.getKeyCode(), new Int32(ConversionHelper.Escape.mUnderlyingValue.mValue))).mValue)
		{
			// cancel: put the current title text back into the editor
			EditBox tb = (EditBox) sender;
			// Resetting the editor to the current text means the lost-focus comparison sees no
			// change, so textEdited is not set by this edit.
			tb.setText(this.getText());
			chartHost.restoreFocus();
		}
	}
		
	@SuppressWarnings(value = { "cast", "unchecked" })
	public void OnEditLostFocus(com.belnevo.sfxnet.System.Object sender, EventArgs e)
	{
		EditBox tb = (EditBox) sender;
		// A text that differs from the current title marks the edit; an already set flag, such as
		// from a placeholder, stays set.
		com.belnevo.sfxnet.System.String editedText = tb.getText();
		if ((com.belnevo.sfxnet.System.Boolean.not(this.textEdited)).mValue)
		{
			if ((com.belnevo.sfxnet.System.String.opInequality(editedText, this.getText())).mValue)
			{
				this.textEdited = new com.belnevo.sfxnet.System.Boolean(true);
			}
		}
		// An emptied editor stores null as the title text, not an empty string.
		this.setText((Int32.opEquality(editedText.length(), new Int32(0))).mValue ? (com.belnevo.sfxnet.System.String) (null) : editedText);
		try
		{
			// Handlers are detached before focus moves, and platform errors while detaching are
			// ignored.
			tb.removeLostFocus(editLostFocusHandler);
			tb.removeKeyDown(editKeyDownHandler);
		}
		catch(PlatformException ex)
		{
			// Ignore
		}
		chartHost.restoreFocus();
		try
		{
			// Hiding and removing the editor, then clearing the field, stops updateEditorBounds
			// from moving it on later layouts.
			tb.hide();
			tb.getParent().getControls().remove(tb);
			editor = null;
		}
		catch(PlatformException ex)
		{
			// Ignore
		}
		// raiseChanged fires at most once per editing session, after the editor is gone.
		if ((this.textEdited.mValue))
		{
			chartHost.raiseChanged();
			this.textEdited = new com.belnevo.sfxnet.System.Boolean(false);
		}
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void startEditing()
	{
		// No host means no editing; applyStyle leaves the host null as well.
		if ((com.belnevo.sfxnet.System.Object.opEquality(this.chartHost, (ChartContext) (null))).mValue)
		{
			return;
		}
		// The host must also be a ChangeNotifier whose control is a df; otherwise the casts throw.
		df runtime = (df) ((ChangeNotifier) chartHost).getControl();
		// An empty title gets the host's "Title" string as a placeholder and counts as edited, so
		// closing the editor without typing still raises a change. The control is refreshed before
		// the editor is created.
		if ((com.belnevo.sfxnet.System.String.isNullOrEmpty(this.text)).mValue)
		{
			this.setText(chartHost.getString(new com.belnevo.sfxnet.System.String("Title")));
			this.textEdited = new com.belnevo.sfxnet.System.Boolean(true);
			runtime.refresh();
		}
		createEditor(runtime);
	}

	/**
	 * Non-null only while an in-place edit is open.
	 */
	private EditBox editor = null;

	@SuppressWarnings(value = { "cast", "unchecked" })
	private void updateEditorBounds()
	{
		// Called after each non-hit-test layout so an open editor follows the title's new
		// rectangle.
		if (editor == null)
			return;

		if (isVerticalDock().copy().mValue)
		{
			// A vertical title gets a landscape editor: width equals the bounds height and height
			// the bounds width. Left docks start at x, others at right minus height, with top at
			// the vertical midpoint. For example, x 0, y 50, width 20, height 200 on a Left dock
			// gives left 0, top 150 and size 200x20.
			editor.setLeft((DockArea.Underlying.opEquality(dockArea, DockArea.Left.mUnderlyingValue).mValue ? bounds.getX() : Int32.subtract(bounds.getRight(), bounds.getHeight())));
			editor.setTop(Int32.divide(Int32.add(bounds.getY(), bounds.getBottom()), new Int32(2)));
			editor.setSize(new Size(bounds.getHeight().copy(), bounds.getWidth().copy()));
		}
		else
		{
			editor.setLeft(bounds.getX());
			editor.setTop(bounds.getY());
			editor.setSize(new Size(bounds.getWidth().copy(), bounds.getHeight().copy()));
		}
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	private void createEditor(df runtime)
	{
		// The local editor hides the field until the last line, so updateEditorBounds ignores the
		// box while it is being set up.
		com.belnevo.sfxnet.System.Boolean vertical = this.isVerticalDock().copy();
		EditBox editor = new EditBox();
		editor.setText(this.text);
		editor.setBorderStyle(EditBorderStyle.None.mUnderlyingValue);
		editor.setForeColor(this.getTextColor());
		Color backColor = this.getBackColor().copy();
		try
		{
			// a non-opaque title background falls back to the chart background
			editor.setBackColor(Int32.opInequality(Int32.fromByte(backColor.getA()), new Int32(255)).mValue ? this.style.getColor(ElementColor.Background.mUnderlyingValue.copy()) : backColor);
		}
		catch(PlatformException ex)
		{
			// Ignore
		}
		// Far alignment maps to right-aligned text; Near and Center both map to left.
		editor.setTextAlign(StringAlignment.Underlying.opEquality(this.alignment, StringAlignment.Far.mUnderlyingValue).mValue ? TextAlign.Right.mUnderlyingValue : TextAlign.Left.mUnderlyingValue);
		// Same placement rules as updateEditorBounds.
		if (vertical.mValue)
		{
			editor.setLeft((DockArea.Underlying.opEquality(dockArea, DockArea.Left.mUnderlyingValue).mValue ? bounds.getX() : Int32.subtract(bounds.getRight(), bounds.getHeight())));
			editor.setTop(Int32.divide(Int32.add(bounds.getY(), bounds.getBottom()), new Int32(2)));
			editor.setSize(new Size(bounds.getHeight().copy(), bounds.getWidth().copy()));
		}
		else
		{
			editor.setLeft(bounds.getX());
			editor.setTop(bounds.getY());
			editor.setSize(new Size(bounds.getWidth().copy(), bounds.getHeight().copy()));
		}
		editor.setFont(this.getFont());
		editor.setParent(runtime);
		editor.show();
		// The delegates bind to this object's handler methods by name, so renaming OnEditLostFocus
		// or OnEditKeyDown breaks editing.
		editLostFocusHandler = new MethodDelegate(this, new com.belnevo.sfxnet.System.String("OnEditLostFocus"));
		editKeyDownHandler = new KeyEventDelegate(this, new com.belnevo.sfxnet.System.String("OnEditKeyDown"));
		try
		{
			// Focus, select-all and handler registration run together; platform errors are ignored
			// and the editor is stored either way.
			editor.focus();
			editor.selectAll();
			editor.addLostFocus(editLostFocusHandler);
			editor.addKeyDown(editKeyDownHandler);
		}
		catch(PlatformException ex)
		{
			// Ignore
		}
		this.editor = editor;
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	public void layoutTitle(LayoutArgs args)
	{
		// When args.hidden is true, only the Hidden bit excludes the title; otherwise
		// HiddenByBorder excludes it too.
		TitleFlags.Underlying excludeFlag = (args.hidden.mValue ? TitleFlags.Hidden.mUnderlyingValue : TitleFlags.Underlying.or(TitleFlags.Hidden.mUnderlyingValue, TitleFlags.HiddenByBorder.mUnderlyingValue)).copy();
		RenderOptions renderOptions = args.element.graphics;
		if ((TitleFlags.Underlying.opInequality(TitleFlags.Underlying.and(this.flags, excludeFlag), new TitleFlags.Underlying(0))).mValue)
		{
			return;
		}
		Bounds output = new Bounds();
		// Measured with the vertical swap, so for side docks the width is the thickness of the
		// title strip.
		Size style = this.measure(renderOptions, new com.belnevo.sfxnet.System.Boolean(true)).copy();
		Int32 dockIndex = DockArea.Underlying.toInt32(this.dockArea).copy();
		com.belnevo.sfxnet.System.Boolean vertical = isVerticalDock().copy();
		// An empty args.bounds with childBounds present means docked layout; otherwise the title
		// is centred inside args.bounds.
		if ((args.bounds.isEmpty()).mValue && Array.opInequality(args.childBounds, (Bounds[]) (null)).mValue)
		{
			// take the title's space out of the area of its dock side
			output.set(args.childBounds[dockIndex.mValue]);
			// Docks 0 and 2 take the title width from the start of their area, docks 1 and 3 the
			// height. For example, area x 0, width 500 and title width 30 become area x 30, width
			// 470, with output width 30.
			switch(this.dockArea.mValue)
			{
				case 0:
				case 2:
					args.childBounds[dockIndex.mValue].setX(Int32.add(args.childBounds[dockIndex.mValue].getX(), style.getWidth()));
					args.childBounds[dockIndex.mValue].setWidth(Int32.subtract(args.childBounds[dockIndex.mValue].getWidth(), style.getWidth()));
					output.setWidth(style.getWidth());
					break;
				case 1:
				case 3:
					args.childBounds[dockIndex.mValue].setY(Int32.add(args.childBounds[dockIndex.mValue].getY(), style.getHeight()));
					args.childBounds[dockIndex.mValue].setHeight(Int32.subtract(args.childBounds[dockIndex.mValue].getHeight(), style.getHeight()));
					output.setHeight(style.getHeight());
					break;
			}
			// While PlotAreaOnly is clear, the title's span along its side is replaced by that of
			// the plotAreaDock entry in childBounds.
			if ((TitleFlags.Underlying.opEquality(TitleFlags.Underlying.and(this.flags, TitleFlags.PlotAreaOnly.mUnderlyingValue), new TitleFlags.Underlying(0))).mValue)
			{
				if (vertical.mValue)
				{
					output.setY(args.childBounds[Int32.fromValue(ChartDrawingHelper.plotAreaDock).mValue].getTop());
					output.setHeight(args.childBounds[Int32.fromValue(ChartDrawingHelper.plotAreaDock).mValue].getHeight());
				}
				else
				{
					output.setX(args.childBounds[Int32.fromValue(ChartDrawingHelper.plotAreaDock).mValue].getLeft());
					output.setWidth(args.childBounds[Int32.fromValue(ChartDrawingHelper.plotAreaDock).mValue].getWidth());
				}
			}
		}
		else if (vertical.mValue)
		{
			// Centred horizontally across the full height. For example, left 0, right 400 and
			// width 40 give x = (0 + 400 - 40) / 2 = 180.
			output.setBounds(Int32.divide(Int32.subtract(Int32.add(args.bounds.getLeft(), args.bounds.getRight()), style.getWidth()), new Int32(2)).copy(), args.bounds.getY().copy(), style.getWidth().copy(), args.bounds.getHeight().copy());
		}
		else
		{
			// Centred vertically across the full width, by the same halving of top plus bottom
			// minus height.
			output.setBounds(args.bounds.getX().copy(), Int32.divide(Int32.subtract(Int32.add(args.bounds.getTop(), args.bounds.getBottom()), style.getHeight()), new Int32(2)).copy(), args.bounds.getWidth().copy(), style.getHeight().copy());
		}
		// The renderer's current object is this title for the whole paint and is cleared at the
		// end.
		renderOptions.setCurrentObject(this);
		// During hit testing only the hit brush is painted; bounds and the editor are left
		// untouched and no text is drawn.
		if ((args.element.hitTesting.mValue))
		{
			args.element.graphics.fillRectangle(args.element.hitBrush, output.copy());
		}
		else
		{
			Color textColor = this.getTextColor().copy();
			Color backColor = this.getBackColor().copy();
			// A dimmed highlight dims both colours before any monochrome override.
			if ((HighlightState.Underlying.opEquality(args.highlight, HighlightState.Dimmed.mUnderlyingValue)).mValue)
			{
				backColor.set(args.element.dimColor(backColor.copy()));
				textColor.set(args.element.dimColor(textColor.copy()));
			}
			// In monochrome, a non-transparent background becomes black with white text; a
			// transparent one keeps its background and gets black text.
			if ((args.element.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy())).mValue)
			{
				if ((Color.opInequality(backColor.copy(), Color.getTransparent().copy())).mValue)
				{
					backColor.set(Color.getBlack());
					textColor.set(Color.getWhite());
				}
				else
				{
					textColor.set(Color.getBlack());
				}
			}
			// A transparent background is not filled; the brush is disposed right after the fill.
			if ((Color.opInequality(backColor.copy(), Color.getTransparent().copy())).mValue)
			{
				Brush brush = new SolidBrush(backColor.copy());
				renderOptions.fillRectangle(brush, output.copy());
				brush.dispose();
			}
			// The rectangle is recorded and the editor repositioned before the text is drawn.
			this.bounds.set(output);
			updateEditorBounds();
			this.drawTitle(args.element, output.copy(), vertical.copy(), textColor.copy());
		}
		renderOptions.setCurrentObject((com.belnevo.sfxnet.System.Object) (null));
	}

	@SuppressWarnings(value = { "cast", "unchecked" })
	private void drawTitle(ChartHitTester element, Bounds output, com.belnevo.sfxnet.System.Boolean vertical, Color textColor)
	{
		// No text means nothing is drawn, though layoutTitle may already have filled the
		// background.
		if ((com.belnevo.sfxnet.System.String.isNullOrEmpty(this.text)).mValue)
		{
			return;
		}
		// The indentation is scaled by the layout state when there is one, else by the style, else
		// used raw.
		Int32 indent = this.indentation.copy();
		if ((RenderState.opInequality(element.layout, (RenderState) (null))).mValue)
		{
			indent.set(element.layout.scaleValue(indent.copy()));
		}
		else if ((com.belnevo.sfxnet.System.Object.opInequality(this.style, (ChartElement5) (null))).mValue)
		{
			indent.set(this.style.measureSize(indent.copy()));
		}
		// Near alignment moves the start in by the indent and shortens the span; Far only shortens
		// it; Center is unchanged. For example, x 0, width 300 and indent 10 with Near give x 10,
		// width 290.
		if (vertical.mValue)
		{
			if ((StringAlignment.Underlying.opEquality(this.alignment, StringAlignment.Near.mUnderlyingValue)).mValue)
			{
				output.setY(Int32.add(output.getY(), indent));
				output.setHeight(Int32.subtract(output.getHeight(), indent));
			}
			else if ((StringAlignment.Underlying.opEquality(this.alignment, StringAlignment.Far.mUnderlyingValue)).mValue)
			{
				output.setHeight(Int32.subtract(output.getHeight(), indent));
			}
		}
		else
		{
			if ((StringAlignment.Underlying.opEquality(this.alignment, StringAlignment.Near.mUnderlyingValue)).mValue)
			{
				output.setX(Int32.add(output.getX(), indent));
				output.setWidth(Int32.subtract(output.getWidth(), indent));
			}
			else if ((StringAlignment.Underlying.opEquality(this.alignment, StringAlignment.Far.mUnderlyingValue)).mValue)
			{
				output.setWidth(Int32.subtract(output.getWidth(), indent));
			}
		}
		// A vertical rectangle is rotated before drawing so the text runs along it at the angle
		// below.
		if (vertical.mValue)
		{
			ChartDrawingHelper.RectHolder swapArg = new ChartDrawingHelper.RectHolder(output);
			ChartDrawingHelper.rotateZRect(swapArg);
			output.set(swapArg.rect);
		}
		// rotation in tenths of a degree
		Int32 angle = (DockArea.Underlying.opEquality(dockArea, DockArea.Left.mUnderlyingValue).mValue ? new Int32(900) : (DockArea.Underlying.opEquality(dockArea, DockArea.Right.mUnderlyingValue).mValue ? new Int32(2700) : new Int32(0))).copy();
		// Text is always drawn single line; the RichText style is added only when the RichText
		// flag is set.
		RichTextPainter richText = new RichTextPainter(textColor.copy(), this.alignment.copy(), this.lineAlignment.copy(), ((this.isRichText().mValue ? (DrawTextStyles.Underlying.or(DrawTextStyles.SingleLine.mUnderlyingValue, DrawTextStyles.RichText.mUnderlyingValue)) : DrawTextStyles.SingleLine.mUnderlyingValue)).copy(), angle.copy(), new com.belnevo.sfxnet.System.Boolean(true));
		RichTextPainter.PaintArgs paintArgs = new RichTextPainter.PaintArgs(element.graphics, this.getFont(), this.text, output, Color.Empty);
		richText.drawColored(paintArgs);
		// The painted bounds are copied into output, which here is the caller's copy, so the
		// stored bounds are not changed.
		output.set(paintArgs.bounds);
		richText.dispose();
	}

	public static Assembly GetAssembly()
	{
		// Returns a new PelvoRix_WinForms instance on each call.
		return new PelvoRix_WinForms();
	}
	
	/**
	 * A leading zero byte, then the fields in a fixed order that readObject must match; chartHost,
	 * style and editor are not written.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.write(0);
		stream.writeObject(owner);
		stream.writeObject(text);
		stream.writeObject(textColor);
		stream.writeObject(backColor);
		stream.writeObject(alignment);
		stream.writeObject(defaultAlignment);
		stream.writeObject(lineAlignment);
		stream.writeObject(defaultLineAlignment);
		stream.writeObject(dockArea);
		stream.writeObject(font);
		stream.writeObject(flags);
		stream.writeObject(separation);
		stream.writeObject(indentation);
		stream.writeObject(link);
		stream.writeObject(bounds);
		stream.writeObject(ordinal);
		stream.writeObject(editLostFocusHandler);
		stream.writeObject(editKeyDownHandler);
		stream.writeObject(textEdited);
	}
	
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		stream.readByte();
		
		// Fresh holders are installed first, then every written field is replaced from the stream
		// in the same order.
		initFields();
		
		owner = (ChartElement3) stream.readObject();
		text = (com.belnevo.sfxnet.System.String) stream.readObject();
		textColor = (ColorHolder) stream.readObject();
		backColor = (ColorHolder) stream.readObject();
		alignment = (StringAlignment.Underlying) stream.readObject();
		defaultAlignment = (StringAlignment.Underlying) stream.readObject();
		lineAlignment = (StringAlignment.Underlying) stream.readObject();
		defaultLineAlignment = (StringAlignment.Underlying) stream.readObject();
		dockArea = (DockArea.Underlying) stream.readObject();
		font = (AxisLayoutState2) stream.readObject();
		flags = (TitleFlags.Underlying) stream.readObject();
		separation = (Int32) stream.readObject();
		indentation = (Int32) stream.readObject();
		link = (Link) stream.readObject();
		bounds = (Bounds) stream.readObject();
		ordinal = (Int32) stream.readObject();
		editLostFocusHandler = (MethodDelegate) stream.readObject();
		editKeyDownHandler = (KeyEventDelegate) stream.readObject();
		textEdited = (com.belnevo.sfxnet.System.Boolean) stream.readObject();
	}

	private static final long serialVersionUID = -61681207L;

	/** Whether the title's dock area is locked (NoChangeDockArea); the command bar then can't edit the title. */
	public com.belnevo.sfxnet.System.Boolean lockedState() { return TitleFlags.Underlying.opInequality(TitleFlags.Underlying.and(this.flags, TitleFlags.NoChangeDockArea.mUnderlyingValue), new TitleFlags.Underlying(0)); }
}
