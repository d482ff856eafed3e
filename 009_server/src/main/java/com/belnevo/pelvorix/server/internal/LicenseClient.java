/*
 * Builds a license activation request string. It starts from a license key wrapped in
 * CheckedString and adds profile fields that callers set or that activate fills in from a type
 * code. activate leads to buildRequest, which encodes buildPayload's bytes with ByteEncoder.
 * buildPayload writes a random int, a flag word from buildFlags, then each field whose flag bit is
 * set, in one fixed order. When the system-info flag is on, describeSystem adds Java, OS and user
 * properties, hardware addresses, IP addresses and the host name. Failures are printed to standard
 * error and turn into a null result rather than being thrown.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.ByteEncoder;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.WebContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Random;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LicenseClient
{
  /**
   * This is a public static and mutable field. It joins multiple IP addresses in the "ip"
   * property, and a change here affects every instance.
   */
  public static String separator = "~";

  private String group = "";
  private CheckedString licenseData;
  private String company = "";
  private String email = "";
  /**
   * code and version start non-blank, so a fresh client always sets their flag bits, while the
   * other strings start empty.
   */
  private String code = "SFXDOWNLOAD";
  private String serial = "";
  private String version = "0.0.0.0";
  private int licenseCount = 0;
  private String orderCode = "";
  private String partnerCode = "";
  private boolean systemInfoEnabled = true;

  public LicenseClient(String key)
  {
    this.licenseData = new CheckedString(key);
  }

  public LicenseClient(String key, String group)
  {
    this.licenseData = new CheckedString(key);
    this.group = group;
  }

  public boolean isEvaluation()
  {
    // The result is the valid flag of the wrapped CheckedString.
    return this.licenseData.valid;
  }

  public boolean isNetworkLicense()
  {
    return false;
  }

  public String getCompany()
  {
    return this.company;
  }

  public void setCompany(String company)
  {
    this.company = company;
  }

  public String getEmail()
  {
    return this.email;
  }

  public void setEmail(String email)
  {
    this.email = email;
  }

  public String getCode()
  {
    return this.code;
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public String getVersion()
  {
    return this.version;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  public String getSerial()
  {
    return this.serial;
  }

  public void setSerial(String serial)
  {
    this.serial = serial;
  }

  public String getGroup()
  {
    return this.group;
  }

  public void setGroup(String group)
  {
    this.group = group;
  }

  public int getLicenseCount()
  {
    return this.licenseCount;
  }

  public void setLicenseCount(int licenseCount)
  {
    this.licenseCount = licenseCount;
  }

  public String getOrderCode()
  {
    return this.orderCode;
  }

  public void setOrderCode(String orderCode)
  {
    this.orderCode = orderCode;
  }

  public String getPartnerCode()
  {
    return this.partnerCode;
  }

  public void setPartnerCode(String partnerCode)
  {
    this.partnerCode = partnerCode;
  }

  public boolean isSystemInfoEnabled()
  {
    return this.systemInfoEnabled;
  }

  public void setSystemInfoEnabled(boolean enabled)
  {
    this.systemInfoEnabled = enabled;
  }

  public String getLicenseKey() {
    // Both constructors set licenseData, so this returns null only if it is later set to null.
    if (this.licenseData != null)
    {
      return this.licenseData.text;
    }
    return null;
  }

  public String buildRequest()
  {
    // The encoding is given the payload bytes and the argument 8.
    return ByteEncoder.encode(buildPayload(), 8);
  }

  public String activate(String type, boolean permanent)
  {
    return activate(type, permanent, null, null, null);
  }

  public String activate(String type, boolean permanent, ServletContext context, HttpServletRequest request, HttpServletResponse response)
  {
    // The servlet objects are registered only when permanent is true and all three are non-null.
    // This happens before the type check, so even a null type still registers them.
    if ((permanent) && (context != null) && (request != null) && (response != null))
    {
      WebContext.register(context, request, response);
    }
    // A null type prints a message and returns null before any field is changed.
    if (type == null)
    {
      System.out.println("invalid license activation type value!");
      return null;
    }
    // email is set to "D" first, so every type except TR and NL ends up with that email.
    setEmail("D");
    // A type of exactly two characters is mapped to fixed values, and any other length becomes the
    // company as given. For example, "XY" gives company "T", while "ABC" gives company "ABC". Only
    // TR and NL change systemInfoEnabled; other types keep whatever an earlier call set.
    if (type.length() == 2)
    {
      if (type.equals("NP"))
      {
        setCompany("P");
      }
      else if (type.equals("TR"))
      {
        setCompany("");
        setEmail("");
        setSystemInfoEnabled(false);
      }
      else if (type.equals("NL"))
      {
        setCompany("J");
        setEmail("L");
        setSystemInfoEnabled(true);
      }
      else
      {
        setCompany("T");
      }
    }
    else
    {
      setCompany(type);
    }
    return buildRequest();
  }

  private int buildFlags()
  {
    try
    {
      int flags = 0;

      if (!this.version.trim().equals(""))
      {
        flags |= BitMasks.Bit11;
      }
      // Bits 0, 1, 4, 7, 13 and 15 are always set, and the rest depend on fields that are
      // non-blank after trimming. The payload writes the untrimmed strings.
      flags |= BitMasks.Bit0 | BitMasks.Bit1;
      flags |= BitMasks.Bit4;

      if (!this.group.trim().equals(""))
      {
        flags |= BitMasks.Bit12;
      }
      if (!this.code.trim().equals(""))
      {
        flags |= BitMasks.Bit5;
      }
      if (!this.serial.trim().equals(""))
      {
        flags |= BitMasks.Bit8;
      }
      flags |= BitMasks.Bit7;
      flags |= BitMasks.Bit13;

      // TR clears the email, so this bit is off for that type. It is on for every other type,
      // because activate has set a non-blank email.
      if (!this.email.trim().equals(""))
      {
        flags |= BitMasks.Bit9;
      }
      flags |= BitMasks.Bit15;

      if (this.systemInfoEnabled)
      {
        flags |= BitMasks.Bit14;
      }
      if (!this.orderCode.trim().equals(""))
      {
        flags |= BitMasks.Bit2;
      }
      if (!this.partnerCode.trim().equals(""))
      {
        flags |= BitMasks.Bit10;
      }
      return flags;
    }
    catch (MissingResourceException e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  private byte[] buildPayload()
  {
    try
    {
      MemoryStream stream = new MemoryStream();
      BinaryWriter writer = new BinaryWriter(stream);
      // A new Random is made on each call, so two payloads with identical fields still differ in
      // their first four bytes.
      int random = new Random().nextInt();

      writer.writeInt32(new Int32(random));
      int flags = buildFlags();
      writer.writeInt32(new Int32(flags));

      // each present field is written in this fixed order; strings end with a zero byte
      if ((flags & BitMasks.Bit11) != 0)
      {
        byte[] bytes = this.version.getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      if ((flags & BitMasks.Bit0) != 0)
      {
        // Bit 0 adds the current time as a 64-bit tick count.
        writer.writeInt64(new DateTime().getTicks());
      }
      if ((flags & BitMasks.Bit1) != 0)
      {
        // Bit 1 adds the key's checksum as an Int32, and Bit 4 below adds the key text.
        writer.writeInt32(new Int32(this.licenseData.checksum));
      }
      if ((flags & BitMasks.Bit4) != 0)
      {
        byte[] bytes = this.licenseData.text.getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      if ((flags & BitMasks.Bit5) != 0)
      {
        byte[] bytes = this.code.getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      if ((flags & BitMasks.Bit8) != 0)
      {
        byte[] bytes = this.serial.getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      if ((flags & BitMasks.Bit7) != 0)
      {
        writer.writeInt32(new Int32(this.licenseCount));
      }
      if ((flags & BitMasks.Bit12) != 0)
      {
        byte[] bytes = this.group.getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      // Bit 13 writes an empty string, which is just the single terminator byte.
      if ((flags & BitMasks.Bit13) != 0)
      {
        byte[] bytes = "".getBytes();

        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      if ((flags & BitMasks.Bit9) != 0)
      {
        byte[] bytes = this.email.getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      if ((flags & BitMasks.Bit15) != 0)
      {
        byte[] bytes = this.company.getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      if ((flags & BitMasks.Bit14) != 0)
      {
        // If describeSystem returns null, getBytes throws here. The catch below then makes the
        // whole payload null.
        byte[] bytes = describeSystem().getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      if ((flags & BitMasks.Bit2) != 0)
      {
        byte[] bytes = this.orderCode.getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }
      if ((flags & BitMasks.Bit10) != 0)
      {
        byte[] bytes = this.partnerCode.getBytes();
        stream.write(Byte.box(bytes), new Int32(0), new Int32(bytes.length));
        stream.writeByte(new Byte(0));
      }

      return Byte.unbox(stream.toArray());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return null;
  }

  static String describeSystem()
  {
    try
    {
      ByteArrayOutputStream bs = new ByteArrayOutputStream();

      Properties props = getSystemProperties();
      PrintStream ps = new PrintStream(bs);
      // Properties gives no fixed order of names, so the lines can come out in any order. Each one
      // is written as key=value with the platform line separator.
      Enumeration en = props.propertyNames();
      while (en.hasMoreElements())
      {
        String key = (String)en.nextElement();
        String val = props.getProperty(key);
        ps.println(key + "=" + val);
      }
      String text = new String(bs.toByteArray());

      return text;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return null;
  }

  static Properties getSystemProperties()
  {
    return collectProperties(true);
  }

  static Properties collectProperties(boolean mac)
  {
    // setProperty rejects null values. If a read property such as java.version is missing, this
    // method throws before the inner try, and describeSystem's catch turns the result into null.
    Properties sysProps = System.getProperties();
    Properties result = new Properties();

    String value = sysProps.getProperty("java.version");
    boolean supported = false;
    result.setProperty("java.version", value);

    result.setProperty("java.home", sysProps.getProperty("java.home"));
    result.setProperty("os.name", sysProps.getProperty("os.name"));
    result.setProperty("os.arch", sysProps.getProperty("os.arch"));
    result.setProperty("user.name", sysProps.getProperty("user.name"));
    result.setProperty("user.home", sysProps.getProperty("user.home"));
    try
    {
      // hardware addresses are only read on Java 1.6 or later, through reflection
      try
      {
        // Only the first two dot-separated parts are read. For example, "1.8.0" gives 1 and 8,
        // which counts as supported, and "17.0.2" gives major 17, also supported. A bare "17" has
        // no second part, so the index throws, the error is ignored, and supported stays false.
        int major = Integer.parseInt(value.split("\\.")[0]);
        int minor = Integer.parseInt(value.split("\\.")[1]);
        if (((major == 1) && (minor > 5)) || (major > 1))
        {
          supported = true;
        }
      }
      catch (Exception ignored)
      {
      }
      if ((supported) && (mac))
      {
        value = "";
        Enumeration en = NetworkInterface.getNetworkInterfaces();
        while (en.hasMoreElements())
        {
          NetworkInterface ni = (NetworkInterface)en.nextElement();

          // getHardwareAddress is looked up and called by reflection.
          Method m = ni.getClass().getMethod("getHardwareAddress", (Class[]) null);
          byte[] buf = (byte[])(byte[])m.invoke(ni, null);
          // Interfaces with no hardware address are skipped.
          if (buf == null)
          {
            continue;
          }
          String address = "";
          // Each byte is appended as a signed decimal with no separator between bytes, and
          // interfaces are joined with ":". For example, bytes 0, -1 and 16 give "0-116".
          for (int i = 0; i < buf.length; i++)
          {
            address = address + buf[i];
          }
          if (value.length() > 0)
          {
            value = value + ":";
          }
          value = value + address;
        }

        result.setProperty("mac.info", value);
      }

      // This runs in the same try as the address loop, so any failure there also leaves out "ip"
      // and "host".
      InetAddress inet = InetAddress.getLocalHost();
      value = inet.getHostAddress();
      String computerName = inet.getHostName();
      InetAddress[] addresses = InetAddress.getAllByName(computerName);
      // With one resolved address, "ip" keeps the local host's address. With more than one, it
      // becomes every resolved address joined by the separator.
      if (addresses.length > 1)
      {
        value = addresses[0].getHostAddress();
        for (int j = 1; j < addresses.length; j++)
        {
          value = value + separator + addresses[j].getHostAddress();
        }
      }
      result.setProperty("ip", value);
      result.setProperty("host", computerName);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
}
