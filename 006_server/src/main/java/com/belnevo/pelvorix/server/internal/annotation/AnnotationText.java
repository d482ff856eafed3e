/*
 * A chart annotation that shows a text string in a bordered box. Changes to its text, font,
 * colour, alignment, orientation and style flags all go through a PropertyManager, keyed by index,
 * which also drives persistence, undo and property-change tracking. Text is measured to size the
 * box, but only once a container exists; without one, sizeDirty defers the measuring until
 * setAnnotations. While editing, a TextEditBox sits over the padded bounds and follows later
 * layout changes. scaleBy swaps in a temporarily scaled font, which revertBounds undoes.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Annotation.Annotations;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.server.internal.LabelRenderer;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Control;
import com.belnevo.sfxnet.internal.ControlException;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.TextEditBox;

public class AnnotationText extends AnnotationBase implements IPropertyManagerContainer {
	/**
	 * Property index 3; read and written as a StringAlignment enum and passed to LabelRenderer
	 * when painting.
	 */
	public int align;
	public Font font;
	/**
	 * Font that was in place before scaleBy substituted a scaled one; revertBounds puts it back
	 * and then clears it.
	 */
	public Font savedFont;
	/**
	 * Rectangle last drawn by paint, kept so updateEditorBounds can shift the edit box by its
	 * offset from boundsNormalized; it stays empty until the first paint.
	 */
	protected Rectangle bounds;
	public int lineAlignment;
	/**
	 * Count of quarter turns; flipAroundPoint keeps it in 0..3, paintText rotates that many times,
	 * and measureText swaps width and height when it is odd.
	 */
	public int orientation;
	/**
	 * Set when updateSize runs with no container, so setAnnotations knows to measure once one is
	 * attached.
	 */
	public boolean sizeDirty;
	public String text;
	/**
	 * Non-null only while in-place editing is open; onStateChanged creates and drops it.
	 */
	public TextEditBox editor;
	public Color textColor;
	// bit 0x200 is set while clipping is off, bit 0x400 enables word wrap
	private int styleFlags;
	// true while a scaled font is in place that revertBounds must undo, even when savedFont is null
	private boolean fontScaled;
	/**
	 * Holds the seven indexed properties named in propertyNames; each setter and reset stores
	 * whatever value this manager hands back.
	 */
	private PropertyManager properties;
	/**
	 * Index constants whose order matches propertyNames, so Text is 0 and TextStyle is 6, as used
	 * by every setProperty, resetProperty, shouldRead and shouldWrite call.
	 */
	static final class PropertyIds extends com.belnevo.sfxnet.System.Object {
			public static final int Text = 0;
			public static final int Font = 1;
			public static final int TextColor = 2;
			public static final int Align = 3;
			public static final int LineAlignment = 4;
			public static final int Orientation = 5;
			public static final int TextStyle = 6;
			private PropertyIds() {
			}
			public static Assembly GetAssembly() {
				return new PelvoRix_WebForms_Annotation_8();
			}
	}
	private static String[] propertyNames;
	static {
		AnnotationText.propertyNames = null;
		// The order must stay in step with PropertyIds, because the manager maps names to indexes
		// by position.
		AnnotationText.propertyNames = new String[] { "Text", "Font", "TextColor", "Align", "LineAlignment", "Orientation", "TextStyle" };
	}
	/**
	 * Defaults are assigned straight to the fields rather than through setters, except text
	 * colour. Word wrap is on (1024 is 0x400) and the clip bit 0x200 is clear. No measuring
	 * happens, since no container exists yet.
	 */
	public AnnotationText() {
		this.align = 0;
		this.font = null;
		this.savedFont = null;
		this.bounds = new Rectangle();
		this.lineAlignment = 0;
		this.orientation = 0;
		this.sizeDirty = false;
		this.text = null;
		this.editor = null;
		this.textColor = new Color();
		this.styleFlags = 0;
		this.properties = new PropertyManager();
		// Registers the names in index order with an empty int array.
		this.properties.registerProperties(AnnotationText.propertyNames, new int[0]);
		this.editor = null;
		this.styleFlags = 1024;
		this.orientation = 0;
		this.align = 0;
		this.lineAlignment = 0;
		this.text = "Text";
		this.setTextColor(Color.getBlack());
		this.sizeDirty = false;
	}
	/**
	 * setText already calls updateSize; with no container yet, both calls just set sizeDirty.
	 */
	public AnnotationText(final String text) {
		this();
		this.setText(text);
		this.updateSize();
	}
	public int getAlign() {
		return this.align;
	}
	/**
	 * Boxes the value, hands it to the manager under index 3 and unboxes the returned value, the
	 * pattern shared by every int setter here.
	 */
	public void setAlign(final int n) {
		this.align = (int)(Integer)this.properties.setProperty((Object)n, 3);
	}
	@Override
	protected String getTypeLabel() {
		return "AnnotationText";
	}
	/**
	 * Returns true when bit 0x200 is clear, which is the state from the constructor or after
	 * setClip(true).
	 */
	public boolean isNoClip() {
		return (this.styleFlags & 0x200) == 0x0;
	}
	public void setClip(final boolean b) {
		if (!b) {
			this.setStyleFlags(this.getStyleFlags() | 0x200);
		}
		else {
			// The mask clears only bit 0x200 and leaves word wrap and the other style bits as they
			// are.
			this.setStyleFlags(this.getStyleFlags() & 0xFFFFFDFF);
		}
	}
	public Font getFont() {
		return this.font;
	}
	/**
	 * Re-measures because a font change alters the text size; the alignment and orientation
	 * setters do not re-measure.
	 */
	public void setFont(final Font font) {
		this.font = (Font)this.properties.setProperty((Object)font, 1);
		this.updateSize();
	}
	public int getLineAlignment() {
		return this.lineAlignment;
	}
	public void setLineAlignment(final int n) {
		this.lineAlignment = (int)(Integer)this.properties.setProperty((Object)n, 4);
	}
	/**
	 * Falls back to the container's font when this annotation has none, and returns null when
	 * there is neither.
	 */
	protected Font getEffectiveFont() {
		Font effectiveFont = null;
		if (this.font != null) {
			effectiveFont = this.font;
		}
		else if (super.container != null) {
			effectiveFont = super.container.getFont();
		}
		return effectiveFont;
	}
	public int getOrientation() {
		return this.orientation;
	}
	public void setOrientation(final int n) {
		this.orientation = (int)(Integer)this.properties.setProperty((Object)n, 5);
	}
	public String getText() {
		return this.text;
	}
	public void setText(final String str) {
		this.text = (String)this.properties.setProperty((Object)str, 0);
		this.updateSize();
	}
	public Color getTextColor() {
		return this.textColor;
	}
	public void setTextColor(final Color color) {
		// Stores a copy and copies the result into the existing textColor object, so any holder of
		// that object sees the change.
		this.textColor.set((Color)this.properties.setProperty((Object)color.copyColor(), 2));
	}
	/**
	 * Shrinks boundsNormalized by the border width on every side; for example, a 100x40 box with
	 * border 2 gives 96x36, moved in by 2.
	 */
	protected Rectangle getPaddedBounds() {
		final Rectangle rect = this.boundsNormalized.toRectangle();
		rect.inflate(-super.border.getWidth(), -super.border.getWidth());
		return rect;
	}
	private int getStyleFlags() {
		return this.styleFlags;
	}
	private void setStyleFlags(final int n) {
		// Style flag changes go through index 6, so clip and wrap toggles are tracked as the
		// TextStyle property.
		this.styleFlags = (int)(Integer)this.properties.setProperty((Object)n, 6);
	}
	public boolean isWordWrap() {
		return (this.styleFlags & 0x400) != 0x0;
	}
	public void setWordWrap(final boolean b) {
		if (b) {
			this.setStyleFlags(this.getStyleFlags() | 0x400);
		}
		else {
			// The mask clears only the word-wrap bit 0x400.
			this.setStyleFlags(this.getStyleFlags() & 0xFFFFFBFF);
		}
	}
	// true opens an in-place edit box, false closes it and takes over the edited text
	@Override
	public void onStateChanged(final boolean b) {
		// Opening an already open editor, or closing one that is already closed, does nothing, so
		// repeated calls are harmless.
		if ((this.editor != null && b) || (this.editor == null && !b)) {
			return;
		}
		if (b) {
			(this.editor = new TextEditBox()).setFont(this.getEffectiveFont());
			this.editor.setLocation(new Point(0, 0));
			this.editor.setText(this.text);
			this.editor.setBorderStyle(0);
			this.editor.setMultiline(true);
			this.editor.setAcceptsReturn(true);
			// The edit box gets a white background if the annotation colour is transparent;
			// otherwise it gets that colour made fully opaque.
			this.editor.setBackColor(Color.colorsEqual(super.color.copyColor(), Color.getTransparent().copyColor()) ? Color.getWhite() : Color.a(255, super.color.copyColor()));
			// With wrap on, the box wraps lines; without it, scrollbars mode 3 is set so long
			// lines can still be reached.
			if ((this.styleFlags & 0x400) != 0x0) {
				this.editor.setWordWrap(true);
			}
			else {
				this.editor.setScrollBars(3);
			}
			// Positioning needs the current padded bounds; parenting then needs a non-null
			// container at the time of opening.
			this.updateEditorBounds();
			this.editor.setParent((Control)(Object)super.container.getControl());
			this.editor.show();
			this.refreshEditor();
		}
		else {
			// Selects all text so getSelectedText returns the whole edited string; setText and the
			// undo commit happen only when that string differs from the current text.
			this.editor.selectAll();
			if (com.belnevo.sfxnet.System.String.op_Inequality(this.editor.getSelectedText(), this.text)) {
				this.setText(this.editor.getSelectedText());
				if (super.annotations.getChart() != null) {
					super.annotations.getChart().getUndoManager().commit("Annotation Text");
				}
			}
			// Failures while hiding or detaching are ignored, so the editor reference is still
			// cleared.
			try {
				this.editor.hide();
				this.editor.setParent(null);
			}
			catch (ControlException e) {}
			this.editor = null;
			if (super.container != null) {
				// Hands focus back to the parent or owner of the chart control so key input leaves
				// the closed box.
				try {
					((Control)(Object)super.container.getControl()).getParentOrOwner().focus();
				}
				catch (ControlException e2) {}
			}
		}
		// Both opening and closing repaint the annotation's area.
		super.invalidateArea();
	}
	@Override
	protected void updateLayout(final boolean b) {
		super.updateLayout(b);
		// Keeps an open edit box aligned with the new layout.
		this.updateEditorBounds();
	}
	@Override
	protected void onRefresh(final boolean b) {
		// Releasing and clearing the font makes getEffectiveFont fall back to the container font
		// from then on.
		if (this.font != null) {
			this.font.release();
			this.font = null;
		}
		super.onRefresh(b);
	}
	public void paintText(final IGraphicsEx graphicsEx) {
		final Rectangle rect = this.getPaddedBounds().toRectangle();
		// Centre of the padded rectangle, rounded up; for example, left 10 and right 50 give
		// (10+50+1)/2 = 30.
		final Point point = new Point((rect.getLeft() + rect.getRight() + 1) / 2, (rect.getTop() + rect.getBottom() + 1) / 2);
		// The rectangle is moved to the origin, transformed once per quarter turn, moved back and
		// normalized, so the text area follows the orientation.
		rect.translate(-point.getX(), -point.getY());
		for (int i = 0; i < this.orientation; ++i) {
			rect.setTo(Rectangle.e(-rect.getTop(), rect.getLeft(), -rect.getBottom(), rect.getRight()));
		}
		rect.translate(point.getX(), point.getY());
		rect.setTo(super.normalize(rect.toRectangle()));
		// styleFlags carries the clip and wrap bits to the renderer, and the angle argument is
		// orientation times 900; the renderer is disposed after one draw.
		final LabelRenderer textDrawer = new LabelRenderer(this.textColor.copyColor(), this.align, this.lineAlignment, this.styleFlags, this.orientation * 900, true);
		textDrawer.drawText(new LabelRenderer.TextArgs(graphicsEx, this.getEffectiveFont(), this.text, rect));
		textDrawer.dispose();
	}
	public void refreshEditor() {
		// Focus and select-all failures are ignored, since this only prepares the box for typing.
		try {
			if (this.editor != null) {
				this.editor.focus();
				this.editor.selectAll();
			}
		}
		catch (ControlException e) {}
	}
	private PropertyManager.PropertyKey createPersistState() {
		return null;
	}
	@Override
	protected void paint(final IGraphicsEx graphicsEx, final Brush brush, final Pen fillStyle, final boolean b, final Rectangle rectangle) {
		// The normalized rectangle is saved in bounds before drawing so updateEditorBounds can
		// later place the edit box over the painted text.
		final Rectangle rect = super.normalize(rectangle.toRectangle()).toRectangle();
		this.bounds.setTo(rect);
		graphicsEx.drawRectangle(brush, fillStyle, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
		this.paintText(graphicsEx);
	}
	@Override
	public int hitTestBorder(final Point point) {
		// Tested in order: invisible gives 0, then handles, then the interior. The interior gives
		// 24615 only when no editor is open and flag 0x2 is set. Then comes the box grown by 3
		// pixels. For example, a point 2 pixels outside the edge with flags 0x1 returns 0x20|0x11
		// = 0x31.
		int n = 0;
		if (!super.visible) {
			return 0;
		}
		final Rectangle hitRect = Rectangle.Empty.toRectangle();
		final int n2 = 0;
		if ((n = this.hitTestHandles(point.clone())) > 0) {
			return n2 | n;
		}
		if (this.editor == null && (super.flags & 0x2) == 0x2 && this.getPaddedBounds().contains(point.clone())) {
			return 24615;
		}
		hitRect.setTo(super.boundsNormalized);
		hitRect.inflate(3, 3);
		if (!hitRect.contains(point.clone())) {
			return 0;
		}
		int n3 = n2 | 0x20;
		if ((super.flags & 0x1) == 0x1) {
			n3 |= 0x11;
		}
		if ((super.flags & 0x2) == 0x2) {
			n3 |= 0x4000;
		}
		return n3;
	}
	@Override
	protected void readProperties(final IPersistReader persistReader) {
		super.readProperties(persistReader);
		this.properties.beginRead(persistReader);
		// For each property, shouldRead decides whether to read it. When style bit 0x1 is clear
		// and a value was not found, the property is reset to its default, so absent entries do
		// not keep stale values.
		final boolean b = (persistReader.getStyle() & 0x2) != 0x0;
		final boolean b2 = (persistReader.getStyle() & 0x1) == 0x0;
		boolean b3 = false;
		if (this.properties.shouldRead(persistReader, 0)) {
			final IPersistReader.StringEntry textEntry = new IPersistReader.StringEntry("Text", null);
			b3 = persistReader.readString(textEntry);
			final String value = textEntry.value;
			if (b3) {
				// Stored directly instead of through setText, so loading does not re-measure the
				// box.
				this.text = (String)this.properties.setProperty((Object)value, 0);
			}
		}
		if (b2 && !b3) {
			// The reset default is a null text, unlike the constructor's "Text".
			this.resetText();
		}
		boolean b4 = false;
		if (this.properties.shouldRead(persistReader, 1)) {
			final IPersistReader.FontEntry fontEntry = new IPersistReader.FontEntry("Font", null);
			b4 = persistReader.readFont(fontEntry);
			final Font loadedFont = fontEntry.font;
			if (b4) {
				this.font = (Font)this.properties.setProperty((Object)loadedFont, 1);
			}
		}
		if (b2 && !b4) {
			this.resetFont();
		}
		boolean b5 = false;
		if (this.properties.shouldRead(persistReader, 2)) {
			final Color color = new Color().copyColor();
			b5 = persistReader.readColor("TextColor", color);
			if (b5) {
				this.textColor.set((Color)this.properties.setProperty((Object)color.copyColor(), 2));
			}
		}
		if (b2 && !b5) {
			// The reset default is Color.Empty, not the constructor's black.
			this.resetTextColor();
		}
		boolean b6 = false;
		if (this.properties.shouldRead(persistReader, 3)) {
			final IPersistReader.EnumEntry alignEntry = new IPersistReader.EnumEntry("Align", Type.fromClass(StringAlignment.Underlying.class), b6);
			// The enum is read as a long, narrowed to int, and used only if the entry reports it
			// was found.
			final long raw = persistReader.readEnum(alignEntry);
			b6 = alignEntry.found;
			final int n = (int)raw;
			if (b6) {
				this.align = (int)(Integer)this.properties.setProperty((Object)n, 3);
			}
		}
		if (b2 && !b6) {
			this.resetAlign();
		}
		boolean b7 = false;
		if (this.properties.shouldRead(persistReader, 4)) {
			final IPersistReader.EnumEntry lineAlignmentEntry = new IPersistReader.EnumEntry("LineAlignment", Type.fromClass(StringAlignment.Underlying.class), b7);
			final long raw2 = persistReader.readEnum(lineAlignmentEntry);
			b7 = lineAlignmentEntry.found;
			final int n2 = (int)raw2;
			if (b7) {
				this.lineAlignment = (int)(Integer)this.properties.setProperty((Object)n2, 4);
			}
		}
		if (b2 && !b7) {
			this.resetLineAlignment();
		}
		boolean b8 = false;
		if (this.properties.shouldRead(persistReader, 5)) {
			final IPersistReader.IntEntry orientationEntry = new IPersistReader.IntEntry("Orientation", 0);
			b8 = persistReader.readInt(orientationEntry);
			final int value2 = orientationEntry.value;
			if (b8) {
				this.orientation = (int)(Integer)this.properties.setProperty((Object)value2, 5);
			}
		}
		if (b2 && !b8) {
			this.resetOrientation();
		}
		boolean b9 = false;
		// TextStyle has no reset branch, so a missing entry leaves styleFlags as it was.
		if (this.properties.shouldRead(persistReader, 6)) {
			final IPersistReader.EnumEntry textStyleEntry = new IPersistReader.EnumEntry("TextStyle", Type.fromClass(DrawTextStyles.Underlying.class), b9);
			final long raw3 = persistReader.readEnum(textStyleEntry);
			final boolean found = textStyleEntry.found;
			final int n3 = (int)raw3;
			if (found) {
				this.styleFlags = (int)(Integer)this.properties.setProperty((Object)n3, 6);
			}
		}
	}
	@Override
	protected void loadState() {
		super.loadState();
		// Base state is handled first, then the indexed properties; saveState uses the same order.
		this.properties.loadState();
	}
	/**
	 * Starts from the padded bounds and shifts them by how far the painted rectangle sits from
	 * boundsNormalized plus border. For example, bounds.x 105, boundsNormalized.x 100 and border 2
	 * give a shift of 3.
	 */
	public void updateEditorBounds() {
		if (this.editor != null) {
			final Rectangle rect = this.getPaddedBounds().toRectangle();
			if (!this.bounds.isEmpty()) {
				final int n = this.bounds.getX() - super.boundsNormalized.getX() - super.border.getWidth();
				final int n2 = this.bounds.getY() - super.boundsNormalized.getY() - super.border.getWidth();
				rect.setX(rect.getX() + n);
				rect.setY(rect.getY() + n2);
			}
			this.editor.setLocation(new Point(rect.getX(), rect.getY()));
			this.editor.setWidth(rect.getWidth());
			this.editor.setHeight(rect.getHeight());
			this.editor.tF();
		}
	}
	@Override
	public boolean scaleBy(final Point point, final Point point2) {
		final boolean scaleBy = super.scaleBy(point.clone(), point2.clone());
		// Only a successful base scale where point.y is below point2.y, meaning a shrink, replaces
		// the font. For example, size 12 with y 50 over 100 gives 12*96/72*0.5 = 8.
		if (scaleBy && point.getY() < point2.getY()) {
			final Font effectiveFont = this.getEffectiveFont();
			final Font font = new Font(effectiveFont.getFamily(), new com.belnevo.sfxnet.System.Single(effectiveFont.getSizeValue() * 96.0f / 72.0f * point.getY() / point2.getY()), effectiveFont.getStyle(), com.belnevo.sfxnet.internal.GraphicsUnit.GraphicsUnitValue.fromInt(2), effectiveFont.getGdiCharSet(), effectiveFont.getGdiVerticalFont());
			// The previous font may be null; fontScaled still tells revertBounds to restore it.
			this.savedFont = this.font;
			this.fontScaled = true;
			this.font = font;
		}
		return scaleBy;
	}
	public void resetAlign() {
		this.align = (int)(Integer)this.properties.resetProperty(3, (Object)0);
	}
	@Override
	protected void saveState() {
		super.saveState();
		this.properties.saveState();
	}
	public void resetFont() {
		this.font = (Font)this.properties.resetProperty(1, (Object)null);
	}
	public void resetLineAlignment() {
		this.lineAlignment = (int)(Integer)this.properties.resetProperty(4, (Object)0);
	}
	public void resetOrientation() {
		this.orientation = (int)(Integer)this.properties.resetProperty(5, (Object)0);
	}
	public void resetText() {
		this.text = (String)this.properties.resetProperty(0, (Object)null);
	}
	public void resetTextColor() {
		this.textColor.set((Color)this.properties.resetProperty(2, (Object)Color.Empty.copyColor()));
	}
	public void resetStyleFlags() {
		this.styleFlags = (int)(Integer)this.properties.resetProperty(6, (Object)0);
	}
	@Override
	public void applyAnchoredResize(final int n, final int n2, final boolean b, final int n3, final boolean b2) {
		super.applyAnchoredResize(n, n2, b, n3, b2);
		this.sizeDirty = false;
	}
	@Override
	protected void handleCommand(final PersistFrame persistFrame) {
		// Visits this class's properties at the given level, then passes the base class a frame
		// one level deeper starting at index 0, matching the layout saveItem builds. Its changed
		// and removed results are then combined with this manager's.
		this.properties.visit(persistFrame.item, persistFrame.level, persistFrame.index);
		final PersistFrame persistFrame2 = new PersistFrame(persistFrame.item, persistFrame.level + 1, 0, persistFrame.hasValue, persistFrame.changed, persistFrame.removed);
		super.handleCommand(persistFrame2);
		persistFrame.changed = persistFrame2.changed;
		persistFrame.removed = persistFrame2.removed;
		persistFrame.changed = (this.properties.isChanged() || persistFrame.changed);
		persistFrame.removed = (this.properties.isRemoved() || persistFrame.removed);
	}
	@Override
	public void revertBounds() {
		super.revertBounds();
		if (this.fontScaled) {
			this.font = this.savedFont;
			this.savedFont = null;
			this.fontScaled = false;
		}
	}
	@Override
	protected void saveItem(final ChartItem item, final int n, final int n2, final boolean b) {
		// This class's properties go at level n and the base class's at n+1 from index 0, the same
		// nesting handleCommand walks.
		this.properties.insert(item, n, n2);
		super.saveItem(item, n + 1, 0, b);
	}
	@Override
	public void flipAroundPoint(final boolean b, final Point point) {
		// Adding 3 steps back one quarter turn and adding 1 steps forward; modulo 4 keeps the
		// value in 0..3, so 0 with b true becomes 3.
		this.orientation = (this.orientation + (b ? 3 : 1)) % 4;
		super.flipAroundPoint(b, point.clone());
	}
	@Override
	protected void writeProperties(final IPersistWriter persistWriter) {
		// Uses the same names and enum types as readProperties so that a write followed by a read
		// restores each property.
		super.writeProperties(persistWriter);
		this.properties.beginWrite(persistWriter);
		final boolean b = (persistWriter.getStyle() & 0x2) != 0x0;
		if (this.properties.shouldWrite(persistWriter, 0)) {
			persistWriter.writeString("Text", this.text);
		}
		if (this.properties.shouldWrite(persistWriter, 1)) {
			persistWriter.writeFont("Font", this.font);
		}
		if (this.properties.shouldWrite(persistWriter, 2)) {
			persistWriter.writeColor("TextColor", this.textColor.copyColor());
		}
		if (this.properties.shouldWrite(persistWriter, 3)) {
			persistWriter.writeEnum("Align", this.align, Type.fromClass(StringAlignment.Underlying.class));
		}
		if (this.properties.shouldWrite(persistWriter, 4)) {
			persistWriter.writeEnum("LineAlignment", this.lineAlignment, Type.fromClass(StringAlignment.Underlying.class));
		}
		if (this.properties.shouldWrite(persistWriter, 5)) {
			persistWriter.writeInt("Orientation", this.orientation);
		}
		if (this.properties.shouldWrite(persistWriter, 6)) {
			persistWriter.writeEnum("TextStyle", this.styleFlags, Type.fromClass(DrawTextStyles.Underlying.class));
		}
	}
	@Override
	public void setAnnotations(final Annotations annotations) {
		// Detaching closes any open editor before the base class drops the annotations.
		if (annotations == null) {
			this.onStateChanged(false);
		}
		super.setAnnotations(annotations);
		// Runs the measuring that was deferred while there was no container.
		if (this.sizeDirty) {
			this.updateSize();
		}
	}
	private boolean shouldSerializeAlign() {
		return this.properties.shouldSerialize(3);
	}
	private boolean shouldSerializeFont() {
		return this.properties.shouldSerialize(1);
	}
	private boolean ShouldSerializeLineAlignment() {
		return this.properties.shouldSerialize(4);
	}
	private boolean shouldSerializeOrientation() {
		return this.properties.shouldSerialize(5);
	}
	private boolean ShouldSerializeText() {
		return this.properties.shouldSerialize(0);
	}
	private boolean shouldSerializeTextColor() {
		return this.properties.shouldSerialize(2);
	}
	private boolean shouldSerializeTextStyle() {
		return this.properties.shouldSerialize(6);
	}
	public void updateSize() {
		// Measures with the container's graphics and disposes them; without a container it only
		// marks the size as pending.
		if (super.container != null) {
			final IGraphicsEx graphics = super.container.getGraphics();
			this.measureText(graphics);
			graphics.dispose();
		}
		else {
			this.sizeDirty = true;
		}
	}
	protected void measureText(final IGraphicsEx graphicsEx) {
		final Size size = graphicsEx.measureString(this.text, this.getEffectiveFont(), 0, false).toSize().clone();
		// An odd orientation turns the text sideways, so width and height trade places.
		if ((this.orientation & 0x1) == 0x1) {
			final int width = size.getWidth();
			size.setWidth(size.getHeight());
			size.setHeight(width);
		}
		final Rectangle rect = super.objectBounds.toRectangle();
		// The box is the text size plus the border on both sides plus 1. For example, 14x80 text
		// with border 1 gives 17x83.
		rect.setWidth(size.getWidth() + super.border.getWidth() * 2 + 1);
		rect.setHeight(size.getHeight() + super.border.getWidth() * 2 + 1);
		super.objectBounds.setTo(rect);
		this.sizeDirty = false;
		// Clears the pending flag, then re-lays out, which also moves any open edit box.
		this.updateLayout(false);
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object o) {
		// Font, savedFont and editor become shared references; bounds and textColor keep this
		// object's instances and take the other's values.
		super._shallowCopyFrom((AnnotationText)o);
		this.align = ((AnnotationText)o).align;
		this.font = ((AnnotationText)o).font;
		this.savedFont = ((AnnotationText)o).savedFont;
		this.fontScaled = ((AnnotationText)o).fontScaled;
		this.bounds.setTo(((AnnotationText)o).bounds);
		this.lineAlignment = ((AnnotationText)o).lineAlignment;
		this.orientation = ((AnnotationText)o).orientation;
		this.sizeDirty = ((AnnotationText)o).sizeDirty;
		this.text = ((AnnotationText)o).text;
		this.editor = ((AnnotationText)o).editor;
		this.textColor.set(((AnnotationText)o).textColor);
		this.styleFlags = ((AnnotationText)o).styleFlags;
		this.properties.copyFrom(((AnnotationText)o).properties);
		return this;
	}
	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		this.initializeFields();
	}
	@Override
	public void initializeFields() {
		// Fresh instances replace bounds, textColor and the property manager; this method does not
		// register property names.
		this.bounds = new Rectangle();
		this.textColor = new Color();
		this.properties = new PropertyManager();
	}
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Annotation_8();
	}
}
