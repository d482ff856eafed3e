/*
 * Supplies a component license through one LicenseChecker held in a static field and shared by
 * every call. GetLicense either reuses that checker or loads a new one through LicenseHelper while
 * holding a static lock. When it reuses the checker, it may first save the checker's license data
 * into a design-time context, or switch the checker to a nag state when the local check has
 * failed. Either way it hands the caller type to the checker and returns it. resolveLicenseKey and
 * readLicenseKey look up a key value under a Licenses registry path and report the outcome through
 * a LicFlag status object that LicenseRequest carries back to the caller.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FileHelper;
import com.belnevo.sfxnet.internal.FrameworkException;
import com.belnevo.sfxnet.internal.License;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.LicenseUsageMode;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.Registry;
import com.belnevo.sfxnet.internal.RegistryKey;
import com.belnevo.sfxnet.internal.SecurityException;
import com.belnevo.sfxnet.internal.StreamReader;
import com.belnevo.sfxnet.internal.TextBuffer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LicenseProvider extends com.belnevo.sfxnet.internal.LicenseProvider implements ILicenseProvider, Serializable {
   /**
    * The checker shared by every provider and every call; GetLicense replaces it when it loads or
    * nags, and returns it on both of its paths.
    */
   public static LicenseChecker instance = null;
   /**
    * Guards the load in GetLicense; the static initializer below sets it once, before any
    * GetLicense call can run.
    */
   private static Object lock = null;

   /**
    * Returns a new PelvoRix_WinForms object on each call.
    */
   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms();
   }

   static {
      lock = null;
      lock = new Object();
   }

   public License GetLicense(LicenseContext context, Type typ, java.lang.Object instance, Boolean allowExceptions) {
      // Takes the path without the lock when the LicenseChecker.a test on the shared checker fails
      // and a run-time-only license is not being asked for at design time; the test inside the
      // lock is the exact opposite of this one.
      if (!LicenseChecker.a(LicenseProvider.instance, (LicenseChecker)null).mValue && !new Boolean(LicFlag.Underlying.isNotEqual(LicFlag.Underlying.bitAnd(LicenseProvider.instance.getLicFlags(), LicFlag.RunTimeOnly.mUnderlyingValue), new LicFlag.Underlying(0)).mValue && LicenseUsageMode.Underlying.isEqual(context.getUsageMode(), LicenseUsageMode.DesignTime.mUnderlyingValue).mValue).mValue) {
         if (LicenseContext.b(context, (LicenseContext)null).mValue && LicenseUsageMode.Underlying.isEqual(context.getUsageMode(), LicenseUsageMode.DesignTime.mUnderlyingValue).mValue) {
            // At design time, with a context that passes the b test, the checker's license data is
            // stored as the saved key for typ.
            context.setSavedLicenseKey(typ, LicenseProvider.instance.getLicenseData());
         } else if (LicFlag.Underlying.isNotEqual(LicFlag.Underlying.bitAnd(LicenseProvider.instance.getLicFlags(), LicFlag.LocalFailed.mUnderlyingValue), new LicFlag.Underlying(0)).mValue) {
            // When the local check failed, the NagLocal bit is added before applyNag replaces the
            // checker; for example, flags holding only LocalFailed become LocalFailed|NagLocal.
            LicenseProvider.instance.setLicFlags(LicFlag.Underlying.bitOr(LicenseProvider.instance.getLicFlags(), LicFlag.NagLocal.mUnderlyingValue));
            LicenseProvider.instance = LicenseProvider.instance.applyNag(new Boolean(true), new Boolean(false));
         }
      } else {
         try {
            Monitor.enter(LicenseProvider.lock);
            try {
               // Loads the license on first use, or again when a run-time-only license is used at design time.
               if (LicenseChecker.a(LicenseProvider.instance, (LicenseChecker)null).mValue || new Boolean(LicFlag.Underlying.isNotEqual(LicFlag.Underlying.bitAnd(LicenseProvider.instance.getLicFlags(), LicFlag.RunTimeOnly.mUnderlyingValue), new LicFlag.Underlying(0)).mValue && LicenseUsageMode.Underlying.isEqual(context.getUsageMode(), LicenseUsageMode.DesignTime.mUnderlyingValue).mValue).mValue) {
                  // Because the test is made again inside the lock, a thread that waited while
                  // another thread loaded sees the new checker and keeps it rather than loading
                  // again.
                  LicenseProvider.instance = LicenseHelper.getLicense(context, typ, instance, allowExceptions.ld(), this);
               }
            } finally {
               Monitor.exit(LicenseProvider.lock);
            }
         } catch (Throwable e) {
            throw e;
         }
      }

      // Runs after both paths, so the caller type always reaches whichever checker is returned.
      LicenseProvider.instance.getCaller(typ);
      return LicenseProvider.instance;
   }

   private static String readLicenseText(String path) {
      // When the K test on FileHelper.exists(path) holds, null comes back without the file being
      // opened.
      if (Boolean.K(FileHelper.exists(path)).mValue) {
         return null;
      } else {
         StreamReader reader = null;
         String text = null;

         try {
            reader = FileHelper.openText(path);

            // Skips everything up to the first empty line.
            do {
               text = reader.readLine();
            } while(!Int32.B(text.bn(), new Int32(0)).mValue);

            TextBuffer buf = new TextBuffer();
            // The first line after the separator starts the text with no leading line break.
            buf.append(reader.readLine());

            // Collects the following lines up to the next empty line or the end of the file.
            while(true) {
               String line = reader.readLine();
               if (String.J(line, (String)null).mValue || Int32.B(line.bn(), new Int32(0)).mValue) {
                  break;
               }

               // Later lines are joined with CRLF, so two lines read as B and C give the text
               // B\r\nC.
               buf.append(new String("\r\n"));
               buf.append(line);
            }

            text = buf.getText();
         } catch (final FrameworkException e) {
         } finally {
            if (StreamReader.b(reader, (StreamReader)null).mValue) {
               reader.close();
            }

         }

         // A failed read is swallowed and leaves text as the last value assigned to it, which is
         // null if the file never opened; the K test on isNullOrEmptyString then decides between
         // returning that text and returning null.
         if (Boolean.K(ChartDrawingHelper.isNullOrEmptyString(text)).mValue) {
            return text;
         } else {
            return null;
         }
      }
   }

   public String resolveLicenseKey(ResolveArgs args) {
      // The name comes from LicenseHelper.buildLicenseKey, given the assembly type and
      // License.txt, and becomes the request's folderName, the first part of the registry path.
      String fileName = LicenseHelper.buildLicenseKey(args.assemblyType, new String("License.txt"));
      LicenseRequest request = new LicenseRequest(fileName, args.subFolder, args.assemblyType, args.status);
      String licenseKey = LicenseProvider.readLicenseKey(request);
      // The request holds args.status itself, so the flags assigned during the lookup reach the
      // caller.
      args.status.assign(request.status);
      return licenseKey;
   }

   public static String readLicenseKey(LicenseRequest request) {
      // The path is built from the Licenses\ prefix and folderName, with subFolder added after a
      // further backslash when the A test on it holds, and it is opened under Registry.rootKey.
      String path = String.h(new String("Licenses\\"), request.folderName);
      RegistryKey store = null;
      if (String.A(request.subFolder, (String)null).mValue) {
         path = String.q(path, String.h(new String("\\"), request.subFolder));
      }

      try {
         store = Registry.rootKey.openSubKey(path);
      } catch (FrameworkException e) {
         // Open failures are told apart: a security refusal gives InvalidKeySec, anything else
         // gives InvalidKeyUnk, and both return null.
         if (e instanceof SecurityException) {
            request.status.assign(LicFlag.InvalidKeySec.mUnderlyingValue);
         } else {
            request.status.assign(LicFlag.InvalidKeyUnk.mUnderlyingValue);
         }

         return null;
      }

      // InvalidNoKey is reported only when both the store test and the assemblyType test hold.
      if (RegistryKey.a(store, (RegistryKey)null).mValue && Type.b(request.assemblyType, (Type)null).mValue) {
         request.status.assign(LicFlag.InvalidNoKey.mUnderlyingValue);
         return null;
      } else {
         String suite;
         try {
            // Reads the key's unnamed default value, then closes the key before checking the
            // result.
            suite = (String)store.getValue((String)null);
            store.close();
            if (String.J(suite, (String)null).mValue) {
               // InvalidNoValue is recorded, but the method still goes on and returns suite.
               request.status.assign(LicFlag.InvalidNoValue.mUnderlyingValue);
            }
         } catch (FrameworkException e) {
            // A failure while reading or closing gives InvalidValueUnk and a null result.
            request.status.assign(LicFlag.InvalidValueUnk.mUnderlyingValue);
            return null;
         }

         return suite;
      }
   }

   /**
    * Carries the lookup inputs in and the outcome out; its status object belongs to the caller.
    */
   public static class LicenseRequest {
      public String folderName = null;
      public String subFolder = null;
      public Type assemblyType = null;
      public LicFlag.Underlying status = new LicFlag.Underlying();

      public LicenseRequest(String folderName, String subFolder, Type assemblyType, LicFlag.Underlying status) {
         this.folderName = folderName;
         this.subFolder = subFolder;
         this.assemblyType = assemblyType;
         // Replaces the default status object with the caller's own, which is how readLicenseKey's
         // assign calls reach the caller.
         this.status = status;
      }
   }

   private static final long serialVersionUID = -356903309L;

   private void writeObject(ObjectOutputStream s) throws IOException {
      // The serialized form is only a version byte of 0 and holds no fields; the shared checker is
      // static, so it is never part of it.
      s.write(0);
   }

   private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
      int version = 0;
      // Reads that byte back without checking its value.
      version = s.readByte();
   }
}
