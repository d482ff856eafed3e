package com.belnevo.sfxnet.internal;

/**
 * .NET's StringBuilder under the name the 002 server uses; the text is dx's. bG(text) and n(c)
 * append, a(format, args) appends formatted text, lT() ends the line; ToString() the text.
 */
public class pa extends dx
{
    public pa()
    {
    }

    public pa bG(java.lang.String value)
    {
        if (value != null)
        {
            text.append(value);
        }
        return this;
    }

    public pa n(char c)
    {
        text.append(c);
        return this;
    }

    public pa a(java.lang.String format, java.lang.Object... args)
    {
        com.belnevo.sfxnet.System.Object[] items = new com.belnevo.sfxnet.System.Object[args.length];
        for (int i = 0; i < args.length; i++)
        {
            items[i] = com.belnevo.sfxnet.System.Object.toNetObject(args[i]);
        }
        G(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String(format), items));
        return this;
    }

    public pa lT()
    {
        text.append(Environment.getNewLine().mValue);
        return this;
    }
}
