package com.belnevo.sfxnet.internal;

/**
 * Writes text into XML character data or an attribute value in quotes: the five characters XML
 * gives a meaning to (&amp; &lt; &gt; " ') go out as entities, the rest as they are.
 */
public final class XmlEscape
{
    private XmlEscape()
    {
    }

    public static com.belnevo.sfxnet.System.String escape(com.belnevo.sfxnet.System.String text) { return text == null ? null : new com.belnevo.sfxnet.System.String(text.mValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")); }

    public static void writeEscaped(java.lang.String text, TextWriter output)
    {
        if (text == null)
        {
            return;
        }
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        output.write(sb.toString());
    }
}
