package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

/**
 * CryptoProvider (.NET RSACryptoServiceProvider) under the name and the member names the desktop
 * licence validator writes: fromXmlString/toXmlString take and give the RSAKeyValue XML,
 * setPersistKeyInCsp is setPersistKey.
 */
public class RsaProvider extends CryptoProvider
{
    public RsaProvider()
    {
    }

    public RsaProvider(ProviderParameters parameters)
    {
        super(parameters);
    }

    public void fromXmlString(String xml) { importKey(xml); }

    public String toXmlString(Boolean includePrivate) { return exportKey(includePrivate); }

    public void setPersistKeyInCsp(Boolean value) { setPersistKey(value); }
}
