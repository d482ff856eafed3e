/*
 * Draws a string onto an IGraphicsEx surface through one StringFormat and brush, optionally
 * rotated and optionally parsed as simple markup. Plain text goes straight to drawRun or
 * drawRunInRect. When flag bit 0x1000 was given, layoutText builds a FormattedText that splits the
 * text into runs with their own font and brush, and the drawText methods walk those runs, moving
 * right by each run's width and starting a new line at each line-break run. The cached layout is
 * dropped after every markup draw and whenever the colour changes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ChartRenderHelper;
import com.belnevo.server.internal.GraphicsBuffer;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MarkupReader;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.ParseException;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.TextSource;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.Matrix;

public class TextElement extends com.belnevo.sfxnet.System.Object implements Disposable
{
	/**
	 * Rotation in degrees handed to the graphics calls; 0 selects the unrotated drawString
	 * overloads.
	 */
	private float angle = 0.0F;
	private SolidBrush brush = null;
	private StringFormat textFormat = null;
	private boolean useMarkup = false;
	/**
	 * Layout built by layoutText, null when nothing is cached; markup drawing clears it
	 * afterwards, while getRotatedCorners leaves it for the next call with the same text and font.
	 */
	private FormattedText formattedText = null;
	/**
	 * With a non-zero angle, makes rotated text pivot about the centre of the target rectangle
	 * rather than using the overload without a pivot point.
	 */
	private boolean centerRotation = false;
	/**
	 * Copies angle, pivot mode, markup flag and a clone of the format, but the copy gets its own
	 * brush in the given colour and no cached layout.
	 */
	public TextElement(TextElement te, Color color)
	{
		angle = te.angle;
		centerRotation = te.centerRotation;
		textFormat = (StringFormat)(Object)te.textFormat.Clone();
		brush = new SolidBrush(color.clone());
		useMarkup = te.useMarkup;
	}

	public TextElement(Color backColor, int alignment, int wrap)
	{
		// Passes flags 256, which is bit 0x100, so the five-argument constructor adds 0x1000 to
		// the format flags.
		this(backColor, alignment, wrap, 256);
	}

	public TextElement(Color backColor, int alignment, int wrap, int flags)
	{
		this(backColor, alignment, wrap, flags, 0);
	}

	/**
	 * For example, angleValue 450 gives angle -45.0, since the sign is flipped.
	 */
	public TextElement(Color backColor, int alignment, int wrap, int flags, int angleValue)
	{
		// angleValue is given in tenths of a degree
		angle = (float)(-(double)angleValue / 10.0);
		useMarkup = (flags & 0x1000) != 0;
		// The typographic format is used only for alignment 2 with flag bit 0x800 set and no
		// rotation, and bits 0x6004 are then cleared from its flags.
		if (alignment == 2 && (flags & 0x800) != 0 && angle == 0.0f)
		{
			textFormat = new StringFormat(StringFormat.getTypographic());
			textFormat.setFlags(textFormat.getFlags() & ~0x6004);
		}
		else
		{
			textFormat = new StringFormat();
		}
		textFormat.setAlignment(alignment);
		// Trimming starts at 0; setWrapWidth later stores a width here and getLeading reads it
		// back.
		textFormat.setTrimming(0);
		if ((flags & 0x200) != 0)
		{
			textFormat.setFlags(textFormat.getFlags() | 0x4000);
		}
		// 0x1000 is added unless flags have 0x400 set and 0x100 clear.
		if ((flags & 0x100) != 0 || (flags & 0x400) == 0)
		{
			textFormat.setFlags(textFormat.getFlags() | 0x1000);
		}
		// The wrap argument becomes the line alignment, which getSpacing reports and
		// drawTextAligned and drawTextInRect override for one call.
		textFormat.setLineAlignment(wrap);
		brush = new SolidBrush(backColor.clone());
	}

	public TextElement(Color backColor, int alignment, int wrap, int flags, int angle, boolean centered)
	{
		this(backColor, alignment, wrap, flags, angle);
		// centered has an effect only when the angle is non-zero.
		centerRotation = centered;
	}

	public int getAlignment()
	{
		return textFormat.getAlignment().mValue;
	}

	public float getAngle()
	{
		return angle;
	}

	public Color getColor()
	{
		return brush.getColor();
	}

	public void setColor(Color clr)
	{
		// An equal colour keeps the brush and cached layout; a different one disposes both,
		// because the layout's unstyled runs hold the old brush. With no brush yet, only the new
		// one is made.
		if (brush != null)
		{
			if (Color.areEqual(brush.getColor().clone(), clr.clone()).mValue)
			{
				return;
			}
			brush.dispose();
			if (formattedText != null)
			{
				formattedText.dispose();
				formattedText = null;
			}
		}
		brush = new SolidBrush(clr.clone());
	}

	public int getFlags()
	{
		return textFormat.getFlags();
	}

	public int getSpacing()
	{
		return textFormat.getLineAlignment().mValue;
	}

	public int getLeading()
	{
		return textFormat.getTrimming();
	}

	public void setWrapWidth(int width)
	{
		textFormat.setTrimming(width);
	}

	/** Version-8 name of dispose. */
	public void release() { dispose(); }

	/**
	 * Each part is disposed only if present.
	 */
	public void dispose()
	{
		if (brush != null)
		{
			brush.dispose();
		}
		if (textFormat != null)
		{
			textFormat.dispose();
		}
		if (formattedText != null)
		{
			formattedText.dispose();
		}
	}

	public void drawText(IGraphicsEx g, Font font, String text, Point point)
	{
		// Markup is parsed only when enabled and the text is non-empty; empty text takes the plain
		// path.
		if (useMarkup && com.belnevo.sfxnet.System.String.getLength(text) > 0)
		{
			layoutText(text, font, g);
			Rectangle rect = new Rectangle();
			// computeBounds places a box of the layout's size around point by alignment and line
			// alignment and writes it into rect.
			GraphicsBuffer.computeBounds(point.clone(), formattedText.getSize().clone(), textFormat.getAlignment(), textFormat.getLineAlignment(), rect);
			int oldLineAlignment = textFormat.getLineAlignment().mValue;
			// Line alignment is zeroed while runs are drawn because rect already holds the block's
			// vertical position; the saved value is restored after the loop.
			textFormat.setLineAlignment(0);
			// Left edge of the block, to which each line-break run returns.
			int left = rect.getX();
			try
			{
				Enumerable enumerable = (Enumerable)formattedText;
				Enumerator enumerator = enumerable.getEnumerator();
				try
				{
					while (enumerator.moveNext().mValue)
					{
						FormattedText.TextRun run = (FormattedText.TextRun)enumerator.getCurrent();
						// A line-break run moves back to the left edge and down by the height of
						// the line it ends.
						if (run.lineBreak)
						{
							rect.setX(left);
							rect.setY(rect.getY() + run.height);
							continue;
						}
						rect.setWidth(run.width);
						// Each run is drawn in a cell as wide as itself and rotated about the
						// original point, so all runs turn together as one block.
						g.drawString(run.text, run.font, run.brush, RectangleF.fromRectangle(rect.copy()).copy(), textFormat, angle, Point.toPointF(point.copy()).copy());
						rect.setX(rect.getX() + run.width);
					}
				}
				finally
				{
				}
			}
			finally
			{
			}
			textFormat.setLineAlignment(oldLineAlignment);
			// Disposing here means every markup draw parses the text again.
			formattedText.dispose();
			formattedText = null;
		}
		else
		{
			drawRun(g, font, brush, text, point.clone());
		}
	}

	public void drawText(IGraphicsEx g, Font font, String text, Rectangle bounds)
	{
		if (useMarkup && com.belnevo.sfxnet.System.String.getLength(text) > 0)
		{
			layoutText(text, font, g);
			// rect keeps the y and height of bounds but takes the layout's width, and its x
			// follows the horizontal alignment.
			Rectangle rect = bounds.clone();
			rect.setWidth(formattedText.getSize().getWidth());
			// With x 10, right 110 and layout width 40, alignment 1 gives (10 + 110 - 40) / 2 =
			// 40, alignment 2 gives 110 - 40 = 70, and any other value leaves x at 10.
			switch (textFormat.getAlignment().mValue)
			{
				case 1:
					rect.setX((bounds.getX() + bounds.getRight() - rect.getWidth()) / 2);
					break;
				case 2:
					rect.setX(bounds.getRight() - rect.getWidth());
					break;
			}
			int oldAlignment = textFormat.getAlignment().mValue;
			// Alignment is zeroed so each run sits at the left of its own cell, the block position
			// being already in rect.
			textFormat.setAlignment(0);
			Point point = Point.Empty.clone();
			// The pivot stays empty unless the text is rotated about its centre, when it becomes
			// the middle of bounds.
			if (angle != 0.0f && centerRotation)
			{
				point.setLocation((bounds.getX() + bounds.getRight()) / 2, (bounds.getY() + bounds.getBottom()) / 2);
			}
			int left = rect.getX();
			try
			{
				Enumerable enumerable = (Enumerable)formattedText;
				Enumerator enumerator = enumerable.getEnumerator();
				try
				{
					while (enumerator.moveNext().mValue)
					{
						FormattedText.TextRun run = (FormattedText.TextRun)enumerator.getCurrent();
						if (run.lineBreak)
						{
							rect.setX(left);
							rect.setY(rect.getY() + run.height);
							continue;
						}
						rect.setWidth(run.width);
						// A set pivot is passed straight to drawString; otherwise drawRunInRect
						// picks the rotated or plain overload.
						if (point.isEmpty() == false)
						{
							g.drawString(run.text, run.font, run.brush, RectangleF.fromRectangle(rect.copy()).copy(), textFormat, angle, Point.toPointF(point.copy()).copy());
						}
						else
						{
							drawRunInRect(g, run.font, run.brush, run.text, rect.clone());
						}
						rect.setX(rect.getX() + run.width);
					}
				}
				finally
				{
				}
			}
			finally
			{
			}
			textFormat.setAlignment(oldAlignment);
			formattedText.dispose();
			formattedText = null;
		}
		else
		{
			drawRunInRect(g, font, brush, text, bounds.clone());
		}
	}

	public void drawTextAligned(IGraphicsEx g, Font font, String text, Point point, int alignment)
	{
		// Line alignment is replaced for this call and restored once drawText returns.
		int oldFlags = textFormat.getLineAlignment().mValue;
		textFormat.setLineAlignment(alignment);
		drawText(g, font, text, point.clone());
		textFormat.setLineAlignment(oldFlags);
	}

	public void drawTextColored(IGraphicsEx g, Font font, String text, Rectangle bounds, Color color)
	{
		SolidBrush oldBrush = null;
		// An empty colour draws with the current brush; any other gets a temporary brush that is
		// disposed afterwards and replaced by the original.
		if (color.isEmpty().mValue == false)
		{
			oldBrush = brush;
			// With markup on, layoutText takes this brush as the default, so the temporary colour
			// reaches unstyled runs too.
			brush = new SolidBrush(color.clone());
		}
		drawText(g, font, text, bounds);
		if (oldBrush != null)
		{
			brush.dispose();
			brush = oldBrush;
		}
	}

	public void drawTextInRect(IGraphicsEx g, Font font, String text, Rectangle rect, int alignment)
	{
		int oldFlags = textFormat.getLineAlignment().mValue;
		textFormat.setLineAlignment(alignment);
		drawText(g, font, text, rect);
		textFormat.setLineAlignment(oldFlags);
	}

	private void drawRun(IGraphicsEx g, Font font, Brush brush, String s, Point location)
	{
		// Rotated text uses the point-and-angle overload; unrotated text is drawn at integer x and
		// y.
		if (angle != 0.0f)
		{
			g.drawString(s, font, brush, Point.toPointF(location.clone()).clone(), textFormat, angle);
		}
		else
		{
			g.drawString(s, font, brush, location.getX(), location.getY(), textFormat);
		}
	}

	private void drawRunInRect(IGraphicsEx g, Font font, Brush brush, String s, Rectangle rect)
	{
		if (angle != 0.0f)
		{
			// The pivot is the rectangle's centre, so a rectangle from (10,20) to (110,60) turns
			// about (60,40).
			if (centerRotation)
			{
				Point point = new Point((rect.getX() + rect.getRight()) / 2, (rect.getY() + rect.getBottom()) / 2);
				g.drawString(s, font, brush, RectangleF.fromRectangle(rect.clone()).copy(), textFormat, angle, Point.toPointF(point.clone()).clone());
			}
			else
			{
				g.drawString(s, font, brush, RectangleF.fromRectangle(rect.clone()).copy(), textFormat, angle);
			}
		}
		else
		{
			g.drawString(s, font, brush, RectangleF.fromRectangle(rect.clone()).copy(), textFormat);
		}
	}

	/**
	 * The cached layout is reused only when the text and font are equal. The graphics are not
	 * compared.
	 */
	private void layoutText(String text, Font font, IGraphicsEx g)
	{
		if (formattedText != null)
		{
			// The font is compared by reference, so an equal but separate Font instance forces a
			// new layout.
			if (formattedText.defaultFont == font && com.belnevo.sfxnet.System.String.areEqual(formattedText.getText(), text).mValue)
			{
				return;
			}
			formattedText.dispose();
		}
		// A new layout takes the current brush as the colour of unstyled runs.
		formattedText = new FormattedText(text, brush, font, g);
	}

	public Point[] getRotatedCorners(IGraphicsEx g, Font font, String text, Point point, Rectangle bounds)
	{
		Size size = new Size();
		// The markup path measures through the layout and leaves it cached; otherwise
		// measureString gives the size.
		if (useMarkup)
		{
			layoutText(text, font, g);
			size.copyFrom(formattedText.getSize());
		}
		else
		{
			size.copyFrom(g.measureString(text, font, 0, false).toSize());
		}
		// bounds is an output filled before the angle check, so callers receive the unrotated box
		// even when null is returned.
		GraphicsBuffer.computeBounds(point.clone(), size.clone(), textFormat.getAlignment(), textFormat.getLineAlignment(), bounds);
		Point[] inPnts = null;
		if (angle == 0.0f)
		{
			return null;
		}
		// Corners go top-left, top-right, bottom-right, bottom-left.
		inPnts = new Point[4];
		inPnts[0] = new Point(bounds.getLeft(), bounds.getTop());
		inPnts[1] = new Point(bounds.getRight(), bounds.getTop());
		inPnts[2] = new Point(bounds.getRight(), bounds.getBottom());
		inPnts[3] = new Point(bounds.getLeft(), bounds.getBottom());
		// Translating to point, rotating and translating back turns the corners about point by
		// angle degrees.
		Matrix m = new Matrix();
		m.translate(point.getX(), point.getY());
		m.rotate(angle);
		m.translate(-(float)point.getX(), -(float)point.getY());
		m.transformPoints(inPnts);
		m.dispose();
		return inPnts;
	}

	// Removes every tag, i.e. anything from '<' up to the next '>'
	public static String stripMarkup(String text)
	{
		int length = com.belnevo.sfxnet.System.String.getLength(text);
		ScriptBuilder sb = new ScriptBuilder(length);
		// "a<b>c" yields "ac", a '<' with no later '>' drops the rest so "x<y" yields "x", and a
		// lone '>' is kept.
		for (int i = 0; i < length; i++)
		{
			char ch = com.belnevo.sfxnet.System.String.charAt(text, i);
			if (ch == '<')
			{
				int t = com.belnevo.sfxnet.System.String.indexOf(text, '>', i + 1);
				if (t < 0)
				{
					break;
				}
				i = t;
			}
			else
			{
				sb.append(ch);
			}
		}
		return sb.ToString();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// Copies references, so both elements share brush, format and cached layout, and disposing
		// one disposes them for the other.
		super._shallowCopyFrom((TextElement)obj);
		angle = ((TextElement)obj).angle;
		brush = ((TextElement)obj).brush;
		textFormat = ((TextElement)obj).textFormat;
		useMarkup = ((TextElement)obj).useMarkup;
		formattedText = ((TextElement)obj).formattedText;
		centerRotation = ((TextElement)obj).centerRotation;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	/**
	 * Parsed layout: an ordered list of text runs and line-break runs plus the block size, read in
	 * order by the drawText methods.
	 */
	public static class FormattedText extends com.belnevo.sfxnet.System.Object implements Enumerable
	{
		private ArrayList runs = null;
		/**
		 * The caller's font; dispose skips it, while fonts made for tags belong to the runs.
		 */
		private Font defaultFont = null;
		private String text = null;
		private Size size = new Size();
		public FormattedText(String text, Brush brush, Font font, IGraphicsEx g)
		{
			// wrap the text in a root element so it can be read as one document
			MarkupReader tr = new MarkupReader(new TextSource(com.belnevo.sfxnet.System.String.concat("<a>", text, "</a>")));
			// Saved fonts and brushes for open tags: style tags push one font and font tags push a
			// brush then a font, so tags must close in reverse order to pop matching entries.
			Stack stack = new Stack();
			defaultFont = font;
			this.text = text;
			runs = new ArrayList();
			size.set(0, 0);
			// width and height track the current line, height being its tallest run; maxWidth and
			// totalHeight collect finished lines.
			int width = 0;
			int maxWidth = 0;
			int height = 0;
			int totalHeight = 0;
			CultureInfo ci = CultureInfo.getCurrentCulture();
			while (true)
			{
				try
				{
					if (!(tr.read().mValue))
					{
						break;
					}
					tr.moveToContent();
					// Names are lowercased with the current culture, so <B> and <b> are treated
					// alike.
					String tagName = tr.getName().toLower(ci).mValue;
					boolean lineBreak = false;
					// Element nodes, opening or closing, are consumed here until a node with an
					// empty name is reached, which becomes a text run.
					while (com.belnevo.sfxnet.System.String.getLength(tagName) != 0)
					{
						// Only a self-closing br is a line break; a br with a closing tag is
						// skipped like any unknown tag.
						lineBreak = (tr.isEmptyElement().mValue && com.belnevo.sfxnet.System.String.areEqual(tagName, "br").mValue);
						if (lineBreak)
						{
							break;
						}
						// Self-closing tags other than br are ignored.
						if (tr.isEmptyElement().mValue == false)
						{
							String tag = tagName;
							if (tag != null)
							{
								if (com.belnevo.sfxnet.System.String.areEqual(tag, "b").mValue)
								{
									// Tags b, i, u and s OR style flags 1, 2, 4 and 8 into the
									// font when opening and restore the saved font when closing.
									FontStyleScope fontScope = new FontStyleScope(tr, stack, font, 1);
									applyStyle(fontScope);
									font = fontScope.getFont();
								}
								else if (com.belnevo.sfxnet.System.String.areEqual(tag, "i").mValue)
								{
									FontStyleScope fontScope = new FontStyleScope(tr, stack, font, 2);
									applyStyle(fontScope);
									font = fontScope.getFont();
								}
								else if (com.belnevo.sfxnet.System.String.areEqual(tag, "u").mValue)
								{
									FontStyleScope fontScope = new FontStyleScope(tr, stack, font, 4);
									applyStyle(fontScope);
									font = fontScope.getFont();
								}
								else if (com.belnevo.sfxnet.System.String.areEqual(tag, "s").mValue)
								{
									FontStyleScope fontScope = new FontStyleScope(tr, stack, font, 8);
									applyStyle(fontScope);
									font = fontScope.getFont();
								}
								else if (com.belnevo.sfxnet.System.String.areEqual(tag, "font").mValue)
								{
									// Opening font saves brush and font; a colour that parseColor
									// rejects leaves the brush unchanged, and face replaces the
									// family while keeping size and style.
									if (tr.isStartElement().mValue)
									{
										String value = com.belnevo.sfxnet.System.String.toJava(tr.getAttribute(new com.belnevo.sfxnet.System.String("color")));
										stack.push(brush);
										stack.push(font);
										if (value != null)
										{
											try
											{
												Color clr = ChartRenderHelper.parseColor(value).clone();
												brush = new SolidBrush(clr.clone());
											}
											catch (ParseException e)
											{
											}
										}
										value = com.belnevo.sfxnet.System.String.toJava(tr.getAttribute(new com.belnevo.sfxnet.System.String("face")));
										if (value != null)
										{
											font = new Font(com.belnevo.sfxnet.System.String.box(value), font.getSize(), font.getStyle());
										}
									}
									else
									{
										// Closing pops in reverse push order: font first, then
										// brush.
										font = (Font)(Object)stack.pop();
										brush = (Brush)(Object)stack.pop();
									}
								}
							}
						}
						tr.read();
						tr.moveToContent();
						tagName = tr.getName().toLower(ci).mValue;
					}
					TextRun run = new TextRun();
					runs.add(run);
					run.lineBreak = lineBreak;
					// Runs 30×12 and 20×14, a br, then 40×12: the br run gets height 14, maxWidth
					// becomes 50 and totalHeight 14, and the final size is max(40, 50) = 50 by 12
					// + 14 = 26.
					if (lineBreak)
					{
						run.height = height;
						maxWidth = MathHelper.max(width, maxWidth);
						width = 0;
						totalHeight = totalHeight + height;
						height = 0;
					}
					else
					{
						run.text = com.belnevo.sfxnet.System.String.toJava(tr.getValue());
						run.font = font;
						run.brush = brush;
						// Each text run is measured on its own and its width added to the current
						// line.
						Size runSize = g.measureString(run.text, font, 0, true).toSize().clone();
						run.width = runSize.getWidth();
						run.height = runSize.getHeight();
						width = width + run.width;
						if (runSize.getHeight() > height)
						{
							height = runSize.getHeight();
						}
					}
					continue;
				}
				catch (ParseException e)
				{
					// A parse error stops reading; the runs gathered so far still form the layout.
					break;
				}
			}
			// The last line has no break after it, so its width and height are folded in here.
			size.setWidth(MathHelper.max(width, maxWidth));
			size.setHeight(height + totalHeight);
			tr.close();
		}

		public String getText()
		{
			return text;
		}

		public Size getSize()
		{
			return size;
		}

		/**
		 * An opening tag pushes the current font and derives one with the extra style flag; a
		 * closing tag restores the popped font. The result returns through fontScope.font.
		 */
		private static void applyStyle(FontStyleScope fontScope)
		{
			if (fontScope.reader.isStartElement().mValue)
			{
				fontScope.stack.push(fontScope.font);
				fontScope.font = new Font(fontScope.font, fontScope.font.getStyle().mValue | fontScope.styleFlag);
			}
			else
			{
				fontScope.font = (Font)(Object)fontScope.stack.pop();
			}
		}

		/**
		 * Disposes fonts made for tags but not the default font, then sets runs to null so a
		 * second call does nothing; brushes are not disposed here.
		 */
		public void dispose()
		{
			if (runs != null)
			{
				try
				{
					Enumerable enumerable = (Enumerable)runs;
					Enumerator enumerator = enumerable.getEnumerator();
					try
					{
						while (enumerator.moveNext().mValue)
						{
							TextRun run = (TextRun)enumerator.getCurrent();
							if (run.font != null && run.font != defaultFont)
							{
								run.font.dispose();
							}
						}
					}
					finally
					{
					}
				}
				finally
				{
				}
				runs = null;
			}
		}

		public Enumerator getEnumerator()
		{
			// Runs come back in document order, mixing text runs and line-break runs.
			return runs.getEnumerator();
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((FormattedText)obj);
			runs = ((FormattedText)obj).runs;
			defaultFont = ((FormattedText)obj).defaultFont;
			text = ((FormattedText)obj).text;
			size.copyFrom(((FormattedText)obj).size);
			return this;
		}

		@Override
		public void _initializeValueTypeFields()
		{
			super._initializeValueTypeFields();
			resetSize();
		}

		public void resetSize()
		{
			size = (new Size());
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

		/**
		 * One piece of laid-out text with its font, brush and measured size; a line-break run
		 * carries only the height of the line it ends.
		 */
		public static class TextRun extends com.belnevo.sfxnet.System.Object
		{
			public Brush brush = null;
			public Font font = null;
			public int height = 0;
			public boolean lineBreak = false;
			public String text = null;
			public int width = 0;
			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
			{
				super._shallowCopyFrom((TextRun)obj);
				brush = ((TextRun)obj).brush;
				font = ((TextRun)obj).font;
				height = ((TextRun)obj).height;
				lineBreak = ((TextRun)obj).lineBreak;
				text = ((TextRun)obj).text;
				width = ((TextRun)obj).width;
				return this;
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}

		}

		/**
		 * Carries reader, stack, font and style flag into applyStyle and hands the updated font
		 * back through getFont.
		 */
		static class FontStyleScope
		{
			public MarkupReader reader = null;
			public Stack stack = null;
			public Font font = null;
			public int styleFlag = 0;
			private FontStyleScope(MarkupReader r, Stack s, Font f, int flag)
			{
				reader = r;
				stack = s;
				font = f;
				styleFlag = flag;
			}

			public Font getFont()
			{
				return font;
			}

		}

	}

}
