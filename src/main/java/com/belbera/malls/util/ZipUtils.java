/*
 * Copies the bytes of the first entry of a zip archive into one destination file and returns true,
 * or logs the IOException and returns false. An archive with no entries also returns true, without
 * creating the destination.
 */
package com.belbera.malls.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

public class ZipUtils {

  public static Boolean extractZipFile(final File toExtract, final File destination) {
    ZipInputStream zis = null;
    try {
      zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(toExtract)));
      int count;
      byte[] buffer = new byte[4096];
      // only the first entry of the archive is written to the destination
      if (zis.getNextEntry() != null) {
        FileOutputStream fout = new FileOutputStream(destination);
        try {
          // read returns -1 at the end of the current entry, so the loop stops there and never
          // moves on to later entries; data is copied in 4096-byte chunks.
          while ((count = zis.read(buffer)) != -1) {
            fout.write(buffer, 0, count);
          }
        } finally {
          // we must always close the output file
          fout.close();
        }
      }
      return true;
    } catch (IOException e) {
      Timber.w(e);
      return false;
    } finally {
      // A failure to close the archive is only logged and does not change the value already
      // returned.
      if (zis != null) {
        try {
          zis.close();
        } catch (IOException e) {
          Timber.w(e);
        }
      }
    }
  }
}
