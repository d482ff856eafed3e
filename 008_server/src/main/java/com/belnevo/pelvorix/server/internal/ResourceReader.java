/*
 * Wraps one resource extractor and forwards each call to it unchanged; the AdornmentResources
 * methods are second names for extractor calls (getStyle reads a stream, getImage loads an image,
 * getLineCount counts resources, reset clears them). The reader keeps no state besides the
 * extractor, and changing the resource name never alters it: a new reader wraps whatever extractor
 * setResourceName gives back.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.internal.ResourceStream;

/**
 * The adornment resources of one border ("Res." + name): a ResourceExtractor that also answers under
 * the names AdornmentResources gives its members, so the stock border code and the descriptor reader
 * of AdornmentStyle read the same entries.
 */
public final class ResourceReader extends com.belnevo.sfxnet.System.Object implements AdornmentResources, IResourceExtractor
{
  private final IResourceExtractor extractor;

  public ResourceReader(String baseName, String resourceName)
  {
    this(new ResourceExtractor(baseName, resourceName));
  }

  private ResourceReader(IResourceExtractor extractor)
  {
    this.extractor = extractor;
  }

  public void clearResources() { extractor.clearResources(); }

  /**
   * The new extractor is wrapped in a reader too, so the result still answers as
   * AdornmentResources, which withText relies on when it casts.
   */
  public IResourceExtractor setResourceName(String rName) { return new ResourceReader(extractor.setResourceName(rName)); }

  public ResourceStream getResourceStream(String rName) { return extractor.getResourceStream(rName); }

  public Image loadImage(String rName) { return extractor.loadImage(rName); }

  public int getResourceCount() { return extractor.getResourceCount(); }

  public String findResourceName(String name, String ns, String rName, int index) { return extractor.findResourceName(name, ns, rName, index); }

  public String getResourceBase() { return extractor.getResourceBase(); }

  public boolean hasResource(String rName) { return extractor.hasResource(rName); }

  public void dispose() { extractor.dispose(); }

  public ResourceStream getStyle(String name) { return getResourceStream(name); }

  public Image getImage(String name) { return loadImage(name); }

  public int getLineCount() { return getResourceCount(); }

  /**
   * The current text is the extractor's resource base, not the content of any entry.
   */
  public String getCurrentText() { return getResourceBase(); }

  public boolean hasText(String name) { return hasResource(name); }

  public void reset() { clearResources(); }

  public String formatLabel(String name, String ns, String rName, int index) { return findResourceName(name, ns, rName, index); }

  public AdornmentResources withText(String label) { return (AdornmentResources) setResourceName(label); }
}
