/*
 * Signs data and checks signed licenses with a CryptoProvider held in the verifier field. Each
 * constructor builds that provider through createVerifier and either leaves it as created or
 * imports a key string, given directly or read from a file. saveKeys writes the provider's key out
 * as a public and a private key file. sign hashes bytes or a whole DataStream and returns Base64
 * text. verifyLicense decodes the Base64 parts of a LicenseRequest, checks the signature, and
 * reports the reason for any failure as a flag on the request's reporter.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Base64Codec;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.FileHelper;
import com.belnevo.sfxnet.internal.FrameworkException;
import com.belnevo.sfxnet.internal.ProviderParameters;
import com.belnevo.sfxnet.internal.ShaHash;
import com.belnevo.sfxnet.internal.CryptoProvider;
import com.belnevo.sfxnet.internal.StringWriter;
import com.belnevo.sfxnet.internal.TextFileReader;
import com.belnevo.sfxnet.internal.TextFileWriter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LicenseVerifier extends Object implements Disposable, Serializable
{
    /**
     * Null when key import fails or both provider constructions fail; verifyLicense checks for
     * this case before using it.
     */
    private CryptoProvider verifier = (CryptoProvider)null;
    
    /**
     * Public and mutable; createVerifier reads it as the container name each time it runs, so a
     * change affects only providers created afterwards.
     */
    public static String productName = (String)null;
    private static final String markerPrefix = new String("__##cfx__");
    
    /**
     * The static initializer sets this to false again, so the no-argument CryptoProvider
     * constructor is tried first.
     */
    private static Boolean preferSignedInit = new Boolean(false);
    
    public LicenseVerifier()
    {
        verifier = createVerifier();
    }
    
    public LicenseVerifier(String keyFile)
    {
        // Reads the whole file as text and imports that text as the key.
        verifier = loadKeyFromFile(keyFile);
    }
    
    public LicenseVerifier(String key, Int32 verifyOptions)
    {
        verifier = loadKey(key);
    }
    
    private static CryptoProvider createVerifier()
    {
        // The parameters are used only by whichever of the two construction attempts takes cfg.
        ProviderParameters cfg = new ProviderParameters();
        cfg.containerName = productName;
        cfg.setProviderFlags(1);
        
        CryptoProvider v = (CryptoProvider)null;
        
        // Try the preferred construction first and fall back to the other one.
        if (preferSignedInit.mValue)
            try
            {
                v = new CryptoProvider(cfg);
            }
            catch(FrameworkException e1)
            {
                try
                {
                    v = new CryptoProvider();
                }
                catch(FrameworkException e2)
                {
                    // Null is returned only when both constructions throw.
                    return (CryptoProvider)null;
                }
            }
        else
            try
            {
                v = new CryptoProvider();
            }
            catch(FrameworkException e1)
            {    
                try
                {
                    v = new CryptoProvider(cfg);
                }
                catch(FrameworkException e2)
                {
                    return (CryptoProvider)null;
                }
            }
            
        try
        {
            // A failure here is ignored, and the provider is returned either way.
            v.setPersistKey(new Boolean(false));
        }
        catch(FrameworkException e)
        {
        }
        
        return v;
    }
    
    private static String readFile(String path)
    {
        TextFileReader sr = FileHelper.openText(path);
        String res = sr.readToEnd();
        sr.close();
        
        return res;
    }
    
    private static CryptoProvider loadKey(String key)
    {
        CryptoProvider v = createVerifier();
        
        try
        {
            // Any import failure discards the provider and returns null instead of throwing.
            v.importKey(key);
        }
        catch(FrameworkException e)
        {
            return (CryptoProvider)null;
        }
        
        return v;
    }
    
    private static CryptoProvider loadKeyFromFile(String keyFile)
    {
        return loadKey(readFile(keyFile));
    }
    
    private static void writeKeys(CryptoProvider v, String publicKeyFile, String privateKeyFile)
    {
        TextFileWriter sw = (TextFileWriter)null;

        sw = FileHelper.createText(publicKeyFile);
        
        // exportKey(false) goes to the public key file and exportKey(true) to the private key
        // file; each writer is closed before the next file is created.
        sw.write(v.exportKey(new Boolean(false)));
        sw.close();
        
        sw = FileHelper.createText(privateKeyFile);
        sw.write(v.exportKey(new Boolean(true)));
        sw.close();
    }
    
    public void dispose() { release(); }

    public void release()
    {
        // The null check makes a second release, or dispose after release, do nothing.
        if (CryptoProvider.notEquals(verifier, (CryptoProvider)null).mValue)
        {
            verifier.Clear();
            
            verifier = (CryptoProvider)null;
        }
    }
    
    public void saveKeys(String publicKeyFile, String privateKeyFile)
    {
        writeKeys(verifier, publicKeyFile, privateKeyFile);
    }
    
    // Returns the Base64 signature, optionally preceded by the Base64 data and a separator.
    public String sign(Byte data[], Boolean includeData)
    {
        ShaHash h = new ShaHash();
        
        Byte sign[] = verifier.signData(data, h);
    
        StringWriter sw = new StringWriter(CultureInfo.getDefault());
        
        // Example: with includeData true, the text is Base64 of the data, then
        // LicenseHelper.delimiter, then the Base64 signature; with false it is the signature
        // alone.
        String b64s = Base64Codec.toBase64String(sign);
        
        if (includeData.mValue)
        {
            sw.write(Base64Codec.toBase64String(data));
            sw.write(LicenseHelper.delimiter);
        }
        
        sw.write(b64s);
        sw.close();
    
        // The hash object is cleared once the signature has been written.
        h.Clear();
        
        return sw.getText();
    }
    
    public String sign(DataStream data, Boolean includeData)
    {
        Int32 sz = new Int32(0);
        Byte content[] = (Byte[])null;
        
        // The buffer is sized from the stream length converted to Int32, and the stream is read
        // from position 0 whatever its current position was.
        sz.assign(Int32.fromInt64(new Int64(data.getLength())));
        content = Byte.newArray(sz);
    
        data.setPosition(0L);
        data.read(content, new Int32(0), sz.copy());
        
        return sign(content, includeData.copy());
    }

    public Boolean verifyLicense(LicenseRequest request)
    {
        Byte data[] = (Byte[])null;
        Byte signb[] = (Byte[])null;
        ShaHash h = (ShaHash)null;

        try
        {
            // Both strings are decoded in one try block, so a bad value in either one sets the
            // same InvalidBase64 flag.
            data = Base64Codec.fromBase64String(request.encodedData);
            signb = Base64Codec.fromBase64String(request.encodedSignature);
        }
        catch(FrameworkException e)
        {
            request.reporter.setFlag(LicFlag.InvalidBase64.mUnderlyingValue);
            
            return new Boolean(false);
        }

        try
        {
            h = new ShaHash();
        }
        catch(FrameworkException e)
        {
            request.reporter.setFlag(LicFlag.InvalidSha.mUnderlyingValue);
            
            return new Boolean(false);
        }

        Boolean isValid = new Boolean(false);
        
        // With no provider, the method returns false without setting any flag, unlike the other
        // failure paths.
        if (CryptoProvider.areEqual(verifier, (CryptoProvider)(null)).mValue)
        {
            h.Clear();
            
            return new Boolean(false);
        }

        try
        {
            // A false result from verifyData sets InvalidSign, while an exception sets
            // InvalidXSign, so callers can tell a mismatched signature from a failed check.
            if (verifier.verifyData(data, h, signb).copy().mValue)
                isValid = new Boolean(true);
            else
                request.reporter.setFlag(LicFlag.InvalidSign.mUnderlyingValue);
        }
        catch(FrameworkException e)
        {
            request.reporter.setFlag(LicFlag.InvalidXSign.mUnderlyingValue);
        }
        
        // Every path that creates the hash clears it before returning.
        h.Clear();
        
        return isValid;
    }
    
    /**
     * Carries the encoded inputs to verifyLicense; reporter is stored by reference, so the flags
     * that verifyLicense sets are visible to the caller that passed it in.
     */
    static public class LicenseRequest
    {
        public String encodedData = (String)null;
        public String encodedSignature = (String)null;
        public LicFlag.Underlying reporter = new LicFlag.Underlying();

        public LicenseRequest(String encodedData, String encodedSignature, LicFlag.Underlying reporter)
        {
            this.encodedData = encodedData;
            this.encodedSignature = encodedSignature;
            this.reporter = reporter;
        }
    }
    
    @Override
    public Object copyFrom(Object other)
    {
        super.copyFrom((LicenseVerifier)other);
            
        // The provider is shared, not duplicated, so release on either instance clears the
        // provider both use, while only the releasing instance sets its own field to null.
        verifier = ((LicenseVerifier)other).verifier;
        
        return this;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        int num = 0;

        // Writes one zero byte before the provider; readObject skips that byte before reading.
        oos.write(num);
        oos.writeObject(verifier);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        ois.readByte();
        
        verifier = (CryptoProvider)ois.readObject();
    }
    
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private static final long serialVersionUID = 279589581L;
    
    static
    {
        // Runs once when the class is initialized, before any constructor can call createVerifier.
        productName = new String("BelneVo_PelvoRix");
        
        preferSignedInit = new Boolean(false);
    }
}
