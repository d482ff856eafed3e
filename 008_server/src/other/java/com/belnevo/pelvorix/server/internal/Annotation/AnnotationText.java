package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.server.internal.LabelRenderer;
import com.belnevo.pelvorix.server.internal.Serializer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Align;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ControlHost;
import com.belnevo.sfxnet.internal.EditorException;
import com.belnevo.sfxnet.internal.Point2;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.TextEditor;

/**
 * Annotation containing text (a rectangle field is used to determine text layout)
 * 
 * @see AnnotationObject
 */
public class AnnotationText extends AnnotationObject
{
	/**
	 * Annotation text font
	 */
	public Font font = null;
	/**
	 * Font before resize
	 */
	public Font previousFont = null;
	/**
	 * Determines whether a resized font is in place until restoreFont
	 */
	private boolean fontResized = false;

	/**
	 * TextEditor for text
	 */
	public TextEditor editor = null;
	/**
	 * Text of annotation
	 */
	public String text = null;
	/**
	 * Orientation
	 */
	public int orientation = 0;
	/**
	 * Color of text
	 */
	public Color textColor = new Color();
	/**
	 *  Line alignment
	 */
	public int lineAlignment = 0;
	/**
	 * Horizontal alignment
	 */
	public int align = 0;
	/**
	 * Determines whether layout has been changed
	 */
	public boolean needsLayout = false;
	/**
	 * Bit flags passed to the text renderer and read for the editor. 0x400 is word wrap, and a set
	 * 0x200 bit turns clipping off. The default 1024 is 0x400, so new objects wrap and clip.
	 */
	private int textStyles = 0;

	/**
	 * Bounds shrunk by the border pen width on every side, so a 100x40 box with a 2-wide pen gives
	 * 96x36.
	 */
	protected ChartBounds getTextRectangle()
	{
		ChartBounds r = boundsRect.copy();
		r.inflate(-borderPen.getWidth(), -borderPen.getWidth());
		return r;
	}
	
	/**
	 * Uses the annotation's own font first, then the chart's font, and returns null when neither
	 * is present.
	 */
	protected Font getEffectiveFont()
	{
		if (font != null)
			return font;
		else if (chart != null)
			return chart.getFont();
		else
			return null;
	}
	
	/**
	 * Constructor
	 */
	public AnnotationText() {
		super();
		
		editor = null;
		textStyles = 1024;
		orientation = 0;
		align = 0;
		lineAlignment = 0;
		text = "Text";
		textColor.copyFrom(Color.black());
		needsLayout = false;
	}
	
	/**
	 * Constructor
	 * 
	 * @param text text of the annotation
	 */
	public AnnotationText(String text)
	{
		this();
        this.text = text;
		// Sizes right away when there is an owner; otherwise the layout waits until attach.
		invalidateLayout();
	}

	/**
	 * Text of annotation
	 * 
	 * @return text of the annotation
	 */
	public String getText()
	{
		return text;
	}
	
	/**
	 * Text of annotation
	 * 
	 * @param text - new text of the annotation
	 */
	public void setText(String text) {
		this.text = text;
		invalidateLayout();
	}

	/**
	 * Annotation text font of the annotation
	 * 
	 * @return annotation font
	 */
	public Font getFont()
	{
		return font;
	}
	
	/**
	 * Annotation text font of the annotation
	 * 
	 * @param font - the new annotation font
	 */
	public void setFont(Font font) {
		this.font = font;
		invalidateLayout();
	}

	/**
	 * Color of text of the annotation
	 * 
	 * @return color of text
	 */
	public Color getTextColor()
	{
		return textColor;
	}
	
	/**
	 * Color of text of the annotation
	 * 
	 * @param textColor - new color of text
	 */
	public void setTextColor(Color textColor) {
		this.textColor.copyFrom(textColor);
	}
	
	/**
	 * Horizontal text alignment
	 * 
	 * @return horizontal text alignment
	 */
	public int getAlign()
	{
		return align;
	}
	
	/**
	 * Horizontal text alignment
	 * 
	 * @param newValue - new horizontal text alignment
	 */
	public void setAlign(int newValue)
	{
			align = newValue;
	}
	
	/**
	 * Vertical text alignment
	 * 
	 * @return vertical text alignment
	 */
	public int getLineAlignment() {
		return lineAlignment;
	}
	
	/**
	 * Vertical text alignment
	 * 
	 * @param lineAlignment - new vertical text alignment
	 */
	public void setLineAlignment(int lineAlignment) {
		this.lineAlignment = lineAlignment;
	}

	/**
	 * Orientation of the text, in steps of 90 degrees
	 * 
	 * @return orientation
	 */
	public int getOrientation()
	{
		return orientation;
	}

	/**
	 * Orientation of the text, in steps of 90 degrees
	 * 
	 * @param orientation - new orientation
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	/**
	 * Checks if the text is in word wrap mode
	 * 
	 * @return true if word wrap is on
	 */
	public boolean isWordWrap() {
		return (textStyles & 0x400) != 0;
	}

	/**
	 * Setts text in word wrap
	 * 
	 * @param newValue - true sets word wrap on, false set word wrap off
	 */
	public void setWordWrap(boolean newValue) {
		if (newValue)
			textStyles |= 0x400;
		else
			textStyles &= ~0x400;
	}

	/**
	 * Determine whether the text is placed into the rectangle
	 * 
	 * @return true if text is place into the rectangle
	 */
	public boolean isClip() {
		// Inverted: clipping is on while bit 0x200 is clear.
		return (textStyles & 0x200) == 0;
	}

	/**
	 * Determine whether the text is placed into the rectangle
	 * 
	 * @param newValue - true to set  text is place into the rectangle, false to set  text can be out of the rectangle
	 */
	public void setClip(boolean newValue) {
		if (!newValue)
			textStyles |= 0x200;
		else
			textStyles &= ~0x200;
	}	
	
    @Override
	protected void onEditModeChanged(boolean resizingChanged) {
		super.onEditModeChanged(resizingChanged);
		// Keeps an open editor aligned with the text area after the mode change.
		updateEditorBounds();
	}

	/**
	 * Paints an annotation
	 * 
	 * @param drawing the drawing surface
	 */
	@Override
    protected void paint(Canvas drawing, boolean check, ChartBounds clientRect)
	{
		clientRect = mapBounds(clientRect.copy()).copy();
		drawing.fillRectangle(fillKey, clientRect.getX(), clientRect.getY(), clientRect.getWidth(), clientRect.getHeight());
		drawing.drawRectangle(borderKey, clientRect.getX(), clientRect.getY(), clientRect.getWidth(), clientRect.getHeight());
		
		// The current clip region is lifted while the text draws and put back afterwards. With no
		// region, nothing changes.
		com.belnevo.sfxnet.System.Object saved = drawing.getClipRegion();
		if (saved != null)
			drawing.setClipRegion(null);
		drawText(drawing);
		if (saved != null)
			drawing.setClipRegion(saved);
	}

	/**
	 *  Calculates proper rectangle for some annotations
	 *  
	 * @param g the graphics object used for to obtain the size of elements 
	 */
	protected void autoSize(ChartGraphics g)
	{
		// For odd orientations the text is turned a quarter, so the measured width and height
		// swap.
		TextBlock tb = g.measureString(text, getEffectiveFont()).ceiling().toSize();
		if ((orientation & 1) == 1) {
			int v = tb.getWidth();
			tb.setWidth(tb.getHeight());
			tb.setHeight(v);
		}
		ChartBounds bounds = textBounds.copy();
		// Text size plus one plus the border on both sides, so 40x12 text with a 2-wide pen gives
		// 45x17.
		bounds.setWidth(1 + tb.getWidth() + borderPen.getWidth() * 2);
		bounds.setHeight(1 + tb.getHeight() + borderPen.getWidth() * 2);
		textBounds.set(bounds);
		needsLayout = false;
		// Called with false so an open editor follows the new size.
		onEditModeChanged(false);
	}
	
	/**
	 * Draws a text layout
	 * 
	 * @param drawing the drawing surface
	 */
	public void drawText(Canvas drawing)
	{
		ChartBounds rect = getTextRectangle().copy();
		// Rounds the midpoint up, so left 0 and right 9 give 5.
		Point2 center = new Point2((rect.getLeft() + rect.getRight() + 1) / 2, (rect.getTop() + rect.getBottom() + 1) / 2);
		// turn the rectangle around its center once per orientation step
		rect.offset(-center.getX(), -center.getY());
		// Each step maps left, top, right, bottom to -top, left, -bottom, right about the centre.
		// Odd orientations therefore swap the horizontal and vertical spans, and even ones restore
		// them. A negative orientation leaves the rectangle unturned.
		for (int i = 0; i < orientation; i++)
			rect.set(ChartBounds.fromLTRB(-rect.getTop(), rect.getLeft(), -rect.getBottom(), rect.getRight()));
		rect.offset(center.getX(), center.getY());
		
		rect.set(mapBounds(rect.copy()));
		// The angle passed is orientation times 900, so orientation 2 becomes 1800.
		LabelRenderer renderer = new LabelRenderer(textColor.toArgb(), align, lineAlignment, textStyles, orientation * 900, true);
		LabelRenderer.Input input = new LabelRenderer.Input(drawing, getEffectiveFont(), text, rect);
		renderer.render(input);
		rect.set(input.bounds);
		renderer.dispose();
	}

	/**
	 * Handles a change in visual elements bounds
	 */
    @Override
	public void onBoundsChanged(int oldBounds, int newBounds, boolean widthChanged, int oldOrientation, boolean orientationChanged) {
		super.onBoundsChanged(oldBounds, newBounds, widthChanged, oldOrientation, orientationChanged);
		// Bounds set from outside count as laid out, so a pending autosize is dropped.
		needsLayout = false;
	}
	
	/**
	 * Updates text editor bounds
	 */
	public void updateEditorBounds()
	{
		if (editor != null) {
			ChartBounds rect = getTextRectangle().copy(); 
			editor.setLocation(new Point2(rect.getX(), rect.getY()));
			editor.setWidth(rect.getWidth());
			editor.setHeight(rect.getHeight());
			editor.refresh();
		}
	}
	
	/**
	 * Focuses an open editor and selects all its text; editor errors are ignored.
	 */
	public void closeEditor()
	{
		try {
			if (editor != null) {
				editor.focus();
				editor.selectAll();
			}
		}
		catch (EditorException e1) {
		}
	}

	/**
	 * Attaches the annotation to an Annotations object 
	 * 
	 * @param owner annotations object
	 */
	@Override
    public void attach(Annotations owner) {
		// Leaves edit mode before attaching when there is no owner or the owner has no chart,
		// because the editor is hosted by the chart's control.
		if (owner == null || owner.getChartBase() == null)
			setEditing(false);
		super.attach(owner);
		// Replays a layout deferred while unowned. invalidateLayout sizes only when owner is set
		// and otherwise keeps the flag.
		if (needsLayout)
			invalidateLayout();
	}

	/**
	 * Returns proper HitTest code for specified point
	 * 
	 * @param pt point to get a HitTest code for
	 * @return HitTest code for specified point
	 */
	@Override
    public int getHitTestCode(Point2 pt)
	{
		// Invisible annotations never hit.
		if (!visible)
			return 0;
		
		ChartBounds rect = ChartBounds.EMPTY.copy();

		int status;
        // Handle hits take precedence over body hits.
        if ((status = getHandleHitTestCode(pt.copy())) > 0)
			return status;

		// The text area is hit-tested only while no editor is open and bit 2 of hitFlags is set.
		if (editor == null && (hitFlags & 2) == 2) {
			rect.set(getTextRectangle());
			// Text rect
			if (rect.contains(pt.copy()))
				return 8231;
		}

		rect.set(boundsRect);
			
		// Grows the bounds by 3 on each side so points just outside the border still register.
		rect.inflate(3,3);
		// Bounding rect
		if (rect.contains(pt.copy()))
		{
			status = 32;
			if ((hitFlags & 1) == 1)
				status |= 0x11;
			if ((hitFlags & 2) == 2)
				status |= 0x4000;
			return status;
		}
		
		return 0;
	}
	
	/**
	 * Changes an annotation edit mode
	 * 
	 *  @param newValue true if annotation has to be in edit mode, false if not
	 */
	@Override
    public void setEditing(boolean newValue)
	{
		// Returns when the editor already matches the requested state, so repeated calls change
		// nothing.
		if (editor != null && newValue || editor == null && !newValue)
			return;
		
		if (newValue) {
			editor = new TextEditor();
			editor.setFont(getEffectiveFont());
			editor.setLocation(new Point2(0, 0));
			editor.setText(text);
			editor.setBorderStyle(0);
			editor.setMultiline(true);
			editor.setAcceptsReturn(true);
			// A transparent back color gives a white editor; any other color is made fully opaque.
			editor.setBackColor(Color.argbEquals(backColor.toArgb(), Color.transparent().toArgb()) ? Color.white() : Color.fromArgb(255, backColor.toArgb()));

			if ((textStyles & 0x400) != 0)
				editor.setWordWrap(true);
			else
				editor.setScrollBars(3);

			updateEditorBounds();
			
			// Entering edit mode requires a chart, whose control hosts the editor.
			editor.setParent((ControlHost) (Object) chart.getControl());
			editor.show();
			
			closeEditor();
		}
		else {
			editor.selectAll();
			// The edited text is read back through the selection, so all of it is selected first.
			text = editor.getSelectedText();

			// Failures while hiding or detaching the editor are ignored, and the reference is
			// cleared regardless.
			try {
				editor.hide();                                     
		        editor.getParent().getControls().remove(editor);
			}
			catch (EditorException e1) {
			}
			editor = null;                      
			if (chart != null)
				try {
					((ControlHost) (Object) chart.getControl()).getParent().focus();
				}
				catch (EditorException e) {
				}  
		}

		repaint();
	}

	/**
	 * Rotates the annotation
	 * 
	 *  @param encreaseAngle direction of the rotation
	 *  @param aroundPt a point of rotation
	 */
	@Override
    public void rotate(boolean encreaseAngle, Point2 aroundPt)
	{
		// Keeps orientation in 0..3. From 0, increasing gives 3 and decreasing gives 1.
		orientation = (orientation + (encreaseAngle ? 3 : 1)) % 4;
		super.rotate(encreaseAngle, aroundPt.copy());
	}
	
	/**
	 * Changes annotation font size proportionally to resize factor
	 * 
	 * @param resizePt resize point
	 *  @param basePt base point
	 *  
	 * @return true if resize has been successful, false if not
	 */
	@Override
    public boolean resizeFont(Point2 resizePt, Point2 basePt)
	{
		boolean result = super.resizeFont(resizePt.copy(), basePt.copy());
		// Acts only when the base resize succeeded and the resize point lies above the base point.
		if (result && resizePt.getY() < basePt.getY()) {
			Font f = getEffectiveFont();
			// Fonts already in unit 2 are left as they are. For example, size 12 with resize y 50
			// and base y 100 gives 12*96/72*50/100 = 8.
			if (f.getUnit() != 2) {
				// size converted with 96/72 and scaled by the resize ratio
				Font f1 = new Font(f.getFontFamily(), f.getSize() * 96.0F / 72.0F * resizePt.getY() / basePt.getY(), f.getStyle(), 2, f.getGdiCharSet(), f.getGdiVerticalFont());
				// The explicit font, which may be null, is kept for restoreFont.
				previousFont = font;
				font = f1;
				fontResized = true;
			}
		}
		return result;
	}
	
	/**
	 * Restores annotation font before resize
	 */
	@Override
    public void restoreFont()
	{
		super.restoreFont();
		if (fontResized) {
			// The resized font is disposed before the saved one is put back.
			font.dispose();
			font = previousFont;
			previousFont = null;
			fontResized = false;
		}
	}
	
	/**
	 *  Serializes annotation properties
	 *  
	 *  @param forRead direction of the serialization
	 *  
	 *  @param arch object that works with data storage
	 */
	@Override
    protected void serialize(boolean forRead, Serializer arch)
	{
		super.serialize(forRead, arch);

		// The same steps serve both directions. Each field is taken back from its property
		// afterwards, which is how stored values reach the object. Defaults are orientation 0,
		// TextStyle 1024, and Align and LineAlignment 0.
		Serializer.IntProperty c = new Serializer.IntProperty("Orientation", orientation, 0);
		arch.setIntPairProperty(c);
		orientation = c.value;
		textStyles = DrawTextStyles.Underlying.unbox(arch.serializeValue("TextStyle", DrawTextStyles.Underlying.box(textStyles), DrawTextStyles.Underlying.box(1024)));
		Serializer.StringProperty d = new Serializer.StringProperty("Text", text);
		arch.setStringProperty(d);
		text = d.value;
		Serializer.ColorProperty g = new Serializer.ColorProperty("TextColor", textColor);
		arch.setColorProperty(g);
		textColor.copyFrom(g.value);
		Serializer.FontProperty h = new Serializer.FontProperty("Font", font);
		arch.setFontProperty(h);
		font = h.value;
		align = Align.AlignFactory.unbox(arch.serializeValue("Align", Align.AlignFactory.box(align), Align.AlignFactory.box(0)));
		lineAlignment = Align.AlignFactory.unbox(arch.serializeValue("LineAlignment", Align.AlignFactory.box(lineAlignment), Align.AlignFactory.box(0)));
	}
	
	/**
	 * Releases occupied resources
	 */
	@Override
    protected void releaseResources(boolean disposing) {
		// The font is owned here and disposed with the annotation.
		if (font != null) {
			font.dispose();
			font = null;
		}
		super.releaseResources(disposing);
	}
	
	/**
	 * Invalidates attached Annotation object layout
	 */
    public void invalidateLayout() {
		if (owner != null)
			autoSize(owner.getGraphics());
		else
			needsLayout = true;
	}
	
	/**
	 * Copies values of properties from another object
	 * 
	 * @param a object to copy from
	 */
	@Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object a)
	{               
	    super.assign((AnnotationText)a);
		// Font, previous font and editor are shared by reference. textColor is copied into this
		// object's own instance.
		font = ((AnnotationText)a).font;
		previousFont = ((AnnotationText)a).previousFont;
		editor = ((AnnotationText)a).editor;
		text = ((AnnotationText)a).text;
		orientation = ((AnnotationText)a).orientation;
		textColor.copyFrom(((AnnotationText)a).textColor);
		lineAlignment = ((AnnotationText)a).lineAlignment;
		align = ((AnnotationText)a).align;
		needsLayout = ((AnnotationText)a).needsLayout;
		textStyles = ((AnnotationText)a).textStyles;
		
		return this;
	}

	@Override
    public void clearState() {
		super.clearState();
		resetColor();
	}
	@Override
    public void resetColor() {
		// Replaces the instance, unlike setTextColor, which copies into the existing one.
		textColor = new Color();
	}

	/**
	 * Retrieves the assembly object that represents a containing assembly.
	 * 
	 * @return the assembly object that represents a containing assembly.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation();
	}
}
