/*
 * Orders Photo2 objects alphabetically by file name, ignoring letter case.
 */
package solvazo.photo;

import java.util.Comparator;

class NameComparator implements Comparator<Photo2>
{
    @Override
    public int compare(Photo2 first, Photo2 second)
    {
        return first.getFileName().compareToIgnoreCase(second.getFileName());
    }
}
