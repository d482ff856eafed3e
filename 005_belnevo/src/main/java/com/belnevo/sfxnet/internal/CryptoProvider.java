package com.belnevo.sfxnet.internal;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

/**
 * An RSA key pair that signs data and checks signatures with SHA-1 (.NET
 * RSACryptoServiceProvider). Keys are exchanged as the RSAKeyValue XML .NET writes.
 * A named key container of the Windows key store cannot be had here: a provider made with
 * ProviderParameters gets the key pair kept under that container name in this run only.
 */
public class CryptoProvider extends com.belnevo.sfxnet.System.Object
{
    private static final java.util.Map<java.lang.String, KeyPair> containers = new java.util.HashMap<java.lang.String, KeyPair>();

    private PublicKey publicKey;
    private PrivateKey privateKey;
    private boolean persistent = true;
    private java.lang.String containerName;

    /** A provider with a new key pair. */
    public CryptoProvider()
    {
        setKeys(generate());
    }

    /** The provider of the named key container: the pair kept under that name in this run, made on first use. */
    public CryptoProvider(ProviderParameters parameters)
    {
        containerName = com.belnevo.sfxnet.System.String.toJava(parameters.containerName);
        synchronized (containers)
        {
            KeyPair pair = containers.get(containerName);
            if (pair == null)
            {
                pair = generate();
                containers.put(containerName, pair);
            }
            setKeys(pair);
        }
    }

    private static KeyPair generate()
    {
        try
        {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        }
        catch (java.security.GeneralSecurityException e)
        {
            throw new FrameworkException(e.getMessage());
        }
    }

    private void setKeys(KeyPair pair)
    {
        publicKey = pair.getPublic();
        privateKey = pair.getPrivate();
    }

    /** Whether a named container keeps its key pair after Clear (.NET PersistKeyInCsp). */
    public void setPersistent(boolean value)
    {
        persistent = value;
    }

    /** Takes the key from RSAKeyValue XML: the public part, and the private part when the XML holds it. */
    public void loadFromString(java.lang.String xml)
    {
        try
        {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            BigInteger modulus = element(xml, "Modulus");
            BigInteger exponent = element(xml, "Exponent");
            publicKey = factory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
            privateKey = xml.contains("<D>")
                ? factory.generatePrivate(new RSAPrivateCrtKeySpec(modulus, exponent, element(xml, "D"), element(xml, "P"), element(xml, "Q"), element(xml, "DP"), element(xml, "DQ"), element(xml, "InverseQ")))
                : null;
        }
        catch (java.security.GeneralSecurityException | RuntimeException e)
        {
            throw new FrameworkException("The key XML could not be read: " + e.getMessage());
        }
    }

    private static BigInteger element(java.lang.String xml, java.lang.String name)
    {
        int start = xml.indexOf("<" + name + ">") + name.length() + 2;
        int end = xml.indexOf("</" + name + ">", start);
        return new BigInteger(1, Base64.getDecoder().decode(xml.substring(start, end).trim()));
    }

    /** The key as RSAKeyValue XML, with the private part when includePrivate is true. */
    public java.lang.String exportToString(boolean includePrivate)
    {
        java.security.interfaces.RSAPublicKey pub = (java.security.interfaces.RSAPublicKey)publicKey;
        StringBuilder xml = new StringBuilder("<RSAKeyValue>");
        append(xml, "Modulus", pub.getModulus());
        append(xml, "Exponent", pub.getPublicExponent());
        if (includePrivate)
        {
            if (!(privateKey instanceof java.security.interfaces.RSAPrivateCrtKey))
                throw new FrameworkException("The provider holds no private key.");
            java.security.interfaces.RSAPrivateCrtKey key = (java.security.interfaces.RSAPrivateCrtKey)privateKey;
            append(xml, "P", key.getPrimeP());
            append(xml, "Q", key.getPrimeQ());
            append(xml, "DP", key.getPrimeExponentP());
            append(xml, "DQ", key.getPrimeExponentQ());
            append(xml, "InverseQ", key.getCrtCoefficient());
            append(xml, "D", key.getPrivateExponent());
        }
        return xml.append("</RSAKeyValue>").toString();
    }

    private static void append(StringBuilder xml, java.lang.String name, BigInteger value)
    {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0)
            bytes = java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
        xml.append('<').append(name).append('>').append(Base64.getEncoder().encodeToString(bytes)).append("</").append(name).append('>');
    }

    /** The SHA-1/RSA signature of data (bytes held as shorts 0 to 255). */
    public short[] signData(short[] data, ShaHash hash)
    {
        if (privateKey == null)
            throw new FrameworkException("The provider holds no private key.");
        try
        {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(privateKey);
            signature.update(bytes(data));
            return shorts(signature.sign());
        }
        catch (java.security.GeneralSecurityException e)
        {
            throw new FrameworkException(e.getMessage());
        }
    }

    /** Whether signatureData is the SHA-1/RSA signature of data under this key. */
    public boolean verifyData(short[] data, ShaHash hash, short[] signatureData)
    {
        try
        {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            signature.update(bytes(data));
            return signature.verify(bytes(signatureData));
        }
        catch (java.security.GeneralSecurityException e)
        {
            throw new FrameworkException(e.getMessage());
        }
    }

    private static byte[] bytes(short[] values)
    {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++)
            result[i] = (byte)values[i];
        return result;
    }

    private static short[] shorts(byte[] values)
    {
        short[] result = new short[values.length];
        for (int i = 0; i < values.length; i++)
            result[i] = (short)(values[i] & 0xFF);
        return result;
    }

    /** Lets go of the keys; a container that does not persist forgets its pair too. */
    public void Clear()
    {
        if (containerName != null && !persistent)
        {
            synchronized (containers)
            {
                containers.remove(containerName);
            }
        }
        publicKey = null;
        privateKey = null;
    }

    /** The members above under the names and types the desktop licence verifier calls. */
    public void setPersistKey(com.belnevo.sfxnet.System.Boolean value) { setPersistent(value.mValue); }
    public void importKey(com.belnevo.sfxnet.System.String xml) { loadFromString(com.belnevo.sfxnet.System.String.toJava(xml)); }
    public com.belnevo.sfxnet.System.String exportKey(com.belnevo.sfxnet.System.Boolean includePrivate) { return com.belnevo.sfxnet.System.String.fromJava(exportToString(includePrivate.mValue)); }
    public void fromXmlString(com.belnevo.sfxnet.System.String xml) { importKey(xml); }
    public com.belnevo.sfxnet.System.String toXmlString(com.belnevo.sfxnet.System.Boolean includePrivate) { return exportKey(includePrivate); }
    public void setPersistKeyInCsp(com.belnevo.sfxnet.System.Boolean value) { setPersistKey(value); }
    public com.belnevo.sfxnet.System.Byte[] signData(com.belnevo.sfxnet.System.Byte[] data, ShaHash hash) { return com.belnevo.sfxnet.System.Byte.fromByteArray(bytes(signData(shorts(com.belnevo.sfxnet.System.Byte.toByteArray(data)), hash))); }
    public com.belnevo.sfxnet.System.Boolean verifyData(com.belnevo.sfxnet.System.Byte[] data, ShaHash hash, com.belnevo.sfxnet.System.Byte[] signatureData) { return new com.belnevo.sfxnet.System.Boolean(verifyData(shorts(com.belnevo.sfxnet.System.Byte.toByteArray(data)), hash, shorts(com.belnevo.sfxnet.System.Byte.toByteArray(signatureData)))); }
}
