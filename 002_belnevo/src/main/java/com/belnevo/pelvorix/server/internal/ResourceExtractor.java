package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.ResourceStream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The resources of one border skin. With a base name ("Res.") and a skin name ("Aqua") the entries
 * are the class-path files of the manifest name "Adornments-namespace.Res.Aqua.entry" (as
 * ResourceLoader.qualifyName builds it); with no base name they are the files beside the named
 * resource file. hasResource opens a descriptor entry, which getResourceCount and getResourceBase
 * then read in order: 32-bit little-endian counts and length-prefixed UTF-8 strings, the layout the
 * same product's readers read. An entry that is not there is no resource (hasResource false,
 * loadImage null).
 */
public final class ResourceExtractor extends com.belnevo.sfxnet.System.Object implements IResourceExtractor
{
  private String baseName = null;
  private String resourceName = null;
  private ByteBuffer reader = null;

  public ResourceExtractor(String baseName, String resourceName)
  {
    this.baseName = baseName;
    this.resourceName = resourceName;
  }

  /** The bytes of the named entry, or null when there is none. */
  private byte[] readEntry(String rName)
  {
    if (this.baseName == null) {
      Path folder = Paths.get(this.resourceName).toAbsolutePath().getParent();
      Path file = folder == null ? null : folder.resolve(rName);
      try {
        return (file != null && Files.isRegularFile(file)) ? Files.readAllBytes(file) : null;
      } catch (IOException e) {
        return null;
      }
    }
    ResourceStream stream = ResourceStream.forOwner(ResourceExtractor.class, ResourceLoader.qualifyName(this.baseName + this.resourceName + "." + rName));
    return stream == null ? null : stream.getBuffer();
  }

  public void clearResources()
  {
    this.reader = null;
  }

  public IResourceExtractor setResourceName(String rName)
  {
    return new ResourceExtractor(this.baseName, rName);
  }

  public ResourceStream getResourceStream(String rName)
  {
    return ResourceStream.forOwner(ResourceExtractor.class, ResourceLoader.qualifyName(this.baseName + this.resourceName + "." + rName));
  }

  public Image loadImage(String rName)
  {
    byte[] data = readEntry(rName);
    return data == null ? null : Image.fromStream(new MemoryStream(data, false));
  }

  public int getResourceCount()
  {
    return this.reader.getInt();
  }

  /**
   * Builds an entry name: the folder and a separator unless flag 1 (no path) is set, the name with a
   * trailing "01" cut off, then rName, or the name's own extension when rName is null.
   */
  public String findResourceName(String name, String ns, String rName, int index)
  {
    StringBuilder s = new StringBuilder();
    if (name != null && name.length() > 0 && (index & 1) == 0) {
      s.append(name).append('.');
    }
    String file = PathUtil.getFileNameWithoutExtension(ns);
    if (file.endsWith("01")) {
      file = file.substring(0, file.length() - 2);
    }
    s.append(file);
    if (rName != null) {
      s.append(rName);
    } else {
      s.append(ns.substring(PathUtil.getFileNameWithoutExtension(ns).length()));
    }
    return s.toString();
  }

  /** Reads the next string of the open descriptor: a 7-bit encoded length, then UTF-8 bytes. */
  public String getResourceBase()
  {
    int length = 0;
    int shift = 0;
    int b;
    do {
      b = this.reader.get() & 0xFF;
      length |= (b & 0x7F) << shift;
      shift += 7;
    } while ((b & 0x80) != 0);
    byte[] text = new byte[length];
    this.reader.get(text);
    return new String(text, StandardCharsets.UTF_8);
  }

  public boolean hasResource(String rName)
  {
    byte[] data = readEntry(rName);
    if (data == null) {
      return false;
    }
    this.reader = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    return true;
  }

  public void dispose()
  {
    clearResources();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
