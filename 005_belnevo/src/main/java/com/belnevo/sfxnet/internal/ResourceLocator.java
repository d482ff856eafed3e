package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * An absolute locator of a resource, read from its text as a URI is: a text with a scheme
 * ("file:///maps/world.svg", "http://host/world.svg") is taken as it is, and an absolute file path
 * ("/maps/world.svg", "C:\maps\world.svg", "\\server\share\world.svg") becomes a file locator.
 * Any other text, a relative path or a bare name, is no locator and throws LocatorFormatException.
 */
public class ResourceLocator extends com.belnevo.sfxnet.System.Object
{
    private final URI uri;

    public ResourceLocator(String uriString)
    {
        if (uriString == null)
        {
            throw new ArgumentNullException("uriString");
        }
        this.uri = parse(uriString.mValue);
    }

    private static URI parse(java.lang.String text)
    {
        try
        {
            if (text.startsWith("\\\\"))
            {
                // UNC path: \\server\share\rest
                java.lang.String rest = text.substring(2).replace('\\', '/');
                int slash = rest.indexOf('/');
                if (slash <= 0)
                {
                    throw new LocatorFormatException("Invalid URI: The hostname could not be parsed.");
                }
                return new URI("file", rest.substring(0, slash), rest.substring(slash), null);
            }
            if (text.length() >= 3 && Character.isLetter(text.charAt(0)) && text.charAt(1) == ':'
                && (text.charAt(2) == '\\' || text.charAt(2) == '/'))
            {
                return new URI("file", null, "/" + text.replace('\\', '/'), null);
            }
            if (text.startsWith("/"))
            {
                return new URI("file", null, text, null);
            }
            URI parsed = new URI(text);
            if (!parsed.isAbsolute())
            {
                throw new LocatorFormatException("Invalid URI: The format of the URI could not be determined.");
            }
            return parsed;
        }
        catch (URISyntaxException e)
        {
            throw new LocatorFormatException("Invalid URI: " + e.getReason(), e);
        }
    }

    @Override
    public java.lang.String toString()
    {
        return uri.toString();
    }

    /** The path part of the locator (a file locator's local path). */
    public String getPath() { return new String(uri.getPath()); }
}
