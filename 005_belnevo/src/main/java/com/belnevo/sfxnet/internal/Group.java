package com.belnevo.sfxnet.internal;

/**
 * One capturing group of a regular expression match.
 */
public class Group extends com.belnevo.sfxnet.System.Object
{
}
