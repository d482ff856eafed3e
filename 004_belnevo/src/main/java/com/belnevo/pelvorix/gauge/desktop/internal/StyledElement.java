package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;

/**
 * Elements that show characters in a digital style: the digital panel and its appearance.
 */
public interface StyledElement
{
    /**
     * The character sets the style can show.
     */
    CharacterSets.Underlying getCharacterSets();

    /**
     * Whether the style has a glyph for the character or shows it as a separator.
     */
    Boolean isValidChar(Char character);
}
