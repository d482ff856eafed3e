/*
 * Wraps a java.awt BufferedImage, kept in the inherited nativeImage field, together with a format
 * value in handle, and offers .NET-style Bitmap operations on it. Each constructor produces a
 * BufferedImage in one of these ways: normalising an image through toBufferedImage, decoding a
 * stream, scaling another Image, loading a class-path resource, or building an empty 32-bit ARGB
 * raster. All but the scaling constructor then set handle from a file name's suffix through
 * setFormatFromFileName. Pixel access, transparency keying and getFormat cast nativeImage to
 * BufferedImage, so they need an image that flush has not cleared.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.AssemblyInfo;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.IFontMarker;
import com.belnevo.sfxnet.internal.ImageFormats;
import com.belnevo.sfxnet.internal.ImageSize;
import com.belnevo.sfxnet.internal.StreamAdapter;
import com.belnevo.sfxnet.internal.PixelFormatEnum;

import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DirectColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;

public final class Bitmap extends Image implements IFontMarker, ICloneable, Serializable
{

    private static final long serialVersionUID = -7174689769254621979L;

    /**
     * Used only by cloneObject, which fills in nativeImage and handle itself.
     */
    private Bitmap()
    {
    }

    protected Bitmap(java.awt.Image image)
    {
        // With a null format name, toBufferedImage keeps a BufferedImage that has four or more
        // bands, redraws other BufferedImages into ARGB, and sends any other image to ImageLoader.
        nativeImage = toBufferedImage(image, null);
        setFormatFromFileName(null);
    }

    public Bitmap(BufferedImage img, String formatName)
    {
        nativeImage = toBufferedImage(img, formatName);
        setFormatFromFileName(formatName);
    }

    public Bitmap(DataStream s)
    {
        // Only the decoded pixels are taken over, and with no file name to go on the format falls
        // back to the default.
        nativeImage = Image.fromStream(s).nativeImage;
        setFormatFromFileName(null);
    }

    public Bitmap(Image original)
    {
        // Passes the original's own width and height, so the result is a same-size ARGB copy.
        this(original, new ImageSize(original.getWidth(), original.getHeight()));
    }

    public Bitmap(Image original, ImageSize newSize)
    {
        // getScaledInstance returns a plain java.awt.Image, so it is drawn into a new
        // TYPE_INT_ARGB BufferedImage to give pixel methods a castable image; for example, a
        // 100x40 original with newSize 50x20 yields a 50x20 ARGB bitmap.
        java.awt.Image img = original.nativeImage.getScaledInstance(newSize.getWidth().mValue, newSize.getHeight().mValue, java.awt.Image.SCALE_DEFAULT);
        BufferedImage bimg = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bimg.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();
        nativeImage = bimg;
        // The format handle is shared with the original instead of being worked out from a name.
        handle = original.getHandle();
    }

    public Bitmap(Type type, com.belnevo.sfxnet.System.String resource)
    {
        AssemblyInfo at = new AssemblyInfo(type.getPackageName(), type.getAssembly());
        // The first lookup turns every dot except the one before the extension into a folder under
        // the assembly's root namespace. For example, root "App" and resource "Images.logo.png"
        // give "App/Images/logo.png".
        int ind = resource.mValue.lastIndexOf('.');
        String name = (at.rootNamespace + "." + resource.mValue.substring(0, ind)).replace('.', '/');
        name += resource.mValue.substring(ind);
        URL url = null;
        InputStream stream = null;
        url = type.getRuntimeClass().getClassLoader().getResource(name);
        // fall back to the type's own package, then to the dotted name read as folders
        if (url == null)
        {
            // Second try: the resource string unchanged, relative to the type's Java package
            // folder, for example "com/x/Images.logo.png".
            url = type.getRuntimeClass().getClassLoader().getResource(type.getRuntimeClass().getPackage().getName().replace('.', '/') + "/" + resource.mValue);
        }
        if (url == null)
        {
            // Third try, with no namespace prefix: "Images.logo.png" becomes "Images/logo.png".
            String[] arr = resource.mValue.split("\\.");
            name = arr[0];
            for (int i = 1; i < arr.length - 1; i++)
            {
                name += "/" + arr[i];
            }
            name += "." + arr[arr.length - 1];
            url = type.getRuntimeClass().getClassLoader().getResource((name));
        }
        try
        {
            // If all three lookups fail, url is null and this line throws NullPointerException;
            // only IOException is turned into ArgumentException.
            stream = url.openStream();
            nativeImage = Image.fromStream(StreamAdapter.fromInputStream(stream)).nativeImage;
            // The resource's extension picks the format, for example ".png" gives
            // ImageFormats.png().
            setFormatFromFileName(resource.mValue);
        }
        catch (IOException ex)
        {
            throw new ArgumentException(ex);
        }
    }

    public Bitmap(int width, int height) { this(new Int32(width), new Int32(height)); }

    public Bitmap(Int32 width, Int32 height)
    {
        // The masks put red, green, blue and alpha into one int per pixel, the same packing as
        // TYPE_INT_ARGB. A new raster holds zeros, so every pixel starts as fully transparent
        // black.
        int[] bandMasks = new int[]{0xFF0000, 0xFF00, 0xFF, 0xFF000000};

        WritableRaster raster = Raster.createPackedRaster(DataBuffer.TYPE_INT, width.mValue, height.mValue, bandMasks, null);
        DirectColorModel colorModel = new DirectColorModel(32, 0xFF0000, 0xFF00, 0xFF, 0xFF000000);
        // The raster is marked as not premultiplied, so getFormat adds the Alpha flag rather than
        // PAlpha.
        nativeImage = new BufferedImage(colorModel, raster, false, null);

        setFormatFromFileName(null);
    }

    /** A copy with its own pixels (see cloneObject). */
    public Bitmap copy() { return (Bitmap) cloneObject(); }

    @Override
    public com.belnevo.sfxnet.System.Object cloneObject()
    {
        // Drawing a same-size copy into a new BufferedImage gives the clone its own pixel buffer,
        // so setPixel on one bitmap does not change the other.
        java.awt.Image img = nativeImage.getScaledInstance(nativeImage.getWidth(null), nativeImage.getHeight(null), java.awt.Image.SCALE_DEFAULT);
        BufferedImage bimg = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bimg.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();
        Bitmap bmp = new Bitmap();
        bmp.nativeImage = bimg;
        // The format handle is shared, not recomputed.
        bmp.handle = getHandle();
        return (Image) bmp;
    }

    @Override
    public void flush()
    {
        // nativeImage is null from here on, so any later pixel, format or clone call throws
        // NullPointerException; flush must be the last call on a bitmap.
        nativeImage.flush();
        nativeImage = null;
    }

    public Color getPixel(Int32 x, Int32 y)
    {
        BufferedImage img = (BufferedImage) this.nativeImage;
        // getRGB returns packed ARGB in the default sRGB model, and the true flag keeps its alpha
        // byte rather than forcing the colour opaque. Coordinates outside the image make getRGB
        // throw.
        java.awt.Color c = new java.awt.Color(img.getRGB(x.mValue, y.mValue), true);
        return new Color(c);
    }

    public Color getPixel(int x, int y) { return getPixel(new Int32(x), new Int32(y)); }
    public void setPixel(int x, int y, Color color) { setPixel(new Int32(x), new Int32(y), color); }

    public void makeTransparent(Color transparentColor)
    {
        // The filter produces a Toolkit image, not a BufferedImage. It is redrawn into ARGB so
        // that nativeImage stays castable for getPixel, setPixel and getFormat.
        java.awt.Image img = applyColorKeyFilter(this.nativeImage, transparentColor.getAwtColor());
        BufferedImage bimg = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bimg.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();
        this.nativeImage = null;
        this.nativeImage = bimg;
    }

    public void setPixel(Int32 x, Int32 y, Color color)
    {
        BufferedImage image = (BufferedImage) nativeImage;
        // setRGB converts the ARGB int into the image's own colour model, so an image without
        // alpha drops the alpha byte.
        image.setRGB(x.mValue, y.mValue, color.getAwtColor().getRGB());
    }

    private static java.awt.Image applyColorKeyFilter(
        java.awt.Image in,
        final java.awt.Color colorKey)
    {
        RGBImageFilter rgbFilter = new RGBImageFilter()
        {
            // The key colour with alpha forced to 0xFF, so the comparison ignores alpha on both
            // sides; for example, colour 0x0000FF00 gives key 0xFF00FF00.
            public int key = colorKey.getRGB() | 0xff000000;

            public final int filterRGB(int x, int y, int rgb)
            {
                // A match keeps the RGB bits and clears alpha: pixel 0x8000FF00 matches that key
                // and becomes 0x0000FF00, fully transparent. Every other pixel passes through
                // unchanged.
                if ((rgb | 0xff000000) == key)
                {
                    return 0x00ffffff & rgb;
                }
                else
                {
                    return rgb;
                }
            }
        };

        ImageProducer producer = new FilteredImageSource(
            in.getSource(),
            rgbFilter);

        return Toolkit.getDefaultToolkit().createImage(producer);
    }

    private void setFormatFromFileName(String formatName)
    {
        // Matching is by suffix and ignores case, so both "photo.JPG" and a bare "jpeg" choose
        // jpeg; null or an unknown suffix gives the default format.
        if (formatName == null)
        {
            handle = ImageFormats.defaultFormat();
        }
        else if (formatName.toLowerCase().endsWith("png"))
        {
            handle = ImageFormats.png();
        }
        else if (formatName.toLowerCase().endsWith("jpg") || formatName.toLowerCase().endsWith("jpeg"))
        {
            handle = ImageFormats.jpeg();
        }
        else if (formatName.toLowerCase().endsWith("bmp"))
        {
            handle = ImageFormats.bmp();
        }
        else if (formatName.toLowerCase().endsWith("gif"))
        {
            handle = ImageFormats.gif();
        }
        else
        {
            handle = ImageFormats.defaultFormat();
        }
    }

    @Override
    public PixelFormatEnum.Value getFormat()
    {
        BufferedImage bi = (BufferedImage) nativeImage;
        ColorModel cm = bi.getColorModel();

        // Known image types map directly. Any other type is classified by colour-space type and
        // bits per pixel, and 32-bit ARGB is used when neither the 32-bit nor the 24-bit RGB test
        // matches.
        int format = bi.getType();
        int res = PixelFormatEnum.Undefined.mUnderlyingValue.mValue;
        switch (format)
        {
            case BufferedImage.TYPE_INT_ARGB:
                res = PixelFormatEnum.Format32bppArgb.mUnderlyingValue.mValue;
                break;
            case BufferedImage.TYPE_INT_RGB:
                res = PixelFormatEnum.Format24bppRgb.mUnderlyingValue.mValue;
                break;
            case BufferedImage.TYPE_BYTE_INDEXED:
                res = PixelFormatEnum.Format8bppIndexed.mUnderlyingValue.mValue;
                break;
            default:
                int cs = cm.getColorSpace().getType();
                int v = cm.getPixelSize();
                if (v == 32 && cs == ColorSpace.TYPE_RGB)
                {
                    res = PixelFormatEnum.Format32bppArgb.mUnderlyingValue.mValue;
                }
                else if (v == 24 && cs == ColorSpace.TYPE_RGB)
                {
                    res = PixelFormatEnum.Format24bppRgb.mUnderlyingValue.mValue;
                }
                else
                {
                    res = PixelFormatEnum.Format32bppArgb.mUnderlyingValue.mValue;
                }
        }

        // The alpha flag is ORed onto the base value. A TYPE_INT_ARGB image therefore reports
        // Format32bppArgb plus Alpha, or plus PAlpha when its alpha is premultiplied.
        if (cm.hasAlpha())
        {
            if (bi.isAlphaPremultiplied())
            {
                res |= PixelFormatEnum.PAlpha.mUnderlyingValue.mValue;
            }
            else
            {
                res |= PixelFormatEnum.Alpha.mUnderlyingValue.mValue;
            }
        }

        return new PixelFormatEnum.Value(res);
    }

    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }

    private static BufferedImage toBufferedImage(java.awt.Image _image, String formatName)
    {
        if (_image instanceof BufferedImage)
        {
            // A BufferedImage with four or more bands, such as RGB plus alpha, is kept as the same
            // object, so the Bitmap shares its pixels with the caller's image.
            if (((BufferedImage) _image).getRaster().getNumBands() > 3)
            {
                return (BufferedImage) _image;
            }
            // Unlike setFormatFromFileName, this test is case-sensitive and needs the dot: "a.gif"
            // matches, but "A.GIF" and "gif" do not.
            if (formatName != null && formatName.endsWith(".gif"))
            {
                return (BufferedImage) _image;
            }
            _image.flush();
            // Other BufferedImages, such as 3-band RGB, are redrawn into TYPE_INT_ARGB so that
            // pixel reads and writes have an alpha channel.
            BufferedImage bimg = new BufferedImage(_image.getWidth(null), _image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = bimg.createGraphics();
            g.drawImage(_image, 0, 0, null);
            g.dispose();
            return bimg;
        }
        // Images that are not BufferedImages go to ImageLoader.loadImage, and the format name
        // plays no part on this path.
        return ImageLoader.loadImage(_image);
    }
    
    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        // This method writes only a version byte; anything the Image superclass stores is handled
        // by that class's own serialization.
        oos.writeByte(1);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        int version = 0;
        // Reads back the single byte so that the stream stays in step with writeObject.
        version = ois.readByte();
    }

}
