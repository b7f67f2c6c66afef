/*
 * Deletes leftover input and output exchange files in a directory and publishes their paths
 * through static fields for other code to read. The static connectionMode is read once at the
 * start of each call and chooses how the paths are built. In mode 0, each path joins the directory
 * with the optional prefix and a fixed file name.
 */
package obtator.jconnection.service;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.FileNames;

public class ServiceConnection {
   public static final String OUTPUT_FILE = "svcOut.t";
   public static final String INPUT_FILE = "svcIn.t";
   protected static String serviceUser;
   protected static String serviceHost;   
   /**
    * Read by exchangeFiles at the start of each call; 0 selects the prefix-plus-fixed-name path
    * building.
    */
   public static int connectionMode;

   public ServiceConnection() {
   }

   public static void setServiceHost(String path) {
      serviceHost = path;
   }

   public static void setServiceUser(String path) {
      serviceUser = path;
   }

   /**
    * Passes no prefix, so in mode 0 the plain names svcIn.t and svcOut.t are used.
    */
   public static void exchange(String directory) {
      exchangeFiles(directory, (String)null);
   }

   // Removes leftover exchange files and records their paths.
   public static void exchangeFiles(String directory, String prefix) {
      int mode = connectionMode;
      String inputPath = prefix;
      if(mode == 0) {
         // A null prefix becomes empty here; for example, directory d and prefix null give d
         // joined with svcIn.t as the input path.
         if(inputPath == null) {
            prefix = "";
         }

         inputPath = ExceptionCauses.combinePath(directory, prefix + "svcIn.t");
      }

      String outputPath = ExceptionCauses.combinePath(directory, prefix + "svcOut.t");
      boolean exists = FileNames.exists(inputPath);
      String hostPath;
      cleanup: {
         if(mode == 0) {
            if(exists) {
               FileNames.delete(inputPath);
            }

            hostPath = outputPath;
            if(mode != 0) {
               break cleanup;
            }

            exists = FileNames.exists(hostPath);
         }

         if(exists) {
            FileNames.delete(outputPath);
         }

         // serviceUser receives the input file path and serviceHost the output file path, whether
         // or not either file existed.
         setServiceUser(inputPath);
         hostPath = outputPath;
      }

      setServiceHost(hostPath);
      if(mode != 0) {
         ExceptionCauses.flowCounter++;
      }

   }
}
