/*
 * Writes an image tag for a PNG and, for some browsers, rewrites it so that the PNG is drawn
 * through the AlphaImageLoader style filter over a spacer image. writeTo first prepares the output
 * info and attaches a PngDataStream thumbnail when image data is given. When a writer is given, it
 * checks the page's back color, reads two flags from the "PngWriter" serializer, inspects the
 * request's browser and user agent, and may call applyAlphaFilter before writing the tag. The
 * three static flags are shared by every instance, and writerInitialized limits the flag read to
 * the first qualifying call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.BrowserInfo;
import com.belnevo.sfxnet.internal.FlashException;
import com.belnevo.sfxnet.internal.HttpRequestInfo;
import com.belnevo.sfxnet.internal.ImageContext;
import com.belnevo.sfxnet.internal.ImageData;
import com.belnevo.sfxnet.internal.PageContext;
import com.belnevo.sfxnet.internal.TextBuilder;

public final class PngAlphaFilterRenderer extends ImageElement implements ObjectSerializer {
  static {
    // The block ends with AlphaLoader on and the other two flags off, and the first writeTo that
    // reaches the flag read replaces those values.
    alphaLoaderEnabled = new Boolean(false);
    serverWriterEnabled = new Boolean(false);
    writerInitialized = new Boolean(false);
    alphaLoaderEnabled = new Boolean(true);
  }
  private static Boolean alphaLoaderEnabled;
  private static Boolean serverWriterEnabled;
  private static Boolean writerInitialized;
  public PngAlphaFilterRenderer(ImageContext context, String key, String cssClass, String altText) {
    super(context, key, cssClass, altText);
  }
  @Override
  public ObjectSerializer getOwner() {
    // This returns a fresh renderer with the same context, key, CSS class and alt text, not this
    // object.
    return new PngAlphaFilterRenderer(context, key, cssClass, altText);
  }
  // Points the image at a spacer and loads the real PNG through the AlphaImageLoader style filter.
  private static void applyAlphaFilter(OutputFileInfo fo) {
    TextBuilder b = new TextBuilder();
    // The value -1 means no style=" attribute was found or contentType is null, so a new style
    // attribute must be opened and later closed.
    Int32 end = Int32.negate(new Int32(1)).copy();
    if (String.notEqual(fo.contentType, (String)null).mValue) {
      end.assign(fo.contentType.indexOf(new String("style=\"")));
      if (Int32.notEqual(end, Int32.negate(new Int32(1))).mValue) {
        // Adding 7, the length of style=", points end just past the quote: with class="a"
        // style="x", the filter is inserted right before x".
        end = Int32.add(end, new Int32(7));
        b.append(fo.contentType.substring(new Int32(0), end.copy()));
      }
      else {
        // With no style attribute, the whole text is kept, followed by a space and then a fresh
        // style=" ... " attribute.
        b.append(fo.contentType);
        b.append(new String(" "));
      }
    }
    if (Int32.equal(end, Int32.negate(new Int32(1))).mValue)
      b.append(new String("style=\""));
    b.append(new String("filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='"));
    // The real image path is read here, before basePath and fileName are overwritten below, so the
    // filter's src still names the PNG.
    b.append(fo.getFullPath());
    b.append(new String("'); "));
    if (Int32.equal(end, Int32.negate(new Int32(1))).mValue)
      b.append(new String("\""));
    else
      b.append(fo.contentType.substringFrom(end.copy()));
    fo.contentType = b.toText();
    // From this point the tag itself points at spacer.gif in the download path.
    fo.basePath = ServerConfig.getDownloadPath();
    fo.fileName = new String("spacer.gif");
  }
  @Override
  public void writeTo(ImageData grid, MessageSink writer, OutputFileInfo fo) {
    prepare(fo);
    if (ImageData.notEqual(grid, (ImageData)null).mValue) {
      PngDataStream wr = new PngDataStream(grid);
      fo.thumbnail.attach(wr, context);
    }
    if (Object.notEqual(writer, (MessageSink)null).mValue) {
      Color bgClr = Color.defaultColor().copy();
      PageContext fr = fo.stream;
      if (alphaLoaderEnabled.mValue)
        bgClr.assign(fr.getBackColor());
      // Only a back color whose alpha is not 255 goes on to the filter checks; otherwise the tag
      // is written unchanged.
      if (Int32.notEqual(Int32.from(bgClr.getAlpha()), new Int32(255)).mValue) {
        PersistableContext gr;
        // On the first qualifying call, the AlphaLoader flag (default true) and the Servers flag
        // (default false) are read from the PngWriter serializer into the shared statics.
        if (Boolean.not(writerInitialized).mValue) {
          gr = fo.grid.getSerializer(new String("PngWriter"));
          PersistableContext.NamedFlag prop = new PersistableContext.NamedFlag(new String("AlphaLoader"), alphaLoaderEnabled, new Boolean(true));
          gr.addFlag(prop).commit();
          alphaLoaderEnabled.assign(prop.enabled);
          prop = new PersistableContext.NamedFlag(new String("Servers"), serverWriterEnabled, new Boolean(false));
          gr.addFlag(prop).commit();
          serverWriterEnabled.assign(prop.enabled);
          writerInitialized = new Boolean(true);
        }
        // If there is no request info, wi stays null, version and major stay 0, and the filter is
        // skipped.
        HttpRequestInfo pi = ServerConfig.getWebConfig(fr);
        BrowserInfo wi = HttpRequestInfo.notEqual(pi, (HttpRequestInfo)null).mValue ? pi.getBrowser() : (BrowserInfo)null;
        Int32 version = new Int32(0);
        Double major = new Double(0.0D);
        if (BrowserInfo.notEqual(wi, (BrowserInfo)null).mValue) {
          version.assign(wi.getMajorVersion());
          major.assign(wi.getMinorVersion());
        }
        // Browser versions from 5.5 up to (not including) 7 need the filter for PNG transparency.
        if (alphaLoaderEnabled.mValue && BrowserInfo.notEqual(wi, (BrowserInfo)null).mValue && wi.isCompatible().mValue && new Boolean(Int32.greaterThan(version, new Int32(5)).mValue || new Boolean(Int32.equal(version, new Int32(5)).mValue && Double.greaterThanOrEqual(major, new Double(0.5D)).mValue).mValue).mValue && Int32.lessThan(version, new Int32(7)).mValue) {
          // The condition passes for version 6 or for version 5 with major at least 0.5, and fails
          // from version 7 on; major holds getMinorVersion.
          Boolean badVersion = new Boolean(false);
          // When the Servers flag is off, the user agent is checked: the three characters after
          // "Windows NT " (11 characters long) being "5.0" or "5.2" set badVersion, so the filter
          // is not applied.
          if (Boolean.not(serverWriterEnabled).mValue)
            try {
              String userAgent = pi.getUserAgent();
              Int32 wndIndex = userAgent.indexOf(new String("Windows NT ")).copy();
              if (Int32.notEqual(wndIndex, Int32.negate(new Int32(1))).mValue) {
                String version3 = userAgent.substring(Int32.add(wndIndex, new Int32(11)).copy(), new Int32(3));
                if (String.equal(version3, new String("5.0")).mValue || String.equal(version3, new String("5.2")).mValue)
                  badVersion = new Boolean(true);
              }
            } catch (FlashException ex) {}
          if (Boolean.not(badVersion).mValue)
            applyAlphaFilter(fo);
        }
      }
      // The tag is written whenever a writer is present, whether or not it was rewritten.
      ImageElement.writeImageTag(writer, fo);
    }
  }
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
