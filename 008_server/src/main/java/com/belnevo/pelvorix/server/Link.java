package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Holds a link's appearance properties and methods to work with them
 *
 */
public final class Link
{
	/**
     * Returns a Link object URL.
     */
	public String getUrl()
	{
		return internalLink.getUrl();
	}	


	/**
     * Sets a Link object URL.
     */
    public void setUrl(String url)
	{
        // The value is passed through with no null check or validation at this level.
        internalLink.setUrl(url);
	}	

    
	/**
     * Returns a Link object frame target.
     */
	public String getTarget()
	{
		return internalLink.getTarget();
	}	


	/**
     * Sets a Link object frame target.
     */
    public void setTarget(String target)
	{
        internalLink.setTarget(target);
	}	

    
	/**
     * Retrieves value indicating that object would be reloaded and redraw.
     */
	public boolean isReload()
	{
		return internalLink.getReload();
	}

	/**
     * Sets value indicating that object would be reloaded and redraw.
     */
    public void setReload(boolean enabled)
	{
        internalLink.setReload(enabled);
	}

    
	/**
     * Retrieves value indicating whether the link performs a postback.
     */
	public boolean isPostBack()
	{
		return internalLink.getEnabled();
	}

	/**
     * Sets value indicating whether the link performs a postback.
     */
    public void setPostBack(boolean enabled)
	{
        internalLink.setEnabled(enabled);
	}

    
	/**
     * Returns a PostBack target URL.
     */
	public String getPostBackUrl()
	{
		return internalLink.getPostBackUrl();
	}	


	/**
     * Sets a PostBack target URL.
     */
    public void setPostBackUrl(String url)
	{
        internalLink.setPostBackUrl(url);
	}	

    
	/**
     * Retrieves the MouseOver event hander.
     */
	public String getOnMouseOver()
	{
		return internalLink.getOnMouseOver();
	}	


	/**
     * Sets the MouseOver event hander.
     */
    public void setOnMouseOver(String handler)
	{
        // Handler text is stored exactly as given, and no check is made here. The other event
        // setters below behave the same way.
        internalLink.setOnMouseOver(handler);
	}	

    
	/**
     * Retrieves the MouseOut event hander.
     */
	public String getOnMouseOut()
	{
		return internalLink.getOnMouseOut();
	}	


	/**
     * Sets the MouseOut event hander.
     */
    public void setOnMouseOut(String handler)
	{
        internalLink.setOnMouseOut(handler);
	}	

    
	/**
     * Retrieves the Click event hander.
     */
	public String getOnClick()
	{
		return internalLink.getOnClick();
	}	


	/**
     * Sets the Click event hander.
     */
    public void setOnClick(String handler)
	{
        internalLink.setOnClick(handler);
	}	

    
	/**
     * Retrieves the MouseDown event hander.
     */
	public String getOnMouseDown()
	{
		return internalLink.getOnMouseDown();
	}	


	/**
     * Sets the MouseDown event hander.
     */
    public void setOnMouseDown(String handler)
	{
        internalLink.setOnMouseDown(handler);
	}	
    
	/**
     * Retrieves the MouseUp event hander.
     */
	public String getOnMouseUp()
	{
		return internalLink.getOnMouseUp();
	}	


	/**
     * Sets the MouseUp event hander.
     */
    public void setOnMouseUp(String handler)
	{
        internalLink.setOnMouseUp(handler);
	}	
    
	/**
     * Retrieves the ContextMenu event hander.
     */
	public String getOnContextMenu()
	{
		return internalLink.getOnContextMenu();
	}	


	/**
     * Sets the ContextMenu event hander.
     */
    public void setOnContextMenu(String handler)
	{
        internalLink.setOnContextMenu(handler);
	}
    
    /**
     * Construct the Link object and assign default values to its properties
     */
    public Link()
    {
        // Wraps a fresh internal Link, and every property below reads and writes through it.
        this(new com.belnevo.pelvorix.server.internal.Link());
    }	

	/**
     * Returns the string representation of the current Link object
     */    
    @Override
    public String toString()
    {
        return internalLink.toString();
    }


	/**
	 * All state lives in this internal object, and the wrapper keeps none of its own.
	 */
	protected com.belnevo.pelvorix.server.internal.Link internalLink = null;
	
    /**
     * Creates object from the internal link type
     * 
     * @param internalLink
     *            internal link object
     */
    public Link(com.belnevo.pelvorix.server.internal.Link internalLink)
    {
        // The parameter shadows the field, so "this." is required. Without it the field would stay
        // null.
        this.internalLink = internalLink;
    }

    
    /**
     * Allows comparing of Link objects
     * 
     * @param obj
     *            Link object should be compared to this
     * @return true if objects identical, otherwise false
     */
    @Override
    public boolean equals(Object obj)
    {
        // Null and other types compare unequal. Otherwise sameAs on the internal links decides.
        Link l = (obj instanceof Link) ? (Link)obj : null;
        if (l == null)
        {
            return false;
        }
        return internalLink.equals(l.internalLink);
    }

    @Override
    public int hashCode()
    {
        return internalLink.hashCode();
    }

    
    static
    {
        // Registers the pairing of Link and its internal type once, when this class is
        // initialized.
        Resolver.init();
    }
    
    static public class Resolver
    {
        static public void init()
        {
            TypeRegistry.register(Link.class, com.belnevo.pelvorix.server.internal.Link.class);
        }
        
        static public Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof Link)
            {
                // Unwraps to the internal link. Null maps to null, and other types throw
                // IllegalArgumentException.
                return ((Link)obj).internalLink;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        static public Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }
            else if (obj instanceof com.belnevo.pelvorix.server.internal.Link)
            {
                // Each call builds a new wrapper around the given internal link.
                return new Link((com.belnevo.pelvorix.server.internal.Link)obj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }        
    }    
}
