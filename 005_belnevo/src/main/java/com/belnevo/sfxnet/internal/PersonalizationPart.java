package com.belnevo.sfxnet.internal;

/**
 * The saved personalization of one web part.
 */
public class PersonalizationPart extends com.belnevo.sfxnet.System.Object
{
}
