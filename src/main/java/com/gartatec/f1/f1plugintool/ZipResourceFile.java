/*
 * Collects every entry name of a zip archive into a set while the constructor runs, then closes
 * the archive. Lookups are exact, case-sensitive name matches that never reopen the file, so later
 * changes to it are not seen.
 */
package com.gartatec.f1.f1plugintool;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The entries of an OBB (a zip archive), read when it is opened, for looking files up in it.
 */
public class ZipResourceFile {
	private final Set<String> entries = new HashSet<String>();

	public ZipResourceFile(String zipFileName) throws IOException {
		ZipFile zf = new ZipFile(zipFileName);
		try {
			for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements();) {
				entries.add(e.nextElement().getName());
			}
		} finally {
			zf.close();
		}
	}

	public boolean isExists(String path) {
		return entries.contains(path);
	}
}
