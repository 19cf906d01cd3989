/*
 * File filter that accepts only directories last modified more than seven days before the call
 * whose names start with the decoded prefix and differ, ignoring case, from the given file's name.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;
import java.util.Calendar;
import java.util.Date;

import unnamed.Prefixes;

class OldDirFilter
  implements FileFilter
{
  final File file;
  
  OldDirFilter(SolvaZoMain main, File file) {
    this.file = file;
  }
  
  @Override
  public boolean accept(File candidate)
  {
    Calendar calendar = Calendar.getInstance();
    // one week back (6 == Calendar.DAY_OF_YEAR)
    calendar.add(6, -7);
    // An empty prefix rejects every candidate.
    return (new Date(candidate.lastModified()).before(calendar.getTime())) && (candidate.isDirectory()) && 
      (!Prefixes.decode("").isEmpty() && candidate.getName().startsWith(Prefixes.decode(""))) && (!candidate.getName().equalsIgnoreCase(this.file.getName()));
  }
}
