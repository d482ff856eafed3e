/*
 * Walks a string's characters with an index that starts at -1, before the first one. moveNext
 * advances it and returns whether it now sits on a character; getCurrent gives that character as a
 * new Char and throws outside that range; reset goes back to -1.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

/**
 * Walks the characters of a string, each given as a Char.
 */
public class CharEnumerator implements Enumerator
{
    private final java.lang.String text;
    private int index = -1;

    public CharEnumerator(String text)
    {
        this.text = text.mValue;
    }

    @Override
    public Object getCurrent()
    {
        if (index < 0 || index >= text.length())
        {
            throw new InvalidOperationException("Enumeration has either not started or has already finished.");
        }
        return new Char(text.charAt(index));
    }

    @Override
    public Boolean moveNext()
    {
        // Stopping at the length keeps later calls false without moving further: for "ab",
        // moveNext returns true, true, false, then false again with the index held at 2.
        if (index < text.length())
        {
            index++;
        }
        return new Boolean(index < text.length());
    }

    @Override
    public void reset()
    {
        index = -1;
    }
}
