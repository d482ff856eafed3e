package com.belnevo.sfxnet.internal;

/**
 * ShaHash (.NET SHA1CryptoServiceProvider) under the name the desktop licence validator writes.
 */
public class Sha1Provider extends ShaHash
{
}
