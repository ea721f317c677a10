/*
 * Maps plugin names to relative storage paths for the whole process, guarded by the class lock.
 * initPath must run before getRelativePath, which returns an empty string for a name never
 * initialized; initPath also creates the matching absolute directory under basePath.
 */
package com.cmcm.support.bridge;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PluginPathUtil {

	private static Map<String, String> sPathCache = new HashMap<String, String>();

	public synchronized static String getRelativePath(
			String pluginName) {
		if(sPathCache.containsKey(pluginName))
			return sPathCache.get(pluginName);
		return "";
	}

	public synchronized static void initPath(
			String pluginName,
			String basePath,
			String packageVersion) {
		String baseDir = basePath + File.separator + "version." + packageVersion + File.separator + "files" + File.separator;
		File dir = new File(baseDir);
		if(!dir.exists())
			dir.mkdirs();

		// For plugin "p" and version "3" this is storage/p/version.3/files/ with platform
		// separators and a trailing one; initializing the same name again overwrites the entry.
		String relativePath = "storage"+ File.separator + pluginName + File.separator + "version." + packageVersion + File.separator + "files" + File.separator;
		sPathCache.put(pluginName, relativePath);
	}

}
