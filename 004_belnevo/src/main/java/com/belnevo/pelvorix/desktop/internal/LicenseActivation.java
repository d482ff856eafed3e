/*
 * Builds an encoded license activation request. The license text is wrapped in a ChecksumString,
 * setters or activate fill in the request fields, and getEncodedData serializes them into a byte
 * payload and encodes it. buildPayload writes a random token, then a flag word from computeFlags,
 * then each field whose flag is set, in a fixed order. When system info is included, the payload
 * also carries selected Java and OS properties, the user name and home, network hardware
 * addresses, local IP addresses and the host name.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ByteEncoder;
import com.belnevo.sfxnet.internal.WebContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LicenseActivation {
  /**
   * Joins multiple local IP addresses in the "ip" property, for example "a~b".
   */
  public static String ipSeparator = "~";
  private String product = "";
  private ChecksumString license;
  private String activationType = "";
  private String activationMode = "";
  /**
   * Because this default is non-empty, the code field is written unless the code is set to an
   * empty or blank value.
   */
  private String code = "SFXDOWNLOAD";
  private String machineName = "";
  /**
   * getVersion and setVersion read and write this field. Its non-empty default means the Bit11
   * field is written unless the value is set blank.
   */
  private String ipAddress = "0.0.0.0";
  private int counter = 0;
  private String licenseKey = "";
  private String extraData = "";
  private boolean includeSystemInfo = true;

  public LicenseActivation(String licenseText) {
    this.license = new ChecksumString(licenseText);
  }

  public LicenseActivation(String licenseText, String product)
  {
    this.license = new ChecksumString(licenseText);
    this.product = product;
  }

  public boolean isLicensed()
  {
    // Reflects the valid flag of the wrapped ChecksumString; activate does not consult it.
    return this.license.valid;
  }

  public boolean isExpired() { return false; }

  public String getActivationType()
  {
    return this.activationType;
  }
  public void setActivationType(String value) {
    this.activationType = value;
  }
  public String getActivationMode() {
    return this.activationMode;
  }
  public void setActivationMode(String value) {
    this.activationMode = value;
  }
  public String getCode() {
    return this.code;
  }
  public void setCode(String value) {
    this.code = value;
  }
  public String getVersion() {
    return this.ipAddress;
  }
  public void setVersion(String value) {
    this.ipAddress = value;
  }
  public String getMachineName() {
    return this.machineName;
  }
  public void setMachineName(String value) {
    this.machineName = value;
  }
  public String getProduct() {
    return this.product;
  }
  public void setProduct(String value) {
    this.product = value;
  }
  public int getCounter() {
    return this.counter;
  }
  public void setCounter(int value) {
    this.counter = value;
  }
  public String getLicenseKey() {
    return this.licenseKey;
  }
  public void setLicenseKey(String value) {
    this.licenseKey = value;
  }
  public String getExtraData() {
    return this.extraData;
  }
  public void setExtraData(String value) {
    this.extraData = value;
  }
  public boolean isIncludeSystemInfo() {
    return this.includeSystemInfo;
  }
  public void setIncludeSystemInfo(boolean value) {
    this.includeSystemInfo = value;
  }
  public String getLicenseText() {
    if (this.license != null) {
      return this.license.payload;
    }

    return null;
  }

  public String getEncodedData()
  {
    // Passes the payload bytes to ByteEncoder with 8 as its second argument. If buildPayload
    // caught an error, the data passed is null.
    return ByteEncoder.encode(buildPayload(), 8);
  }

  public String activate(String type, boolean isWeb) {
    // No servlet objects are passed, so no web context is registered.
    return activate(type, isWeb, null, null, null);
  }

  public String activate(String type, boolean isWeb, ServletContext context, HttpServletRequest request, HttpServletResponse response) {
    // The web context is registered only when isWeb is true and all three servlet objects are
    // non-null.
    if (isWeb && (context != null) && (request != null) && (response != null)) {
      WebContext.register(context, request, response);
    }

    // A null type prints a message and returns null, and no field is changed.
    if (type != null) {
      setActivationMode("D");
      // Two-letter types are mapped: "NP" gives type "P"; "TR" clears type and mode and turns off
      // system info; "NL" gives type "J", mode "L" and system info; any other pair gives "T".
      // Types of other lengths are used as given. Mode stays "D" unless "TR" or "NL" overrides it,
      // so "XY" yields type "T" with mode "D".
      if (type.length() ==2) {
        if (type.equals("NP")) {
          setActivationType("P");
        }
        else if (type.equals("TR")) {
          setActivationType("");
          setActivationMode("");
          setIncludeSystemInfo(false);
        }
        else if (type.equals("NL")) {
          setActivationType("J");
          setActivationMode("L");
          setIncludeSystemInfo(true);
        }
        else {
          setActivationType("T");
        }
      } else {
        setActivationType(type);
      }

      // The encoding uses every field as it stands, including values set earlier through setters.
      // After "TR" the mode is empty, so its field is left out.
      return getEncodedData();
    }

    System.out.println("invalid license activation type value!");
    return null;
  }

  /**
   * Sets one bit per payload field. Bits 0, 1, 4, 7, 13 and 15 are always set, and each other bit
   * is set only when its text field trims to non-empty or system info is requested. For example,
   * after "TR" with default fields, the ip and code bits are set along with the always-on ones,
   * while mode, machine name, product, system info, license key and extra data are left out.
   */
  private int computeFlags()
  {
    try
    {
      int flags = 0;

      // Every text field must be non-null, since trim is called on each one.
      if (!this.ipAddress.trim().equals("")) {
        flags |= BitFlags.Bit11;
      }

      flags |= BitFlags.Bit0 | BitFlags.Bit1 | BitFlags.Bit4;

      if (!this.product.trim().equals(""))
        flags |= BitFlags.Bit12;
      if (!this.code.trim().equals(""))
        flags |= BitFlags.Bit5;
      if (!this.machineName.trim().equals("")) {
        flags |= BitFlags.Bit8;
      }
      flags |= BitFlags.Bit7 | BitFlags.Bit13;

      if (!this.activationMode.trim().equals("")) {
        flags |= BitFlags.Bit9;
      }

      flags |= BitFlags.Bit15;

      if (this.includeSystemInfo) {
        flags |= BitFlags.Bit14;
      }

      if (!this.licenseKey.trim().equals("")) {
        flags |= BitFlags.Bit2;
      }

      if (!this.extraData.trim().equals("")) {
        flags |= BitFlags.Bit10;
      }

      return flags;
    }
    catch (java.util.MissingResourceException ex)
    {
      // After a MissingResourceException the flag word is 0, so buildPayload writes only the token
      // and a zero flag word.
      ex.printStackTrace();
    }return 0;
  }

  private byte[] buildPayload() {
    byte[] data = null;
    try {
      MemoryStream buffer = new MemoryStream();
      com.belnevo.sfxnet.internal.BinaryWriter writer = new com.belnevo.sfxnet.internal.BinaryWriter(buffer);

      // A new random token leads each payload, so two encodings of identical fields differ.
      int token = new java.util.Random().nextInt();

      writer.writeInt32(new com.belnevo.sfxnet.System.Int32(token));

      // The fields that follow are written in this order: ip, ticks, checksum, license text, code,
      // machine name, counter, product, an empty text slot, mode, type, system info, license key,
      // extra data.
      int options = computeFlags();

      writer.writeInt32(new com.belnevo.sfxnet.System.Int32(options));

      // Each string field is written as its bytes followed by a zero terminator
      if ((options & BitFlags.Bit11) != 0) {
        // getBytes with no argument uses the platform default charset.
        byte[] buf = this.ipAddress.getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit0) != 0) {
        writer.writeInt64(new com.belnevo.sfxnet.System.DateTime().getTicks());
      }
      if ((options & BitFlags.Bit1) != 0) {
        writer.writeInt32(new com.belnevo.sfxnet.System.Int32(this.license.checksum));
      }
      if ((options & BitFlags.Bit4) != 0)
      {
        byte[] buf = this.license.payload.getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit5) != 0)
      {
        byte[] buf = this.code.getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit8) != 0)
      {
        byte[] buf = this.machineName.getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit7) != 0)
      {
        writer.writeInt32(new com.belnevo.sfxnet.System.Int32(this.counter));
      }
      if ((options & BitFlags.Bit12) != 0)
      {
        byte[] buf = this.product.getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit13) != 0)
      {
        // Bit13 is always set, so this slot is always present and holds no text, only its
        // terminator.
        byte[] buf = "".getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit9) != 0)
      {
        byte[] buf = this.activationMode.getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit15) != 0)
      {
        byte[] buf = this.activationType.getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit14) != 0)
      {
        // If building the text fails, getSystemInfoText returns null. The call here then throws,
        // buildPayload's catch prints the error, and the method returns null.
        byte[] buf = getSystemInfoText().getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit2) != 0)
      {
        byte[] buf = this.licenseKey.getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      if ((options & BitFlags.Bit10) != 0)
      {
        byte[] buf = this.extraData.getBytes();
        buffer.write(com.belnevo.sfxnet.System.Byte.box(buf), new com.belnevo.sfxnet.System.Int32(0), new com.belnevo.sfxnet.System.Int32(buf.length));
        buffer.writeByte(new com.belnevo.sfxnet.System.Byte(0));
      }

      // Any exception raised while writing is printed and leaves data null.
      data = com.belnevo.sfxnet.System.Byte.unbox(buffer.toArray());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return data;
  }

  /**
   * Each collected property becomes one key=value line. The line order follows the Properties
   * enumeration and is not fixed.
   */
  static String getSystemInfoText() {
    String systeminfoText = null;
    try {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      java.util.Properties properties = getSystemProperties();
      PrintStream ps = new PrintStream(os);
      Enumeration keys = properties.propertyNames();
      while (keys.hasMoreElements()) {
        String key = (String)keys.nextElement();
        String value = properties.getProperty(key);
        ps.println(key + "=" + value);
      }
      systeminfoText = new String(os.toByteArray());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return systeminfoText;
  }

  static Properties getSystemProperties() {
    return collectSystemProperties(true);
  }

  static Properties collectSystemProperties(boolean addMacAddressInfo) {
    Properties properties = System.getProperties();
    Properties outProperties = new Properties();
    String key = "java.version";
    String value = properties.getProperty(key);
    String javaVersion = value;
    outProperties.setProperty(key, value);

    key = "java.home";
    value = properties.getProperty(key);
    outProperties.setProperty(key, value);

    key = "os.name";
    value = properties.getProperty(key);
    outProperties.setProperty(key, value);

    key = "os.arch";
    value = properties.getProperty(key);
    outProperties.setProperty(key, value);

    key = "user.name";
    value = properties.getProperty(key);
    outProperties.setProperty(key, value);

    key = "user.home";
    value = properties.getProperty(key);
    outProperties.setProperty(key, value);
    try
    {
      // NetworkInterface.getHardwareAddress is only available after Java 1.5
      boolean gt15 = false;
      try {
        String[] vals = javaVersion.split("\\.");
        // For example, "1.6.0" gives major 1 and minor 6 and passes, "17.0.2" gives major 17 and
        // passes, and "1.5.0" does not. A version with no dot throws on vals[1], and the catch
        // leaves gt15 false.
        int major = Integer.parseInt(vals[0]);
        int minor = Integer.parseInt(vals[1]);
        if ((major == 1) && (minor > 5)) {
          gt15 = true;
        }
        else if (major > 1) {
          gt15 = true;
        }
      }
      catch (Exception ex) {
      }
      if (gt15 && addMacAddressInfo)
      {
        StringBuilder sb = new StringBuilder();
        Enumeration en = NetworkInterface.getNetworkInterfaces();
        while (en.hasMoreElements()) {
          NetworkInterface networkInterface = (NetworkInterface)en.nextElement();
          Method methodGetHardwareAddress = networkInterface.getClass().getMethod("getHardwareAddress", null);
          // Interfaces with no hardware address return null and are skipped.
          byte[] arrayOfMacAddress = (byte[])methodGetHardwareAddress.invoke(networkInterface, null);
          if (arrayOfMacAddress != null) {
            String macAddress = "";
            for (int iMac = 0; iMac < arrayOfMacAddress.length; iMac++)
            {
              byte b = arrayOfMacAddress[iMac];
              // Each byte is appended as its signed decimal value with no separator; for example,
              // bytes 0x0A and 0xFF give "10-1". The addresses of different interfaces are then
              // joined with ":".
              macAddress = macAddress + b;
            }
            if (sb.length() > 0) {
              sb.append(":");
            }
            sb.append(macAddress);
          }
        }
        outProperties.setProperty("mac.info", sb.toString());
      }
      // An exception anywhere in the network steps is printed, and the ip and host entries may
      // then be missing, but the properties gathered so far are still returned.
      InetAddress localhost = InetAddress.getLocalHost();
      value = localhost.getHostAddress();
      String host = localhost.getHostName();
      InetAddress[] allMyIps = InetAddress.getAllByName(host);
      // When the host name resolves to several addresses, all of them are joined with ipSeparator
      // in the order returned. With a single address, the localhost address is kept.
      if (allMyIps.length > 1) {
        value = allMyIps[0].getHostAddress();
        for (int i = 1; i < allMyIps.length; i++) {
          value = value + ipSeparator + allMyIps[i].getHostAddress();
        }
      }
      outProperties.setProperty("ip", value);

      outProperties.setProperty("host", host);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

    return outProperties;
  }
}
