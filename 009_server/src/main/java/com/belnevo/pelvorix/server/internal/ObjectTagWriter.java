/*
 * Writes the markup of an HTML object element for a client-side control: a start tag, param
 * elements and an end tag. writeData first passes the request's session and authentication cookies
 * as one Base64 param, then either embeds the data stream as Base64 or gives its path, and adds a
 * License param when a title is set. buildAssemblyName turns a class id into a version string read
 * from the mapped file, caching results per class id. The two cookie names are static, so each is
 * resolved once and shared by all instances; render needs setContext to have been called first.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.AssemblyLoadException;
import com.belnevo.sfxnet.internal.AssemblyNameCache;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.Base64Codec;
import com.belnevo.sfxnet.internal.ResourceLocator;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.FileAccessException;
import com.belnevo.sfxnet.internal.FileInfo;
import com.belnevo.sfxnet.internal.FlashException;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.MemoryBuffer;
import com.belnevo.sfxnet.internal.HttpCookie;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.WebContext;

public class ObjectTagWriter extends Object {
  protected AssemblyNameCache assemblyCache = (AssemblyNameCache) null;
  private ChartComponent context = (ChartComponent) null;
  /**
   * Filled by the first successful lookup in getSessionCookieName and shared by every instance.
   */
  private static String sessionCookieName = (String) null;
  private static String authCookieName = (String) null;

  public ObjectTagWriter() {
    assemblyCache = AssemblyNameCache.createAssemblyCache();
  }

  private String getSessionCookieName() {
    if (String.areEqual(sessionCookieName, (String) null).mValue) {
      try {
        // read the session cookie name from the web configuration
        sessionCookieName = String.wrap(java.util.Objects.requireNonNullElse(WebContext.getCurrent().getServletContext().getSessionCookieConfig().getName(), "JSESSIONID"));
      } catch (FlashException ex) {
        // On failure a fixed name is returned without being stored, so the next call tries the
        // configuration again.
        return new String("ASP.NET_SessionId");
      }
    }
    return sessionCookieName;
  }

  private String getAuthCookieName() {
    if (String.areEqual(authCookieName, (String) null).mValue) {
      try {
        // find the authentication cookie name
        authCookieName = new String(".ASPXAUTH");
      } catch (FlashException ex) {
        return new String(".ASPXAUTH");
      }
    }
    return authCookieName;
  }

  public String getPluginType() {
    return new String("ActiveX");
  }

  // builds the assembly name from a class id
  protected String buildAssemblyName(String classid, Boolean classesOnly) {
    String assemblyName = (String) null;

    // first check the cache
    if (AssemblyNameCache.areNotEqual(assemblyCache, (AssemblyNameCache) null).mValue) {
      String cachedName = (String) assemblyCache.get(classid);
      if (String.areNotEqual(cachedName, (String) null).mValue)
        return cachedName;
    }

    // These are the results kept if the file can't be loaded: empty for classesOnly, otherwise the
    // class id's file name without its extension.
    if (classesOnly.mValue) {
      assemblyName = new String("");
    } else {
      assemblyName = String.wrap(PathUtil.getFileNameWithoutExtension(String.toJava(classid)));
    }

    try {
      String assemblyName2 = classid;
      try {
        // Converts the class id to a path; if that throws, the raw class id is mapped instead.
        ResourceLocator type = new ResourceLocator(classid);
        assemblyName2 = type.getPath();
      } catch (com.belnevo.sfxnet.internal.SystemException ex) {
        // ignore
      }

      // The path is mapped to a server file whose assembly version drives the formatted name.
      String assemblyFilePath = WebContext.getCurrent().getServer().mapPath(assemblyName2);
      AssemblyName assName = AssemblyName.fromFile(assemblyFilePath);

      if (classesOnly.mValue) {
        assemblyName = String.format(
            CultureInfo.getInvariantCulture(),
            new String("#Version={0},{1},{2},{3}"),
            new Object[]{assName.getVersion().getMajor(), assName.getVersion().getMinor(), assName.getVersion().getBuild(), assName.getVersion().getRevision()});
      } else {
        assemblyName = String.format(
            CultureInfo.getInvariantCulture(),
            new String("{0}, Version={1}.{2}.{3}.{4}, Culture=neutral"),
            new Object[]{assemblyName, assName.getVersion().getMajor(), assName.getVersion().getMinor(), assName.getVersion().getBuild(), assName.getVersion().getRevision()});
      }

      // add to cache
      if (AssemblyNameCache.areNotEqual(assemblyCache, (AssemblyNameCache) null).mValue) {
        // A file access failure only skips caching; the formatted name is still returned.
        try {
          FileInfo assemblyFile = new FileInfo(assemblyFilePath);
          assemblyCache.put(classid, assemblyName, assemblyFile);
        } catch (FileAccessException ex) {
          // ignore
        }
      }
    } catch (AssemblyLoadException ex) {
      // ignore
    }

    // After a load failure this is still the default set above, and nothing has been cached.
    return assemblyName;
  }

  protected static void writeObjectStart(MessageSink writer, String id, String classId, String codeBase, String standby, String additionalAttributes) {
    writer.write(new String("<object codetype=\"application/octet-stream\""));
    writer.writeFormat(new String(" id=\"{0}\" classid=\"{1}\""), new Object[]{id, classId});
    // The codebase attribute is left out when codeBase is null or empty.
    if (Boolean.not(String.isNullOrEmpty(codeBase)).mValue)
      writer.writeFormat(new String(" codebase=\"{0}\""), new Object[]{codeBase});

    // additionalAttributes comes after standby, just before the closing '>'.
    writer.writeLineFormat(new String(" standby=\"{0}\" {1}>"), new Object[]{standby, additionalAttributes});
  }

  protected static void writeObjectEnd(MessageSink writer) {
    writer.writeLine(new String("</object>"));
  }

  protected static void writeParam(MessageSink writer, String name, String value) {
    writer.writeLineFormat(new String("<param name=\"{0}\" value=\"{1}\"/>"), new Object[]{name, value});
  }

  protected void writeData(DataStream dataStream, MessageSink writer, OutputFileInfo info) {
    writeCookies(writer);

    // True when the EmbeddedData bit is set in outputFlags.
    if (OutputInfoFlags.Underlying.notEqualTo(
        OutputInfoFlags.Underlying.andFlags(
            info.outputFlags,
            OutputInfoFlags.EmbeddedData.mUnderlyingValue), new OutputInfoFlags.Underlying(0)).mValue) {
      // Rewinding makes both the read and the buffer path start from the first byte, whatever the
      // stream's earlier position.
      dataStream.setPosition(0L);
      // The 64-bit stream length is narrowed to Int32 here.
      Int32 dataLength = Int32.fromInt64(new Int64(dataStream.getLength())).copyInt();
      MemoryBuffer memCache = dataStream instanceof MemoryBuffer ? (MemoryBuffer) dataStream : (MemoryBuffer) null;
      Byte data[] = (Byte[]) null;
      // A memory buffer's backing array is used directly and may be longer than the data, so only
      // the first dataLength bytes are encoded below; other streams are read into an array of
      // exactly that length.
      if (MemoryBuffer.areNotEqual(memCache, (MemoryBuffer) null).mValue) {
        data = Byte.fromByteArray(memCache.getBuffer());
      } else {
        data = Byte.newArray(dataLength);
        dataStream.read(data, new Int32(0), dataLength.copyInt());
      }

      String mimeData = Base64Codec.toBase64String(data, new Int32(0), dataLength.copyInt());
      // info is changed so that its fileName holds the Base64 text and its basePath is "#".
      info.fileName = mimeData;
      info.basePath = new String("#");
      writeParam(writer, new String("EmbeddedData"), mimeData);
    } else {
      // Without the flag, only the path is sent and not the data.
      writeParam(writer, new String("DataPath"), info.getFullPath());
    }

    // License is written only when title is non-null.
    if (String.areNotEqual(info.title, (String) null).mValue) {
      writeParam(writer, new String("License"), info.title);
    }
  }

  // passes the session and authentication cookies to the control
  private void writeCookies(MessageSink writer) {
    TextBuilder mimer = new TextBuilder();

    // Retrieving session cookie.
    HttpCookie sessionCookie = WebContext.getCurrent().getRequest().getCookies().getCookie(getSessionCookieName());
    // A cookie is added only when it is present with a non-null value; the session pair ends with
    // ';'.
    if (HttpCookie.areNotEqual(sessionCookie, (HttpCookie) null).mValue && String.areNotEqual(sessionCookie.getValue(), (String) null).mValue) {
      mimer.append(String.format(
              CultureInfo.getInvariantCulture(),
              new String("{0}={1};"),
              new Object[]{getSessionCookieName(), sessionCookie.getValue()}));
    }

    HttpCookie authCookie = WebContext.getCurrent().getRequest().getCookies().getCookie(getAuthCookieName());
    if (HttpCookie.areNotEqual(authCookie, (HttpCookie) null).mValue && String.areNotEqual(authCookie.getValue(), (String) null).mValue) {
      // With both cookies the text looks like "S=abc;A=xyz"; with only one, it holds just that
      // pair.
      mimer.append(String.format(
              CultureInfo.getInvariantCulture(),
              new String("{0}={1}"),
              new Object[]{getAuthCookieName(), authCookie.getValue()}));
    }

    // No Cookies param is written when neither cookie was found.
    if (Int32.isGreater(mimer.getLength(), new Int32(0)).mValue) {
      Byte cookies[] = TextEncoding.getDefault().p(mimer.toText());
      // The cookie bytes are Base64-encoded over their full length.
      String mimeCookies = Base64Codec.toBase64String(cookies, new Int32(0), new Int32(cookies.length).copyInt());
      writeParam(writer, new String("Cookies"), mimeCookies);
    }
  }

  public void render() {
    // setContext must have run first; the assertion checks that the context is not null.
    Debug.assertTrue(Object.notEqual(this.context, (ChartComponent) null).copyBool());
    this.context.getPage().getClientScript().getPostBackReference(this.context, "");
  }


  public Canvas createContent(MessageSink writer, OutputFileInfo info) {
    return (Canvas) null;
  }

  public void setContext(ChartComponent ctx) {
    this.context = ctx;
  }


  @Override
  public Object assign(Object in) {
    super.assign((ObjectTagWriter) in);
    // The copy shares in's cache and context objects.
    this.assemblyCache = ((ObjectTagWriter) in).assemblyCache;
    this.context = ((ObjectTagWriter) in).context;
    return (Object) this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
