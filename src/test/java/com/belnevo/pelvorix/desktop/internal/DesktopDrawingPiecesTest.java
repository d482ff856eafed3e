/*
 * Tests separate drawing pieces of the desktop chart: image attributes (colour key and remap
 * table), centred image placement, 3D face filling, path hit-testing, handing a handle to the
 * clipboard, the link from a grid's titles back to the grid, and the X rotation setter. Most tests
 * draw into a fresh image and check single pixels, whose coordinates are worked out from the
 * rectangles passed in.
 */
package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.*;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;
import com.belnevo.sfxnet.internal.LocalClipboard;

public class DesktopDrawingPiecesTest
{
	@Test
	public void imageDrawnWithRemapTableAndColorKey()
	{
		// Pixel 0 is opaque white and pixel 1 is opaque red.
		BufferedImage src = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
		src.setRGB(0, 0, 0xFFFFFFFF);
		src.setRGB(1, 0, 0xFFFF0000);
		ImageAttributes a = new ImageAttributes();
		// White falls inside the key range 250..255 in every channel, so pixel 0 is drawn fully
		// transparent; the alpha check below reads this as 0.
		a.setColorKey(Color.fromRgb(250, 250, 250), Color.fromRgb(255, 255, 255));
		ColorMap[] map = { new ColorMap() };
		map[0].setOldColor(Color.fromRgb(255, 0, 0));
		map[0].setNewColor(Color.fromRgb(0, 0, 255));
		// Red is outside the key range, so it goes through the remap table instead and is drawn as
		// opaque blue, 0xFF0000FF.
		a.setRemapTable(map);
		Bitmap dest = new Bitmap(2, 1);
		GraphicsHandle g = GraphicsHandle.fromImage(dest);
		// The source rectangle 0,0,2,1 in pixels covers the whole 2×1 source. It is drawn into a
		// destination of the same size, so no scaling blends the two pixels.
		g.drawImage(new Bitmap(src, null), new Bounds(0, 0, 2, 1), new Int32(0), new Int32(0), new Int32(2), new Int32(1), GraphicsUnit.Pixel.mUnderlyingValue, a);
		g.dispose();
		BufferedImage out = (BufferedImage) dest.getNativeImage();
		assertEquals(0, out.getRGB(0, 0) >>> 24);
		assertEquals(0xFF0000FF, out.getRGB(1, 0));
	}

	/** A 2x2 image centered in the rect (10,10)-(30,30) lands at (19,19), not at the origin's (9,9). */
	@Test
	public void centeredImageIsPlacedInsideTheRect()
	{
		BufferedImage src = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 4; i++)
			src.setRGB(i % 2, i / 2, 0xFF0000);
		// A TYPE_INT_RGB image starts all black, so any pixel the drawing does not touch reads 0.
		BufferedImage out = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		GraphicsContext g = new GraphicsContext(GraphicsHandle.fromGraphics(out.createGraphics()));
		// Worked example: the rect's centre is 10 + 20 / 2 = 20. A 2-pixel image centred there
		// starts at 20 - 1 = 19, so it covers 19 and 20 on each axis.
		ChartDrawingHelper.drawImageByMode(new ChartDrawingHelper.ImageDrawParams(g, new Bounds(10, 10, 20, 20), new Bitmap(src, null),
				new ChartDrawingHelper.ImageMode.Underlying(ChartDrawingHelper.ImageMode.Underlying.Center), new Color(), new com.belnevo.sfxnet.System.Single(1.0F)));
		assertEquals(0xFF0000, out.getRGB(19, 19) & 0xFFFFFF);
		assertEquals(0, out.getRGB(9, 9) & 0xFFFFFF);
	}

	/** A flat pyramid body drawn without the internal border flag fills every face with the caller's brush, which it leaves usable. */
	@Test
	public void pyramidFacesKeepTheCallersFill()
	{
		BufferedImage out = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		GraphicsContext g = new GraphicsContext(GraphicsHandle.fromGraphics(out.createGraphics()));
		com.belnevo.sfxnet.System.Drawing.SolidBrush fill = new com.belnevo.sfxnet.System.Drawing.SolidBrush(Color.fromRgb(255, 0, 0));
		// Both corners lie at z 0, so the body is flat and its faces fall in the square from
		// (10,10) to (50,50). Its middle, (30,30), must come out red from fill, not blue from the
		// second brush.
		new Layout3D(new Attributes3D(null)).drawFaces(g, new Point3D(new Int32(10), new Int32(10), new Int32(0)), new Point3D(new Int32(50), new Int32(50), new Int32(0)), fill,
				new com.belnevo.sfxnet.System.Drawing.SolidBrush(Color.fromRgb(0, 0, 255)), null, new Face.Underlying(0), new Flag3D.Underlying(0), new Int32(0), new Int32(0), new Int32(4));
		assertEquals(0xFF0000, out.getRGB(30, 30) & 0xFFFFFF);
		// A non-null colour after drawFaces is what the test takes as the caller's brush still
		// being usable.
		assertNotNull(fill.getColor());
	}

	/** A path annotation made of a straight horizontal line is drawn, so a click on the line hits it. */
	@Test
	public void straightPathAnnotationIsDrawn()
	{
		Mesh line = new Mesh();
		// One horizontal segment at y 30 from x 10 to 50; the probe point (30,30) lies halfway
		// along it.
		line.addLine(10f, 30f, 50f, 30f);
		com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath path = new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath(line);
		path.setHighlighted(new com.belnevo.sfxnet.System.Boolean(true));
		assertNotEquals(0, path.hitTestFill(new PointD(30, 30)).mValue);
	}

	@Test
	public void chartMetafileHandedToClipboardIsHeld()
	{
		IntPtr handle = new IntPtr(42);
		// The value 42 only has to be recognisable: assertSame checks that the clipboard holds
		// this very IntPtr object under the IntPtr type, not an equal copy.
		ChartDrawingHelper.setClipboardData(null, new Int32(14), handle);
		assertSame(handle, LocalClipboard.getDataObject().getData(Type.typeOf(IntPtr.class)));
	}

	@Test
	public void barHandsItsTitlesItself()
	{
		DataGrid grid = new DataGrid();
		TitleCollection titles = new TitleCollection();
		TitleDockable title = new TitleDockable();
		titles.Add(title);
		grid.setTitles(titles);
		// After setTitles, the title's saved state names this grid itself as its style; assertSame
		// checks identity, not equality.
		assertSame(grid, ((Title.ChartState) title.saveState()).style);
	}

	/** The x rotation stays within 90 degrees of level and reads back as set: 30 and 300 are kept, 100 is capped at 90. */
	@Test
	public void rotationAngleXReadsBackAsSet()
	{
		Attributes3D view = new Attributes3D(null);
		view.setAngleX(new Int32(30));
		assertEquals(30, view.getAngleX().mValue);
		// 300 is 60 degrees short of a full turn, so it is within 90 degrees of level the other
		// way round and is kept as written.
		view.setAngleX(new Int32(300));
		assertEquals(300, view.getAngleX().mValue);
		// 100 is 10 degrees past the limit and reads back as 90.
		view.setAngleX(new Int32(100));
		assertEquals(90, view.getAngleX().mValue);
	}
}
