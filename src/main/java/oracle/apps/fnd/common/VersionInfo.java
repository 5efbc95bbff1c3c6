package oracle.apps.fnd.common;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Records the version of each class that is loaded
 *
 */
public class VersionInfo
{
  // RCS ids recorded under their package name, kept for the life of the JVM
  private static final Hashtable<String, Vector<String>> versions =
        new Hashtable<String, Vector<String>>();

  /**
   * Records the RCS id of a class under its package name
   */
  public static boolean recordClassVersion(String rcsId, String pkg)
  {
    versions.computeIfAbsent(pkg, k -> new Vector<String>()).add(rcsId);
    return true;
  }
}
