/*
 * Chains extractors into one. Lookups by name (hasResource, getResourceStream, loadImage) try each
 * extractor in insertion order and stop at the first hit. Name building (setResourceName,
 * findResourceName) uses only the first extractor. A successful hasResource or getResourceStream
 * remembers the extractor that answered, and getResourceCount and getResourceBase read from it. So
 * one of those lookups must succeed before reading; otherwise current is null and reads throw
 * NullPointerException.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ResourceStream;

import java.util.ArrayList;

/**
 * Several extractors searched in the order added: an entry comes from the first that has it, and
 * the descriptor read goes on in the extractor whose entry was opened last.
 */
public final class CompositeResourceExtractor extends com.belnevo.sfxnet.System.Object implements IResourceExtractor
{
  private ArrayList<IResourceExtractor> items = new ArrayList<IResourceExtractor>();
  /**
   * Set by a successful hasResource or getResourceStream and cleared by clearResources; a failed
   * lookup leaves it unchanged.
   */
  private IResourceExtractor current = null;

  public void addExtractor(IResourceExtractor extractor)
  {
    this.items.add(extractor);
  }

  public void clearResources()
  {
    // Clears every extractor, not only the current one, then forgets current so that stale reads
    // fail.
    for (IResourceExtractor item : this.items) {
      item.clearResources();
    }
    this.current = null;
  }

  public IResourceExtractor setResourceName(String rName)
  {
    // With no extractors added, both name-building calls give null.
    return this.items.isEmpty() ? null : this.items.get(0).setResourceName(rName);
  }

  public ResourceStream getResourceStream(String rName)
  {
    for (IResourceExtractor item : this.items) {
      ResourceStream stream = item.getResourceStream(rName);
      if (stream != null) {
        this.current = item;
        return stream;
      }
    }
    return null;
  }

  public Image loadImage(String rName)
  {
    // Unlike the stream lookup, finding an image does not change current.
    for (IResourceExtractor item : this.items) {
      Image image = item.loadImage(rName);
      if (image != null) {
        return image;
      }
    }
    return null;
  }

  public int getResourceCount()
  {
    return this.current.getResourceCount();
  }

  public String findResourceName(String name, String ns, String rName, int index)
  {
    return this.items.isEmpty() ? null : this.items.get(0).findResourceName(name, ns, rName, index);
  }

  public String getResourceBase()
  {
    return this.current.getResourceBase();
  }

  public boolean hasResource(String rName)
  {
    // If two extractors both hold border.txt, the first one added answers, and the descriptor
    // reads that follow come from it.
    for (IResourceExtractor item : this.items) {
      if (item.hasResource(rName)) {
        this.current = item;
        return true;
      }
    }
    return false;
  }

  public void dispose()
  {
    for (IResourceExtractor item : this.items) {
      item.dispose();
    }
    // After dispose the list is empty, so every lookup misses and name building gives null.
    this.items.clear();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
