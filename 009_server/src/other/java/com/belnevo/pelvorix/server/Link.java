/*
 * Wraps an internal link object holding a URL, a target, reload and post-back flags, a post-back
 * URL and strings for mouse, click and context-menu handlers. Every accessor forwards to the
 * wrapped instance, converting strings and booleans through the sfxnet String and Boolean types.
 * The nested Resolver, registered with TypeRegistry at class initialization, unwraps and wraps
 * link objects. Equality and hash code both come from the internal link.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Link
{
  static 
  {
    Resolver.init();
  }

  // Converts between this API wrapper and the internal link it wraps.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Link.class, com.belnevo.pelvorix.server.internal.Link.class);
    }

    /**
     * Returns the wrapped internal link. Null gives null, and any non-Link argument throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      com.belnevo.pelvorix.server.Link localLink = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof com.belnevo.pelvorix.server.Link))
        localLink = (com.belnevo.pelvorix.server.Link)paramObject;
      else
        throw new IllegalArgumentException();

      return localLink.internalLink;
    }

    /**
     * Builds a new Link around the internal link on each call, so two calls give distinct wrappers
     * that share one internal link.
     */
    public static Object getAPIObject(Object paramObject)
    {
      com.belnevo.pelvorix.server.internal.Link localLink = null;

      if (paramObject == null)
        return null;

      if ((paramObject instanceof com.belnevo.pelvorix.server.internal.Link))
        localLink = (com.belnevo.pelvorix.server.internal.Link)paramObject;
      else
        throw new IllegalArgumentException();

      return new Link(localLink);
    }
  }

  /**
   * Every accessor reads and writes this object; the wrapper keeps no copies of the link settings.
   */
  protected com.belnevo.pelvorix.server.internal.Link internalLink = (com.belnevo.pelvorix.server.internal.Link)null;

  /**
   * Wraps an existing internal link, which the Resolver uses when converting internal objects.
   */
  public Link(com.belnevo.pelvorix.server.internal.Link paramLink)
  {
    this.internalLink = paramLink;
  }

  /**
   * Starts from a fresh internal link with its default settings.
   */
  public Link()
  {
    this(new com.belnevo.pelvorix.server.internal.Link());
  }

  public String getUrl()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.getUrl());
  }

  public void setUrl(String paramString)
  {
    this.internalLink.setUrl(com.belnevo.sfxnet.System.String.fromJava(paramString));
  }

  public String getTarget()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.getTarget());
  }

  public void setTarget(String paramString)
  {
    this.internalLink.setTarget(com.belnevo.sfxnet.System.String.fromJava(paramString));
  }

  /**
   * Converts the internal sfxnet Boolean to a Java boolean; the setter below converts back.
   */
  public boolean isReload()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalLink.isReload());
  }

  public void setReload(boolean paramBoolean)
  {
    this.internalLink.setReload(com.belnevo.sfxnet.System.Boolean.fromJava(paramBoolean));
  }

  /**
   * Maps to the internal PostBackOnEvent flag, so the API name and the internal name differ.
   */
  public boolean isPostBack()
  {
    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalLink.isPostBackOnEvent());
  }

  public void setPostBack(boolean paramBoolean)
  {
    this.internalLink.setPostBackOnEvent(com.belnevo.sfxnet.System.Boolean.fromJava(paramBoolean));
  }

  public String getPostBackUrl()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.getPostBackUrl());
  }

  public void setPostBackUrl(String paramString)
  {
    this.internalLink.setPostBackUrl(com.belnevo.sfxnet.System.String.fromJava(paramString));
  }

  /**
   * Each event getter and setter pair converts between Java and sfxnet strings and stores the text
   * on the internal link under the matching name.
   */
  public String getOnMouseOver()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.getOnMouseOver());
  }

  public void setOnMouseOver(String paramString)
  {
    this.internalLink.setOnMouseOver(com.belnevo.sfxnet.System.String.fromJava(paramString));
  }

  public String getOnMouseOut()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.getOnMouseOut());
  }

  public void setOnMouseOut(String paramString)
  {
    this.internalLink.setOnMouseOut(com.belnevo.sfxnet.System.String.fromJava(paramString));
  }

  public String getOnClick()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.getOnClick());
  }

  public void setOnClick(String paramString)
  {
    this.internalLink.setOnClick(com.belnevo.sfxnet.System.String.fromJava(paramString));
  }

  public String getOnMouseDown()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.getOnMouseDown());
  }

  public void setOnMouseDown(String paramString)
  {
    this.internalLink.setOnMouseDown(com.belnevo.sfxnet.System.String.fromJava(paramString));
  }

  public String getOnMouseUp()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.getOnMouseUp());
  }

  public void setOnMouseUp(String paramString)
  {
    this.internalLink.setOnMouseUp(com.belnevo.sfxnet.System.String.fromJava(paramString));
  }

  public String getOnContextMenu()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.getOnContextMenu());
  }

  public void setOnContextMenu(String paramString)
  {
    this.internalLink.setOnContextMenu(com.belnevo.sfxnet.System.String.fromJava(paramString));
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(this.internalLink.ToString());
  }

  /**
   * A null or non-Link argument gives false. Otherwise the internal links are compared.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    com.belnevo.pelvorix.server.Link localLink = (paramObject instanceof com.belnevo.pelvorix.server.Link) ? (com.belnevo.pelvorix.server.Link)paramObject : (com.belnevo.pelvorix.server.Link)null;

    if (localLink == null)
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));

    return com.belnevo.sfxnet.System.Boolean.toJava(this.internalLink.Equals(localLink.internalLink));
  }

  /**
   * Defers to the internal link's hash code, as equals defers to the internal link.
   */
  @Override
  public int hashCode()
  {
    return this.internalLink.hashCode();
  }
}
