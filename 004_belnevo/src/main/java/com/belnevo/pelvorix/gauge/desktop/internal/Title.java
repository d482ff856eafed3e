/*
 * Holds one text annotation on a gauge: its text, a separate raw text, and an optional font and
 * color. An unset font or color falls back to the owning gauge's font or its mapped label color.
 * The text, font and color setters call invalidateGauge so a change appears on the next redraw.
 * For rendering, rootNode_Update rebuilds the root node's children as a single GraphicalTitleItem
 * fed by a private TitleLayoutInfo adapter. createNodeLayout reads that child back, so it must run
 * after rootNode_Update has added it.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.GaugeInnerElement;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final  class Title extends com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Annotation implements com.belnevo.pelvorix.gauge.desktop.internal.ColorSource, com.belnevo.pelvorix.gauge.desktop.internal.Colorable, com.belnevo.pelvorix.gauge.desktop.internal.CharacterRenderable, TextItem, java.io.Serializable {

	/**
	 * The three-argument constructor assigns this to rawText, so constructed titles start with it
	 * rather than null.
	 */
	private static final  String EmptyText = new String("");
	/**
	 * Represents the unformatted version of text.
	 */
	private  String rawText = (com.belnevo.sfxnet.System.String)null;

	/**
	 * Gets the unformatted text.
	 * @return The unformatted text.
	 */
	public  String getRawText() {
		return rawText;
	}

	/**
	 * Sets the unformatted text; null is rejected.
	 * @param value The unformatted text.
	 */
	public void setRawText(String value) {
		// The null check throws before rawText changes. Unlike setText, this setter does not
		// invalidate the gauge.
		if(String.areEqual(value, (com.belnevo.sfxnet.System.String)null).mValue) {
			throw new com.belnevo.sfxnet.internal.ArgumentNullException();
		}
		rawText = value;
	}
	/**
	 * Returns the formatted text.
	 * @return The formatted string.
	 */
	public  String getFormattedText() {
		// Passes the raw text to LabelBuilder explicitly, whereas getLabelText uses the
		// one-argument LabelBuilder constructor.
		return new LabelBuilder(this, getRawText()).build();
	}

	private static final  String DefaultText = new String("");
	/**
	 * Represents the text.
	 */
	private String text = (com.belnevo.sfxnet.System.String)null;

	/**
	 * Gets the text.
	 * @return The text.
	 */
	public  String getText() {
		return text;
	}

	/**
	 * Sets the text; null is rejected.
	 * @param value The text.
	 */
	public void setText(String value) {
		if(String.areEqual(value, (com.belnevo.sfxnet.System.String)null).mValue) {
			throw new com.belnevo.sfxnet.internal.ArgumentNullException();
		}
		text = value;
		// Invalidation runs after the assignment, so a redraw it triggers already sees the new
		// text.
		invalidateGauge();
	}

	/**
	 * Gets the label text.
	 * @return label text.
	 */
	public  String getLabelText() {
		return new LabelBuilder(this).build();
	}

	/**
	 * Represents the font of the gauge text.
	 */
	private GaugeFont font = (com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)null;

	/**
	 * Gets the font, or the gauge's font when none is set.
	 * @return The font.
	 */
	public GaugeFont getFont() {
		// Falls back only when no font of its own is set and a gauge is attached. With neither,
		// the result is null.
		if(GaugeFont.areEqual(font, (com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)null).mValue && BaseGauge.areNotEqual(getGauge(), (com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge)null).mValue) {
			return getGauge().getFont();
		}
		return font;
	}

	/**
	 * Sets the font; the previous font is disposed.
	 * @param value The font.
	 */
	public void setFont(GaugeFont value) {
		if(GaugeFont.areNotEqual(font, (com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)null).mValue) {
			// The old font is disposed before it is replaced. After copyFrom two titles share one
			// font object, so replacing it on one disposes it for both. Passing null reverts to
			// the gauge's font.
			font.disposeFont();
		}
		font = value;
		invalidateGauge();
	}

	/**
	 * Color of text.
	 */
	private Color color = new Color();

	/**
	 * Gets the color, or the gauge's mapped label color when none is set.
	 * @return The <see cref="T:System.Drawing.Color"></see> struct that represents some color.
	 */
	public Color getColor() {
		// A color equal to Color.Empty means unset, so the result comes from the gauge's palette
		// mapping for the Label target. Otherwise the stored field itself is returned.
		if(Color.areEqual(color.copy(), Color.Empty.copy()).mValue && BaseGauge.areNotEqual(getGauge(), (com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge)null).mValue) {
			return getGauge().getMappedColor(com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget.Label.mUnderlyingValue.getValue());
		}
		return color;
	}

	/**
	 * Sets the color.
	 * @param value The <see cref="T:System.Drawing.Color"></see> struct that represents some color.
	 */
	public void setColor(Color value) {
		// Writes into the existing Color instance instead of replacing the reference.
		color.set(value);
		invalidateGauge();
	}

	public com.belnevo.sfxnet.System.Byte getColorByte() {
		// Takes the alpha of the effective color, including the gauge fallback.
		return getColor().getAlpha();
	}

	public Color getDisplayColor() {
		return getColor();
	}

	// ColorSource under the names its callers use.
	public Color getBaseColor() { return getDisplayColor(); }
	public com.belnevo.sfxnet.System.Byte getAlpha() { return getColorByte(); }


	public com.belnevo.sfxnet.System.String getDisplayName() {
		// Formats the font name followed by the text in parentheses, or by "<Empty>" when the text
		// is null or empty. For example, font "Sans" with text "Speed" gives "Sans (Speed)". A
		// font must be resolvable, either set here or from the gauge.
		return String.format(new String("{0} ({1})"),new Object[]{getFont().getName(),!String.areEqual(getText(), (com.belnevo.sfxnet.System.String)null).mValue&&!String.areEqual(getText(), String.Empty).mValue?getText():new String("<Empty>")});
	}

	public Title() {
		// Uses DefaultText as the text.
		this(DefaultText);
	}
	public Title(String text) {
		this(text, Color.Empty);
	}
	public Title(String text, Color color) {
		// setText runs first and rejects null, so new Title(null) throws before the color is set.
		// rawText is assigned directly, bypassing its null check.
		setText(text);
		setColor(color);
		rawText = EmptyText;
	}

	@Override
	public void initFields() {
		// Replaces only the color. reset and readObject both call this.
		color = new Color();
	}


	/**
	 * Adapter for GraphicalTitleItem. Font, color and label text are read from the Title on every
	 * call, so later changes show up, while the measured size is captured once.
	 */
	private static class TitleLayoutInfo extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.gauge.desktop.internal.ILayoutInfo, java.io.Serializable {
		/**
		 * Title item.
		 */
		private Title title = (com.belnevo.pelvorix.gauge.desktop.internal.Title)null;

		/**
		 * Gets the font of text.
		 * @return Font of text.
		 */
		public GaugeFont getTextFont() {
			return title.getFont();
		}

		/**
		 * Gets the color of text.
		 * @return Color of text.
		 */
		public Color getTextColor() {
			return title.getColor();
		}

		/**
		 * Gets the label's text.
		 * @return Label's text.
		 */
		public String getLabelText() {
			return title.getLabelText();
		}

		/**
		 * Gets text alignment in horizontal direction.
		 * @return Text alignment in horizontal direction.
		 */
		public com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying getHorizontalAlignment() {
			// Both alignments are always Near.
			return com.belnevo.sfxnet.System.Drawing.StringAlignment.Near.mUnderlyingValue;
		}

		/**
		 * Gets text alignment in vertical direction.
		 * @return Text alignment in vertical direction.
		 */
		public com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying getVerticalAlignment() {
			return com.belnevo.sfxnet.System.Drawing.StringAlignment.Near.mUnderlyingValue;
		}

		/**
		 * Measured size of the text.
		 */
		private com.belnevo.sfxnet.internal.SizeCollection layout = new com.belnevo.sfxnet.internal.SizeCollection();

		/**
		 * Gets the measured size of the text.
		 * @return Layout info.
		 */
		public com.belnevo.sfxnet.internal.SizeCollection getLayout() {
			return layout;
		}

		/**
		 * Initializes a new instance of the <see cref="T:com.belnevo.pelvorix.gauge.desktop.internal.Title.TitleLayoutInfo">TitleLayoutInfo</see>.
		 * @param parent Owner gauge element.
		 * @param layout Layout info.
		 */
		public TitleLayoutInfo(Title parent, com.belnevo.sfxnet.internal.SizeCollection layout) {
			super();
			title = parent;
			// Copies the measured size into the collection created by the field initializer
			// instead of keeping the caller's object.
			this.layout.setFrom(layout);
		}

		@Override
		public Object copyFrom(Object value) {
			super.copyFrom((com.belnevo.pelvorix.gauge.desktop.internal.Title.TitleLayoutInfo)value);
			// Shares the Title reference and copies the layout values into this instance's own
			// collection.
			title = ((com.belnevo.pelvorix.gauge.desktop.internal.Title.TitleLayoutInfo)value).title;
			layout.setFrom(((com.belnevo.pelvorix.gauge.desktop.internal.Title.TitleLayoutInfo)value).layout);
			return this;
		}

		@Override
		public void resetFields() {
			super.resetFields();
			// After the base reset, the layout is replaced with an empty collection.
			initFields();
		}

		public void initFields() {
			layout = new com.belnevo.sfxnet.internal.SizeCollection();
		}

		private static final long serialVersionUID = 814119436L;

		private void writeObject(ObjectOutputStream stream) throws IOException {
			// Writes a format byte of 1 and then the fields, in the same order readObject reads
			// them.
			stream.write(1);
			stream.writeObject(this.title);
			stream.writeObject(this.layout);
		}

		private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
			int version = stream.readByte();
			initFields();
			this.title = (com.belnevo.pelvorix.gauge.desktop.internal.Title) stream.readObject();
			this.layout = (com.belnevo.sfxnet.internal.SizeCollection) stream.readObject();
		}
	}


	@Override
	protected void persistProperties(Boolean serializeHierarchy, com.belnevo.desktop.internal.ObjectSerializer serializer) {
		// The base properties go first, then Font, Text and Color. Each field is reassigned from
		// what the serializer returns or leaves in its holder, so a value the serializer supplies
		// replaces the field.
		super.persistProperties(serializeHierarchy.copy(), serializer);
		font = (com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)serializer.serializeField(new String("Font"), font, (com.belnevo.sfxnet.System.String)null, com.belnevo.desktop.internal.Internal.ObjFlags.None.mUnderlyingValue.getValue());
		com.belnevo.desktop.internal.ObjectSerializer.TextValue i_text = new com.belnevo.desktop.internal.ObjectSerializer.TextValue(new String("Text"), text);
		serializer.serializeValue(i_text).copy();
		text = i_text.value;
		com.belnevo.desktop.internal.ObjectSerializer.ColorValue i_color = new com.belnevo.desktop.internal.ObjectSerializer.ColorValue(new String("Color"), color);
		serializer.serializeValue(i_color).copy();
		// Copies the serialized color into the existing instance, as setColor does.
		color.set(i_color.value);
	}

	@Override
	public void rootNode_Update(Object sender, RenderContext context) {
		// Children are cleared first, so an invisible title or one with empty text is left with no
		// child item.
		getRootNode().getChildren().Clear();
		if(Boolean.not(isVisible()).mValue || String.areEqual(getText(), String.Empty).mValue) {
			return;
		}
		// Measures the text with the effective font, which may be the gauge's font.
		TitleLayoutInfo titleLayoutInfo = new TitleLayoutInfo(this, context.measureText(getText(), getFont()).toSizeCollection());
		GraphicalTitleItem item = new GraphicalTitleItem(this, titleLayoutInfo);
		// Uses the gauge width when the rendering orientation is Horizontal and the height
		// otherwise. This requires an attached gauge.
		Single fontHeight = (Orientation.Underlying.valueEquals(getGauge().getRenderingContext().getOrientation(), com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation.Horizontal.mUnderlyingValue).mValue ? Single.fromInt32(getGauge().getWidth()) : Single.fromInt32(getGauge().getHeight())).copy();
		// A Fixed font size scales by the reciprocal of that dimension, so a 250-pixel width gives
		// 0.004. Any other size uses the rendering context's default size.
		item.setSize((GaugeFontSize.Underlying.isEqualTo(item.getLayoutInfo().getTextFont().getSize(), GaugeFontSize.Fixed.mUnderlyingValue).mValue ? Single.divide(new Single(1.0f), fontHeight) : getGauge().getRenderingContext().getDefaultSize()));
		getRootNode().getChildren().Add(item);
		// The base update runs after the item is added, so it sees the new child.
		super.rootNode_Update(sender, context);
	}

	@Override
	public DigitalNode createNodeLayout(RenderContext context) {
		// Reads child 0, which exists only when rootNode_Update added an item, meaning the title
		// is visible and its text is not empty.
		GraphicalTitleItem item = (GraphicalTitleItem)getRootNode().getChildren().getItemGraphicalTreeItem((Int32)new Int32(0));
		// The measured size is scaled by the item size: 80 by 20 with an item size of 0.5 gives a
		// 40 by 10 node at PointF.Empty.
		DigitalNode node = new DigitalNode(this, new com.belnevo.sfxnet.internal.SizeCollection(Single.multiply(item.getLayoutInfo().getLayout().getWidth(), item.getItemSize()).copy(), Single.multiply(item.getLayoutInfo().getLayout().getHeight(), item.getItemSize()).copy()).toSizeCollection(), com.belnevo.sfxnet.internal.PointF.Empty.copy());
		return node;
	}

	@Override
	public GaugeInnerElement.Underlying createInnerElement() {
		return GaugeInnerElement.Title.mUnderlyingValue;
	}

	public void resetFont() {
		// Disposes any font set here, and getFont then falls back to the gauge's font.
		setFont((com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)null);
	}

	public Boolean ShouldSerializeFont() {
		// True only when this title has its own font, ignoring the gauge fallback.
		return GaugeFont.areNotEqual(font, (com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)null);
	}

	public Boolean isDefaultColor() {
		// Checks the stored color, not the effective one returned by getColor.
		return Color.areEqual(color.copy(), Color.Empty.copy());
	}

	public Boolean ShouldSerializeColor() {
		return Boolean.not(isDefaultColor());
	}

	public void resetColor() {
		setColor(Color.Empty);
	}

	@Override
	public Object copyFrom(Object value) {
		super.copyFrom((com.belnevo.pelvorix.gauge.desktop.internal.Title)value);
		// Text, raw text and font are shared by reference, while the color is copied into this
		// instance's own Color. No invalidation is triggered.
		rawText = ((com.belnevo.pelvorix.gauge.desktop.internal.Title)value).rawText;
		text = ((com.belnevo.pelvorix.gauge.desktop.internal.Title)value).text;
		font = ((com.belnevo.pelvorix.gauge.desktop.internal.Title)value).font;
		color.set(((com.belnevo.pelvorix.gauge.desktop.internal.Title)value).color);
		return this;
	}

	@Override
	public void reset() {
		super.reset();
		// Of this class's fields, only the color is reset.
		initFields();
	}

	private static final long serialVersionUID = -193167802L;

	private void writeObject(ObjectOutputStream stream) throws IOException {
		// Writes a format byte of 1 and then the fields, in the same order readObject reads them.
		stream.write(1);
		stream.writeObject(this.rawText);
		stream.writeObject(this.text);
		stream.writeObject(this.font);
		stream.writeObject(this.color);
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		int version = stream.readByte();
		// initFields creates a fresh color that the stream value then replaces.
		initFields();
		this.rawText = (com.belnevo.sfxnet.System.String) stream.readObject();
		this.text = (com.belnevo.sfxnet.System.String) stream.readObject();
		this.font = (com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont) stream.readObject();
		this.color = (com.belnevo.sfxnet.System.Drawing.Color) stream.readObject();
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		// Returns a new assembly object on every call.
		return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
	}
}
