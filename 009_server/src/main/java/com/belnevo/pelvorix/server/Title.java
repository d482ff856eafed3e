/*
 * Exposes an internal title object through Java types. Colors and fonts are converted to and from
 * their java.awt forms, and alignments to and from the StringAlignment enum. Text, separation,
 * indentation and the rich-text flag pass straight through. All state lives in the internal object
 * held by underlyingTitle, so two wrappers around the same internal object see each other's
 * changes. Resolver translates between wrapper and internal objects and hands dockable titles to
 * TitleDockable's resolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * A title in Chart FX Server.
 */
public class Title
{
	public Title()
	{
		this(new com.belnevo.pelvorix.server.internal.Title());
	}

	/**
	 * The title text color.
	 */
	public java.awt.Color getTextColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(this.underlyingTitle.getTextColor());
	}
	public void setTextColor(java.awt.Color value)
	{
		this.underlyingTitle.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	/**
	 * The title text.
	 */
	public String getText()
	{
		return this.underlyingTitle.getText();
	}
	public void setText(String value)
	{
		this.underlyingTitle.setText(value);
	}

	/**
	 * The title back color.
	 */
	public java.awt.Color getBackColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(this.underlyingTitle.getBackColor());
	}
	public void setBackColor(java.awt.Color value)
	{
		this.underlyingTitle.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	/**
	 * The title text alignment.
	 */
	public StringAlignment getAlignment() {
		return StringAlignment.getEnumValue(this.underlyingTitle.getAlignment());
	}
	public void setAlignment(StringAlignment value) {
		this.underlyingTitle.setAlignment(StringAlignment.getUnderlyingValue(value));
	}

	/**
	 * The title text line alignment.
	 */
	public StringAlignment getLineAlignment() {
		return StringAlignment.getEnumValue(this.underlyingTitle.getLineAlignment());
	}
	public void setLineAlignment(StringAlignment value) {
		this.underlyingTitle.setLineAlignment(StringAlignment.getUnderlyingValue(value));
	}

	/**
	 * The title font.
	 */
	public java.awt.Font getFont()
	{
		return com.belnevo.sfxnet.System.Drawing.Font.toJava(this.underlyingTitle.getFont());
	}
	public void setFont(java.awt.Font value)
	{
		this.underlyingTitle.setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
	}

	/**
	 * The title link.
	 */
	public com.belnevo.pelvorix.server.Link getLink() {
		// The internal link is wrapped through Link's resolver on each call, so repeated calls can
		// return distinct wrapper objects around one internal link.
		return (com.belnevo.pelvorix.server.Link) Link.Resolver.getAPIObject(this.underlyingTitle.getLink());
	}

	/**
	 * The title separation.
	 */
	public int getSeparation()
	{
		return this.underlyingTitle.getSeparation();
	}
	public void setSeparation(int value)
	{
		this.underlyingTitle.setSeparation(value);
	}

	/**
	 * The title indentation.
	 */
	public int getIndentation()
	{
		return this.underlyingTitle.getIndentation();
	}
	public void setIndentation(int value)
	{
		this.underlyingTitle.setIndentation(value);
	}

	/**
	 * The rich text status.
	 */
	public boolean isRichText()
	{
		return this.underlyingTitle.isRichText();
	}
	public void setRichText(boolean value)
	{
		this.underlyingTitle.setRichText(value);
	}

	/**
	 * Subclasses pass their own internal object here; TitleDockable relies on this to store an
	 * internal TitleDockable in underlyingTitle.
	 */
	public Title(com.belnevo.pelvorix.server.internal.Title underlying)
	{
		this.underlyingTitle = underlying;
	}

	public String toString()
	{
		return this.underlyingTitle.getDisplayName();
	}

	public boolean equals(Object obj)
	{
		// Because instanceof accepts subclasses, a TitleDockable argument is compared here too;
		// null and other types give false, and otherwise netEquals on the internal objects
		// decides.
		Title o = (obj instanceof Title) ? ((Title)obj) : (Title)null;
		if(o == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(this.underlyingTitle.netEquals(o.underlyingTitle));
	}

	protected com.belnevo.pelvorix.server.internal.Title underlyingTitle = (com.belnevo.pelvorix.server.internal.Title)null;

	/**
	 * Registration runs once on class load, before any wrapper is created.
	 */
	static
	{
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(Title.class, com.belnevo.pelvorix.server.internal.Title.class);
		}

		public static Object getNETObject(Object api) 
		{
			if (api == null) return null;
			
			// TitleDockable is checked first so dockable titles go through their own resolver; a
			// plain Title yields its internal object as is.
			if(api instanceof TitleDockable)
			{
				return TitleDockable.Resolver.getNETObject(api);
			}
			
			if(api instanceof Title)
			{
				return (com.belnevo.pelvorix.server.internal.Title)((Title)api).underlyingTitle;
			}

			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object net) 
		{
			if (net == null) return null;

			// Order matters here. An internal TitleDockable is also an internal Title, since
			// TitleDockable passes one to this class's constructor. Testing it first keeps the
			// dock and plot-area accessors on the returned wrapper: an internal TitleDockable
			// yields a TitleDockable, and an internal Title yields a plain Title.
			if(net instanceof com.belnevo.pelvorix.server.internal.TitleDockable)
			{
				return TitleDockable.Resolver.getAPIObject(net);
			}

			if(net instanceof com.belnevo.pelvorix.server.internal.Title)
			{
				return new Title((com.belnevo.pelvorix.server.internal.Title)net);
			}

			throw new IllegalArgumentException();
		}
	}
}
