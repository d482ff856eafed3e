/*
 * Wraps an internal link object holding hyperlink settings: URL and target as strings, and reload
 * and post-back flags as booleans. Each accessor converts between Java and framework types with
 * the sfxnet String and Boolean helpers and goes straight to the wrapped object, which holds all
 * state. The Resolver converts wrappers and internal links both ways and is registered with
 * TypeRegistry on class load; equals, hashCode and serialization all defer to the wrapped link.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Specifies link information for the hyperlinks in the control.
 */
public final class Link implements Serializable
{
  /**
   * Shared with any other wrapper built around the same internal link, so a setter called here is
   * visible through those wrappers too.
   */
  protected com.belnevo.pelvorix.desktop.internal.Link internalLink = (com.belnevo.pelvorix.desktop.internal.Link)null;
  private static final long serialVersionUID = -1028753096L; 
  
  static
  {     
    Resolver.init();
  }
  
  public Link(com.belnevo.pelvorix.desktop.internal.Link link)
  { internalLink = link; }
  
  public Link()
  { this(new com.belnevo.pelvorix.desktop.internal.Link()); }

  /**
   * Gets or sets the URL of the hyperlink.
   */
  public String getUrl()
  { return com.belnevo.sfxnet.System.String.toJavaString(internalLink.getUrl()); }

  /**
   * The Java String is converted with fromJavaString before it is stored; getUrl converts back
   * with toJavaString.
   */
  public void setUrl(String value)
  { internalLink.setUrl(com.belnevo.sfxnet.System.String.fromJavaString(value)); }

  /**
   * Gets or sets the target browser frame of the hyperlink.
   */
  public String getTarget()
  { return com.belnevo.sfxnet.System.String.toJavaString(internalLink.getLabel()); }

  public void setTarget(String value)
  { internalLink.setTarget(com.belnevo.sfxnet.System.String.fromJavaString(value)); }

  /**
   * Gets or sets whether the client web page should be reloaded if the request has the same URL or not.
   */
  public boolean isReload()
  { return com.belnevo.sfxnet.System.Boolean.toBoolean(internalLink.isVisible()); }

  public void setReload(boolean value)
  { internalLink.setReload(com.belnevo.sfxnet.System.Boolean.fromBoolean(value)); }

  /**
   * Gets or specifies whether the event hyperlink must post back to the server. 
   */
  public boolean isPostBack()
  { return com.belnevo.sfxnet.System.Boolean.toBoolean(internalLink.getPostBackOnEvent()); }

  /**
   * Stores the flag that isPostBack reads back, converting through the sfxnet Boolean helpers.
   */
  public void setPostBack(boolean value)
  { internalLink.setPostBackOnEvent(com.belnevo.sfxnet.System.Boolean.fromBoolean(value)); }

  public String toString()
  { return com.belnevo.sfxnet.System.String.toJavaString(internalLink.toNetString()); }
  
  public boolean equals(Object obj)
  {
    Link link = obj instanceof Link ? (Link)obj : (Link)null;

    if (link == null)
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));

    return com.belnevo.sfxnet.System.Boolean.toBoolean(internalLink.netEquals(link.internalLink));
  }

  public int hashCode()
  {
    return internalLink.hashCode();
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Link.class, com.belnevo.pelvorix.desktop.internal.Link.class);
    }
  
    public static Object getNETObject(Object value)
    {
      if (value == null) return null;
      if (value instanceof Link) return ((Link)value).internalLink;
      throw new IllegalArgumentException();
    }
  
    public static Object getAPIObject(Object value)
    {
      if (value == null) return null;
      // Each call yields a new Link; equality between such wrappers rests on netEquals of the
      // wrapped links.
      if (value instanceof com.belnevo.pelvorix.desktop.internal.Link) return new Link((com.belnevo.pelvorix.desktop.internal.Link)value);
      throw new IllegalArgumentException();
    }
  
  }
  
  private void writeObject(ObjectOutputStream out) throws IOException
  { out.writeObject(internalLink); }

  /**
   * Restores only the wrapped link; the cast throws ClassCastException if the stream holds another
   * type.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  { internalLink = (com.belnevo.pelvorix.desktop.internal.Link)in.readObject(); }
  
}
