/*
 * Round-trips values written by DataItem through a MemoryStream and read back by ChartItem. It
 * then checks Rectangle edge setters and normalizing, Unit pixel conversion and culture
 * formatting, and PathUtil joining with FileUtil copy and delete. The last test registers a
 * request on a new thread and checks that WebContext is empty on the test thread before and after.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;

import java.lang.reflect.Proxy;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

/** The runtime pieces the server core stands on: its binary settings format, bounds, lengths and request context. */
class ServerRuntimeTest
{
    @Test
    void settingsWrittenByDataItemReadBackWithChartItem()
    {
        MemoryStream stream = new MemoryStream();
        DataItem writer = new DataItem(stream);
        // "Umsatz äöü " is 11 characters and 14 UTF-8 bytes, so 20 copies give 220 characters but
        // 280 bytes; the byte count and the character count differ.
        String longText = "Umsatz \u00e4\u00f6\u00fc ".repeat(20);
        writer.writeInt(-2);
        writer.writeLong(0x1122334455667788L);
        writer.writeString(longText);
        writer.writeBoolean(true);
        writer.writeByte(0xAB);

        byte[] bytes = stream.getBuffer();
        // -2 is 0xFFFFFFFE, and its lowest byte 0xFE coming first shows integers are written
        // little-endian.
        assertArrayEquals(new byte[] { (byte) 0xFE, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF }, java.util.Arrays.copyOf(bytes, 4));

        // Writing left the position at the end, so reading has to start again from 0.
        stream.setPosition(0);
        ChartItem reader = new ChartItem(stream);
        assertEquals(-2, reader.readInt());
        assertEquals(0x1122334455667788L, reader.readLong());
        assertEquals(longText, reader.readString());
        assertTrue(reader.readBoolean());
        // 0xAB comes back as 171, not -85, so the byte is read unsigned.
        assertEquals(0xAB, reader.readByte());
        // All written bytes are used up, so one more int throws rather than returning a value.
        assertThrows(IOExceptionWrapper.class, reader::readInt);
    }

    @Test
    void boundsEdgesMoveWithoutMovingTheOppositeEdge()
    {
        Rectangle r = new Rectangle(10, 20, 100, 50);
        // The right edge stays at 110, so width shrinks from 100 to 80; likewise the bottom stays
        // at 70 and height goes from 50 to 45.
        r.setLeft(30);
        r.setTop(25);
        assertEquals(new Rectangle(30, 25, 80, 45), r);
        assertEquals(110, r.getRight());

        // Negative sizes flip: x 15 with width -10 spans 5 to 15, and y 25 with height -20 spans 5
        // to 25.
        assertEquals(new Rectangle(5, 5, 10, 20), new Rectangle(15, 25, -10, -20).normalized());
    }

    @Test
    void unitsConvertToPixelsAndFormatInTheCulture()
    {
        assertEquals(96, Unit.toPixels(new Unit(1.0, 4)));
        // 12.0 of unit type 2 gives 16 pixels, so that type scales by 4/3.
        assertEquals(16, Unit.toPixels(new Unit(12.0, 2)));
        assertEquals(375, Unit.toPixels(Unit.fromPixels(375)));
        assertEquals("375px", new Unit(375).format(CultureInfo.fromLocale(Locale.US)));
        // The German culture supplies the decimal comma, turning 12.5 into "12,5".
        assertEquals("12,5%", new Unit(12.5, 7).format(CultureInfo.fromLocale(Locale.GERMANY)));
    }

    @Test
    void pathsJoinAndFilesCopyAsDotNetDoes(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception
    {
        String folder = dir.toString();
        // A rooted second path replaces the folder instead of being appended to it.
        assertEquals("/abs/x.txt", PathUtil.combine(folder, "/abs/x.txt"));
        String source = PathUtil.combine(folder, "a.txt");
        assertEquals(folder + java.io.File.separator + "a.txt", source);
        // Backslashes count as separators here on every platform.
        assertEquals("report", PathUtil.getFileNameWithoutExtension("C:\\out\\report.png"));

        java.nio.file.Files.write(java.nio.file.Paths.get(source), new byte[] { 1, 2, 3 });
        String target = PathUtil.combine(folder, "b.txt");
        FileUtil.copy(source, target, false);
        // The target now exists and overwrite is false, so the second copy throws.
        assertThrows(IOExceptionWrapper.class, () -> FileUtil.copy(source, target, false));
        FileUtil.copy(source, target, true);
        assertTrue(FileUtil.exists(target));
        FileUtil.delete(target);
        // Deleting a file that is already gone does not throw.
        FileUtil.delete(target);
        assertFalse(FileUtil.exists(target));
    }

    @Test
    void requestContextBelongsToTheServingThread() throws Exception
    {
        assertNull(WebContext.getCurrent());
        // The proxy answers only these three methods; any other request call throws, and inside
        // the serving thread that shows up as a test failure.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
                    switch (method.getName())
                    {
                        case "getRemoteAddr": return "127.0.0.1";
                        case "getContextPath": return "/charts";
                        case "getUserPrincipal": return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        // An assertion failing on another thread does not fail the JUnit test by itself, so the
        // throwable is kept here and rethrown after join.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread serving = new Thread(() -> {
            try
            {
                WebContext.register(null, request, null);
                assertEquals("127.0.0.1", WebContext.current().getUserAddress().toAddressString());
                assertEquals("/charts", WebContext.getCurrent().getRequest().getApplicationPath());
                assertFalse(WebContext.getCurrent().getSession().isAuthenticated());
                assertNull(WebContext.getCurrent().getResponse());
            }
            catch (Throwable t)
            {
                failure.set(t);
            }
        });
        serving.start();
        serving.join();
        if (failure.get() != null)
            throw new AssertionError(failure.get());
        // The context was registered on the serving thread only, so the test thread still sees
        // none.
        assertNull(WebContext.getCurrent());
    }
}
