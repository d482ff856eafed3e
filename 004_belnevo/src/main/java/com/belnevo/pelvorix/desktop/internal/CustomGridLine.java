/*
 * Models a grid line fixed at one axis value, with an optional label that can sit along the line
 * or out in a plot margin. paint asks the hit-tester context to draw the line at the stored value,
 * then places, colors and either draws the label or fills its box for hit testing. Setters copy
 * into this object's own mutable fields and ask the owning chart host to repaint. Settings that
 * can move or resize the label use invalidate2, which also requests a margin pass. State survives
 * in three ways: onStateChanged reads sections chosen by a contents mask, Java serialization
 * writes the fields in a fixed order, and getState/setValue(Object) capture and restore the host
 * and index.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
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
import com.belnevo.sfxnet.internal.ManagedType;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CustomGridLine extends Line implements ChartEventHandler, IndexNotifier, HitTestable, DrawListener, ChartMarker2, ValueHolder, StateListener, Labeled, ManagedType, Serializable {
  /**
   * Receives the label text, keyed by order, whenever setLabel runs. It stays null until apply is
   * called, and setLabel skips the call while it is null.
   */
  private ItemSetter owner = (ItemSetter) null;

  /**
   * Axis value where the line is drawn. Setters copy into this instance, so a caller's Double is
   * never shared.
   */
  private Double value = new Double(0.0);

  /**
   * Bit set tested throughout: Hide, HideLine, HideText, BackOnly, OutsideText, ColorText and
   * ShowValue each switch one part of painting or labelling.
   */
  private CustomGridLineStyles.Underlying styles = new CustomGridLineStyles.Underlying();

  private String text = (String) null;

  private ColorStyle textColorProps = new ColorStyle();

  private FontValue fontProps = new FontValue();

  private Link link = (Link) null;

  private StringAlignment.Underlying alignment = new StringAlignment.Underlying();

  private StringAlignment.Underlying lineAlignment = new StringAlignment.Underlying();

  /**
   * Index of this line in its owner's list. The value -1 makes isActive false. paint also uses -1
   * in a separate local to mean that no line was drawn.
   */
  private Int32 order = new Int32(0);

  private Axis axis = (Axis) null;

  /**
   * Created in the constructor and replaced wholesale when onStateChanged loads a "Highlight"
   * value.
   */
  private ConditionalHighlightAttributes highlight = (ConditionalHighlightAttributes) null;

  /**
   * Snapshot of host and index that getState returns and setValue(Object) replays.
   */
  public static class CustomGridLineState extends Object implements Serializable {
    public ChartHost2 owner = (ChartHost2) null;

    public Int32 order = new Int32(0);

    private static final long serialVersionUID = -1612088669L;

    public CustomGridLineState(ChartHost2 owner, Int32 order) {
      this.owner = owner;
      this.order.copyFrom(order);
    }

    @Override
    public Object assign(Object source) {
      super.assign((CustomGridLineState) source);
      this.owner = ((CustomGridLineState) source).owner;
      this.order.copyFrom(((CustomGridLineState) source).order);
      return this;
    }

    /**
     * Calls initializeClone, then initDefaults, which gives order a fresh default Int32. owner is
     * left as it was.
     */
    public void resetState() {
      super.initializeClone();
      initDefaults();
    }

    public void initDefaults() {
      this.order = new Int32();
    }

    /**
     * Writes a zero marker byte and then only order. owner is never written, and readObject does
     * not restore it.
     */
    private void writeObject(ObjectOutputStream output) throws IOException {
      byte i = 0;
      output.write(i);
      output.writeObject(this.order);
    }

    /**
     * Reads and discards the marker byte before order, which keeps the read position matched to
     * writeObject.
     */
    private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
      int i = 0;
      input.readByte();
      initDefaults();
      this.order = (Int32) input.readObject();
    }
  }

  private static final long serialVersionUID = 732166844L;

  /**
   * Writes a zero marker byte and then the twelve fields in a fixed order. readObject must read
   * them back in exactly this sequence, or the casts will fail.
   */
  private void writeObject(ObjectOutputStream output) throws IOException {
    byte i = 0;
    output.write(i);
    output.writeObject(this.owner);
    output.writeObject(this.value);
    output.writeObject(this.styles);
    output.writeObject(this.text);
    output.writeObject(this.textColorProps);
    output.writeObject(this.fontProps);
    output.writeObject(this.link);
    output.writeObject(this.alignment);
    output.writeObject(this.lineAlignment);
    output.writeObject(this.order);
    output.writeObject(this.axis);
    output.writeObject(this.highlight);
  }

  /**
   * resetDefaults runs first so every field starts fresh. Each one is then overwritten in the
   * order writeObject used.
   */
  private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
    int i = 0;
    input.readByte();
    resetDefaults();
    this.owner = (ItemSetter) input.readObject();
    this.value = (Double) input.readObject();
    this.styles = (CustomGridLineStyles.Underlying) input.readObject();
    this.text = (String) input.readObject();
    this.textColorProps = (ColorStyle) input.readObject();
    this.fontProps = (FontValue) input.readObject();
    this.link = (Link) input.readObject();
    this.alignment = (StringAlignment.Underlying) input.readObject();
    this.lineAlignment = (StringAlignment.Underlying) input.readObject();
    this.order = (Int32) input.readObject();
    this.axis = (Axis) input.readObject();
    this.highlight = (ConditionalHighlightAttributes) input.readObject();
  }

  /**
   * The base class gets the CustomGridLines element color for the line. The text color defaults to
   * a copy of the PointLabels element color, and the label starts as empty text.
   */
  public CustomGridLine() {
    super(ElementColor.CustomGridLines.mUnderlyingValue);
    this.text = String.Empty;
    this.textColorProps.setElementColor(ElementColor.PointLabels.mUnderlyingValue.copy());
    this.fontProps.init();
    this.highlight = new ConditionalHighlightAttributes();
  }

  /**
   * this() runs first so every field exists before value is copied in.
   */
  public CustomGridLine(Double value, String text) {
    this();
    this.value.copyFrom(value);
    this.text = text;
  }

  public HitType.Underlying getHitType() {
    return HitType.CustomGridLine.mUnderlyingValue;
  }

  public Object getHitTag() {
    return (Object) null;
  }

  public Axis getAxis() {
    return this.axis;
  }

  public void setAxis(Axis axis) {
    this.axis = axis;
  }

  public Double getValue() {
    return this.value;
  }

  /**
   * Uses plain invalidate, without the margin pass, because moving the value does not change the
   * label's margin needs.
   */
  public void setValue(Double value) {
    this.value.copyFrom(value);
    invalidate();
  }

  public CustomGridLineStyles.Underlying getStyles() {
    return this.styles;
  }

  /**
   * Copies the bits and requests a margin pass, since HideText and OutsideText affect
   * getRepaintFlags.
   */
  public void setStyles(CustomGridLineStyles.Underlying styles) {
    this.styles.copyFrom(styles);
    invalidate2();
  }

  /**
   * The color is resolved through the current owner, so the result can depend on the chart host it
   * is attached to.
   */
  public Color getTextColor() {
    return this.textColorProps.getColor(getOwner());
  }

  public void setTextColor(Color color) {
    this.textColorProps.setColor(color.copy());
    invalidate();
  }

  public String getLabel() {
    return this.text;
  }

  /**
   * Pushes the new text to the owner at the current index before storing it locally. With no
   * owner, only the local copy changes.
   */
  public void setLabel(String text) {
    if (Object.notEqual(this.owner, (ItemSetter) null).mValue)
      this.owner.setItem(this.order.copy(), text);
    this.text = text;
    invalidate2();
  }

  public StringAlignment.Underlying getAlignment() {
    return this.alignment;
  }

  public void setAlignment(StringAlignment.Underlying alignment) {
    this.alignment.copyFrom(alignment);
    invalidate2();
  }

  public StringAlignment.Underlying getLineAlignment() {
    return this.lineAlignment;
  }

  public void setLineAlignment(StringAlignment.Underlying lineAlignment) {
    this.lineAlignment.copyFrom(lineAlignment);
    invalidate();
  }

  public Font getFont() {
    return this.fontProps.getFont(getOwner());
  }

  public void setFont(Font font) {
    this.fontProps.setFont(font);
    invalidate2();
  }

  public ConditionalHighlightAttributes getHighlight() {
    return this.highlight;
  }

  /**
   * Returns true when the HideText bit is clear. setTextHidden(true) clears that bit, so the pair
   * round-trips. getHitIndex and the toggle in setHitInfo use it the same way.
   */
  public Boolean isTextHidden() {
    return CustomGridLineStyles.Underlying.equal(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.HideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0));
  }

  public void setTextHidden(Boolean show) {
    if (show.mValue) {
      this.styles = CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.Underlying.bitNot(CustomGridLineStyles.HideText.mUnderlyingValue));
    } else {
      this.styles = CustomGridLineStyles.Underlying.bitOr(this.styles, CustomGridLineStyles.HideText.mUnderlyingValue);
    }
    invalidate2();
  }

  /**
   * Returns true when the HideLine bit is clear. It mirrors isTextHidden, and setLineHidden(true)
   * clears the bit.
   */
  public Boolean isLineHidden() {
    return CustomGridLineStyles.Underlying.equal(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.HideLine.mUnderlyingValue), new CustomGridLineStyles.Underlying(0));
  }

  public void setLineHidden(Boolean show) {
    if (show.mValue) {
      this.styles = CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.Underlying.bitNot(CustomGridLineStyles.HideLine.mUnderlyingValue));
    } else {
      this.styles = CustomGridLineStyles.Underlying.bitOr(this.styles, CustomGridLineStyles.HideLine.mUnderlyingValue);
    }
    invalidate();
  }

  /**
   * Unlike the two checks above, this returns true when the OutsideText bit is set.
   */
  public Boolean isOutsideText() {
    return CustomGridLineStyles.Underlying.notEqual(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.OutsideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0));
  }

  public void setOutsideText(Boolean outside) {
    if (outside.mValue) {
      this.styles = CustomGridLineStyles.Underlying.bitOr(this.styles, CustomGridLineStyles.OutsideText.mUnderlyingValue);
    } else {
      this.styles = CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.Underlying.bitNot(CustomGridLineStyles.OutsideText.mUnderlyingValue));
    }
    invalidate2();
  }

  /**
   * Creates the link lazily on first access, bound to whatever owner exists at that moment.
   * onEvent later reattaches an existing link to a new host.
   */
  public Link getLink() {
    if (Link.equal((java.lang.Object) this.link, (java.lang.Object) (Link) null).mValue)
      this.link = new Link(this, getOwner(), new Boolean(false));
    return this.link;
  }

  public void resetFont() {
    this.fontProps.reset();
  }

  /**
   * Does not create a link. Only a link already made through getLink or loaded state is
   * reattached.
   */
  @Override
  public void onEvent(ChartHost2 chartOwner) {
    assignOwner(chartOwner);
    if (Link.notEqual(this.link, (Link) null).mValue)
      this.link.attach(this, chartOwner);
  }

  public void apply(ItemSetter itemSetter) {
    this.owner = itemSetter;
  }

  /**
   * Called when this line's position in its owner's list changes. It keeps order in step with the
   * owner's indexing.
   */
  public void onIndexChanged(Int32 index) {
    this.order.copyFrom(index);
  }

  /**
   * Active only when attached to a host and holding a real index. For example, order -1 gives
   * false even with a host present.
   */
  @Override
  public Boolean isActive() {
    return new Boolean((Object.notEqual(getOwner(), (ChartHost2) null).mValue && Int32.notEqual(this.order, Int32.negate(new Int32(1))).mValue));
  }

  @Override
  public Object getState() {
    return new CustomGridLineState(getOwner(), this.order.copy());
  }

  /**
   * Replays onEvent with the saved host and onIndexChanged with a copy of the saved order. If
   * state is not a CustomGridLineState, the cast yields null and reading owner throws
   * NullPointerException.
   */
  @Override
  public void setValue(Object state) {
    ((DrawListener)((this instanceof DrawListener) ? this : null)).onEvent(((state instanceof CustomGridLineState) ? (CustomGridLineState) state : (CustomGridLineState) null).owner);
    ((IndexNotifier)((this instanceof IndexNotifier) ? this : null)).onIndexChanged(((state instanceof CustomGridLineState) ? (CustomGridLineState) state : (CustomGridLineState) null).order.copy());
  }

  @Override
  public void onStateChanged(Boolean state, PersistenceHost host) {
    // The host index becomes a contents mask, and each block below runs only when its bit is set.
    // For example, a mask with only Scale and Text touches just "Value" and "Text".
    FileContents.Underlying underlying = FileContents.Underlying.valueOf(host.getIndex()).copy();
    if (FileContents.Underlying.notEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Scale.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
      // The entry carries the current value and a default of 0.0. After the host call, the entry's
      // first field holds the result, which is copied back into value.
      PersistenceHost.DoubleEntry doubleEntry = new PersistenceHost.DoubleEntry(new String("Value"), this.value, new Double(0.0));
      host.tryWriteDouble(doubleEntry).copy();
      this.value.copyFrom(doubleEntry.first);
    }
    if (FileContents.Underlying.notEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Text.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
      PersistenceHost.TextEntry textEntry = new PersistenceHost.TextEntry(new String("Text"), this.text);
      host.tryWriteText(textEntry).copy();
      this.text = textEntry.text;
    }
    if (FileContents.Underlying.notEqual(FileContents.Underlying.bitAnd(underlying, FileContents.General.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
      // Reads all style bits as one "Flags" property, with None as the default.
      this.styles.copyFrom((CustomGridLineStyles.Underlying) host.readProperty(new String("Flags"), this.styles.copy(), CustomGridLineStyles.None.mUnderlyingValue.copy()));
      if (PersFlags.Underlying.notEqual(PersFlags.Underlying.bitAnd(host.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
        // User-level settings store each style bit under its own name
        UInt32 flags = UInt32.fromInt32(CustomGridLineStyles.Underlying.toInt32(this.styles)).copy();
        // The bits pass through UInt32 because readFlag works on that type. Each call returns the
        // updated word, which feeds the next call, and the final word is converted back into
        // styles.
        flags.copyFrom(AttributeUtils.readFlag(host, new String("ShowText"), flags.copy(), new UInt32(1L), new Boolean(true), new Boolean(false)));
        flags.copyFrom(AttributeUtils.readFlag(host, new String("ShowLine"), flags.copy(), new UInt32(32L), new Boolean(true), new Boolean(false)));
        flags.copyFrom(AttributeUtils.readFlag(host, new String("OutsideText"), flags.copy(), new UInt32(64L), new Boolean(false), new Boolean(true)));
        this.styles.copyFrom(CustomGridLineStyles.Underlying.fromInt32(Int32.fromUInt32(flags)));
      }
      this.alignment.copyFrom((StringAlignment.Underlying) host.readProperty(new String("Alignment"), this.alignment.copy(), StringAlignment.Near.mUnderlyingValue.copy()));
      this.lineAlignment.copyFrom((StringAlignment.Underlying) host.readProperty(new String("LineAlignment"), this.lineAlignment.copy(), StringAlignment.Near.mUnderlyingValue.copy()));
      // loadFrom may hand back a different Link instance, so the field is replaced rather than
      // updated in place.
      this.link = Link.loadFrom(host, this.link);
      this.highlight = (ConditionalHighlightAttributes) host.readValue(new String("Highlight"), this.highlight, new String("ConditionalHighlightAttributes"), new ObjFlags.Underlying(0));
    }
    if (FileContents.Underlying.notEqual(FileContents.Underlying.bitAnd(underlying, FileContents.Fonts.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
      this.fontProps.loadFont(new String("Font"), host);
    // Loads the text color together with the base class's own line properties.
    if (FileContents.Underlying.notEqual(FileContents.Underlying.bitAnd(underlying, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue) {
      this.textColorProps.loadColor(new String("TextColor"), host);
      super.serializeProperties(host);
    }
  }

  /**
   * With ShowValue set and an axis given, appends the axis-formatted value, adding "=" only when
   * text is non-empty. For example, text "Target" and value 5 give "Target=" followed by the
   * formatted 5, while empty text gives the value alone. With a null axis or ShowValue clear, the
   * text is returned unchanged.
   */
  public String getLabelText(Axis axis) {
    if (CustomGridLineStyles.Underlying.notEqual(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.ShowValue.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue) {
      com.belnevo.sfxnet.internal.TextBuilder builder = new com.belnevo.sfxnet.internal.TextBuilder(this.text);
      if (Axis.notEqual(axis, (Axis) null).mValue) {
        if (Int32.notEqual(builder.getLength(), new Int32(0)).mValue)
          builder.append(new String("="));
        builder.append(axis.getValueFormat().formatDouble(this.value.copy()));
      }
      return builder.getText();
    }
    return this.text;
  }

  public void paint(ChartHitTester context, Axis axis, Boolean back) {
    RenderOptions drawingContext = context.graphics;
    // Returns before setUserData, so a hidden line leaves the drawing context's user data
    // untouched.
    if (CustomGridLineStyles.Underlying.notEqual(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.Hide.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue)
      return;
    RenderState renderState = context.layout;
    // Tags everything drawn below with this line until it is cleared at the end.
    drawingContext.setUserData(this);
    Boolean vertical = axis.isFlipped(renderState).copy();
    HighlightState.Underlying highlightState = HighlightState.Normal.mUnderlyingValue.copy();
    if (context.isHighlightEnabled().mValue)
      highlightState.copyFrom(context.eventHandler.getHighlighter().getState(HighlightType.CustomGridLine.mUnderlyingValue.copy(), this));
    // Stays -1 when the line is not drawn in this pass, which suppresses the label.
    Int32 position = Int32.negate(new Int32(1)).copy();
    // The front pass (back false) draws unless BackOnly is set. The back pass draws only if
    // BackOnly is set or the chart shows 3D, so without BackOnly a 3D chart draws in both passes.
    // The last argument tells the context whether HideLine is clear.
    if ((new Boolean((com.belnevo.sfxnet.System.Boolean.not(back).mValue && CustomGridLineStyles.Underlying.equal(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.BackOnly.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue)).mValue) || (new Boolean((back.mValue && new Boolean((CustomGridLineStyles.Underlying.notEqual(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.BackOnly.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue || context.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue)).mValue)).mValue))
      position.copyFrom(context.drawGridLine(back.copy(), this.value.copy(), axis, vertical.copy(), this, CustomGridLineStyles.Underlying.equal(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.HideLine.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).copy(), highlightState.copy()));
    // The label needs a non-perspective context, HideText clear, and a line drawn in this pass.
    if ((new Boolean((com.belnevo.sfxnet.System.Boolean.not(context.perspective).mValue && CustomGridLineStyles.Underlying.equal(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.HideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue && Int32.notEqual(position, Int32.negate(new Int32(1))).mValue))).copy().mValue) {
      Bounds textRect = new Bounds();
      Font font = getFont();
      Int32 rotation = new Int32(0);
      // Rotation is nonzero only for a flipped axis, where the label follows the line.
      if (vertical.mValue)
        rotation = new Int32(900);
      Int32 angle = rotation.copy();
      Color color = new Color();
      // Monochrome charts force black. Otherwise ColorText takes the line's own color instead of
      // the text color, and highlighting then adjusts whichever was chosen.
      if (context.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue) {
        color.copyFrom(Color.getBlack());
      } else {
        color.copyFrom(CustomGridLineStyles.Underlying.notEqual(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.ColorText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue ? getColor() : getTextColor());
      }
      if (context.isHighlightEnabled().mValue)
        color.copyFrom(context.applyHighlight(color.copy(), highlightState.copy()));
      StringAlignment.Underlying textAlignment = this.alignment.copy();
      // Outside text with Near or Far alignment goes into one of the four render-state segments,
      // and the alignment is inverted. Near uses segments 0 or 3 and Far uses segments 2 or 1, the
      // same Near/other split getRepaintFlags turns into margin flags. Center alignment or inside
      // text uses the client rectangle.
      if (CustomGridLineStyles.Underlying.notEqual(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.OutsideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue && StringAlignment.Underlying.notEqual(this.alignment, StringAlignment.Center.mUnderlyingValue).mValue) {
        Bounds[] segments = renderState.getSegments();
        if (StringAlignment.Underlying.equal(this.alignment, StringAlignment.Near.mUnderlyingValue).mValue) {
          textAlignment.copyFrom(StringAlignment.Far.mUnderlyingValue);
          if (vertical.mValue) {
            textRect.copyFrom(segments[3]);
          } else {
            textRect.copyFrom(segments[0]);
          }
        } else {
          textAlignment.copyFrom(StringAlignment.Near.mUnderlyingValue);
          if (vertical.mValue) {
            textRect.copyFrom(segments[1]);
          } else {
            textRect.copyFrom(segments[2]);
          }
        }
      } else {
        textRect.copyFrom(IntRect.toHitBounds(renderState.clientRect));
      }
      RichTextPainter drawer = new RichTextPainter(color.copy(), textAlignment.copy(), this.lineAlignment.copy(), DrawTextStyles.SingleLine.mUnderlyingValue.copy(), angle.copy(), new Boolean(true));
      String label = getLabelText(axis);
      com.belnevo.sfxnet.internal.Size textSize = drawingContext.measureString(label, font).toSize();
      Int32 margin = renderState.scaleValue(new Int32(2)).copy();
      // Builds a band centered on the line position that is twice the text height across. For
      // example, position 100 and height 14 give 86 to 114. The band is then shrunk by the scaled
      // margin at both ends in the other direction.
      if (vertical.mValue) {
        textRect.setX(Int32.subtract(position, textSize.getHeight()));
        textRect.setWidth(Int32.multiply(textSize.getHeight(), new Int32(2)));
        textRect.inflate(new Int32(0), Int32.negate(margin).copy());
      } else {
        textRect.setY(Int32.subtract(position, textSize.getHeight()));
        textRect.setHeight(Int32.multiply(textSize.getHeight(), new Int32(2)));
        textRect.inflate(Int32.negate(margin).copy(), new Int32(0));
      }
      // A hit-testing pass draws no text: the box the aligned text would take is filled with the
      // hit brush. Vertical sizes are swapped first so they match the rotated text.
      if (context.hitTesting.mValue) {
        if (vertical.mValue) {
          ChartDrawingHelper.StyleHolder sizeRef = new ChartDrawingHelper.StyleHolder(textSize);
          ChartDrawingHelper.swapStyleDimensions(sizeRef);
          textSize = sizeRef.style;
        }
        ChartDrawingHelper.AlignedRectParams alignArgs = new ChartDrawingHelper.AlignedRectParams(textRect, textSize, (vertical.mValue ? this.lineAlignment : textAlignment), (vertical.mValue ? textAlignment : this.lineAlignment), vertical, new Boolean(false));
        Bounds alignedRect = ChartDrawingHelper.buildAlignedRect(alignArgs).copy();
        textRect.copyFrom(alignArgs.rect);
        textSize = alignArgs.style;
        Bounds boundsRect = alignedRect.copy();
        drawingContext.fillRectangle(context.hitBrush, boundsRect.copy());
      } else {
        // A vertical rectangle is rotated into the text's frame before drawing, so the runs lay
        // out along the line.
        if (vertical.mValue) {
          ChartDrawingHelper.RectHolder rectRef = new ChartDrawingHelper.RectHolder(textRect);
          ChartDrawingHelper.rotateZRect(rectRef);
          textRect.copyFrom(rectRef.rect);
        }
        RichTextPainter.RunPaintArgs drawArgs = new RichTextPainter.RunPaintArgs(drawingContext, font, label, textRect);
        drawer.drawRuns(drawArgs);
        textRect.copyFrom(drawArgs.bounds);
      }
      // The painter is created per call and disposed here in both branches.
      drawer.dispose();
    }
    // Clears the tag set earlier so later drawing is not attributed to this line.
    drawingContext.setUserData((Object) null);
  }

  /**
   * Asks for a plain invalidate plus a margin pass, and does nothing when no owner is attached.
   */
  private void invalidate2() {
    if (Object.notEqual(getOwner(), (ChartHost2) null).mValue)
      getOwner().requestRepaint2(RepaintFlags.Underlying.union(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.Margins.mUnderlyingValue).copy());
  }

  /**
   * Returns the one margin flag that outside, visible, non-centered text needs, or an empty set.
   * Near maps to the bottom or left margin and Far to the top or right. Both arguments must be
   * non-null.
   */
  public RepaintFlags.Underlying getRepaintFlags(RenderState renderState, Axis axis) {
    com.belnevo.sfxnet.internal.Debug.assertTrue(new Boolean((RenderState.notEqual(renderState, (RenderState) null).mValue && Axis.notEqual(axis, (Axis) null).mValue)).copy());
    RepaintFlags.Underlying underlying = new RepaintFlags.Underlying(0);
    if (CustomGridLineStyles.Underlying.notEqual(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.OutsideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue && StringAlignment.Underlying.notEqual(this.alignment, StringAlignment.Center.mUnderlyingValue).mValue && CustomGridLineStyles.Underlying.equal(CustomGridLineStyles.Underlying.bitAnd(this.styles, CustomGridLineStyles.HideText.mUnderlyingValue), new CustomGridLineStyles.Underlying(0)).mValue) {
      Boolean vertical = axis.isFlipped(renderState).copy();
      if (StringAlignment.Underlying.equal(this.alignment, StringAlignment.Near.mUnderlyingValue).mValue) {
        underlying.copyFrom(vertical.mValue ? RepaintFlags.BottomMargin.mUnderlyingValue : RepaintFlags.LeftMargin.mUnderlyingValue);
      } else {
        underlying.copyFrom(vertical.mValue ? RepaintFlags.TopMargin.mUnderlyingValue : RepaintFlags.RightMargin.mUnderlyingValue);
      }
    }
    return underlying;
  }

  /**
   * As a side effect, sets the ShowText command's enabled state to isTextHidden() on the owner
   * before returning the fixed index. It needs an owner.
   */
  public Int32 getHitIndex() {
    getOwner().findCommand(CommandId.ShowText.mUnderlyingValue.copy()).setEnabled(isTextHidden());
    return new Int32(39);
  }

  /**
   * Dispatches on the command id carried in the hit element's start index. An unlisted id marks
   * the element as not handled.
   */
  public void setHitInfo(HitTestable.HitResult hitResult) {
    switch (CommandId.Underlying.fromInt32(hitResult.element.startIndex).mValue) {
      case 29465: {
        // Gets a font the caller may change, and records in the result flag whether that font is
        // now owned, before the font is stored.
        ChartDrawingHelper.FontHolder fontArgs = new ChartDrawingHelper.FontHolder(getFont(), hitResult.flag);
        Font font = ChartDrawingHelper.ensureFontCopy(fontArgs);
        hitResult.flag.copyFrom(fontArgs.ownedFlag);
        setFont(font);
        return;
      }
      case 29468:
        // Keeps the line color's current alpha and takes the RGB from the owner's border color for
        // the element's size value. The next case does the same for the text color.
        setColor(Color.fromArgb(Int32.fromByte(getColor().getAlpha().copy()), getOwner().getBorderColor(hitResult.element.size.copy()).copy()));
        return;
      case 29469:
        setTextColor(Color.fromArgb(Int32.fromByte(getTextColor().getAlpha().copy()), getOwner().getBorderColor(hitResult.element.size.copy()).copy()));
        return;
      case 29545:
        // Flips the HideText bit through the inverted getter/setter pair.
        setTextHidden(com.belnevo.sfxnet.System.Boolean.not(isTextHidden()));
        return;
    }
    hitResult.element.handled = new Boolean(false);
  }

  /**
   * Kind 0 gives the label without the value, because the axis passed is null. Kind 1 joins the
   * service code, order and the axis's ID with commas using invariant culture, or returns null
   * when there is no axis.
   */
  public String getText(UIString.Underlying kind) {
    switch (kind.mValue) {
      case 0:
        return getLabelText((Axis) null);
      case 1:
        if (Axis.notEqual(this.axis, (Axis) null).mValue) {
          String axisId = ((HitTestable)this.axis).getText(UIString.ID.mUnderlyingValue.copy());
          return String.format(CultureInfo.getInvariantCulture(), new String("{0},{1},{2}"), new Object[] { Link.ServiceCodes.codeGObj, this.order, axisId });
        }
        return (String) null;
    }
    return (String) null;
  }

  /**
   * Returns the link field directly, so unlike getLink it can be null and never creates one.
   */
  public Object getValue(UIValue.Underlying kind) {
    switch (kind.mValue) {
      case 2:
        return this.link;
      case 3:
        return getColor();
      case 4:
        return getTextColor();
    }
    return (Object) null;
  }

  /**
   * Always reports no hit for any point.
   */
  public Boolean isHit(Int32 x, Int32 y) {
    return new Boolean(false);
  }

  /**
   * Installs a grid-line highlight target for this line and always reports the event as handled.
   */
  public Boolean handle(Chart chart, Object sender, HighlightEventArgs eventArgs) {
    eventArgs.setTarget((HighlightProvider)new GridLineHighlightState(chart, this));
    return new Boolean(true);
  }

  /**
   * Falls back to "Constant " plus the value in the current culture when text is null or empty.
   * For example, value 5 gives "Constant 5".
   */
  public String getDisplayText() {
    return String.isNullOrEmpty(this.text).mValue ? String.format(CultureInfo.getCurrentCulture(), new String("Constant {0}"), new Object[] { this.value }) : this.text;
  }

  /**
   * A font is serialized only when one has been set, and the same rule holds for the text color
   * below.
   */
  public Boolean ShouldSerializeFont() {
    return com.belnevo.sfxnet.System.Boolean.not(this.fontProps.hasNoFont());
  }

  public Boolean ShouldSerializeTextColor() {
    return com.belnevo.sfxnet.System.Boolean.not(this.textColorProps.hasNoColor());
  }

  /**
   * owner, text, link, axis and highlight are shared by reference with the source. Value-like
   * fields and the color and font settings are copied into this object's existing instances.
   */
  @Override
  public Object assign(Object source) {
    super.assign((CustomGridLine) source);
    this.owner = ((CustomGridLine)source).owner;
    this.value.copyFrom(((CustomGridLine)source).value);
    this.styles.copyFrom(((CustomGridLine)source).styles);
    this.text = ((CustomGridLine)source).text;
    this.textColorProps.assignFrom(((CustomGridLine)source).textColorProps);
    this.fontProps.assignFrom(((CustomGridLine)source).fontProps);
    this.link = ((CustomGridLine)source).link;
    this.alignment.copyFrom(((CustomGridLine)source).alignment);
    this.lineAlignment.copyFrom(((CustomGridLine)source).lineAlignment);
    this.order.copyFrom(((CustomGridLine)source).order);
    this.axis = ((CustomGridLine)source).axis;
    this.highlight = ((CustomGridLine)source).highlight;
    return this;
  }

  /**
   * Reinitializes the base class before resetting this class's own fields.
   */
  public void resetState() {
    super.reinitialize();
    resetDefaults();
  }

  /**
   * Replaces the value-like fields with fresh instances. owner, text, link, axis and highlight
   * keep their current references.
   */
  @Override
  public void resetDefaults() {
    this.value = new Double();
    this.styles = new CustomGridLineStyles.Underlying();
    this.textColorProps = new ColorStyle();
    this.fontProps = new FontValue();
    this.alignment = new StringAlignment.Underlying();
    this.lineAlignment = new StringAlignment.Underlying();
    this.order = new Int32();
  }

  /**
   * Builds a new assembly descriptor on every call.
   */
  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }
}
