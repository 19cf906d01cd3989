/*
 * Lists resource keys that never appear in a project's source files. It loads one bundle per
 * suffix and merges all keys into a set. It then walks every regular file under the project
 * directory, marking a key used when its text pattern occurs in a file. The keys left over are
 * printed after a heading line.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

public class UnusedResourceKeyFinder {
    public static void main(String[] args) throws Exception {
        String projectDir = ReportText.decode((Object)"");
        
        ObservationBank.decode("");
        List<String> bundleSuffixes = Arrays.asList("", "", "", "", "", "", "", "");
        List<ResourceBundle> bundles = new ArrayList<>();
        for (String suffix : bundleSuffixes) {
            // getBundle throws MissingResourceException when no bundle with the built name exists,
            // which ends the run before any scan.
            ResourceBundle bundle = ResourceBundle.getBundle("" + suffix);
            bundles.add(bundle);
        }
        
        // A set, so keys defined in several bundles are counted and printed only once.
        Set<String> allKeys = new HashSet<>();
        for (ResourceBundle bundle : bundles) {
            for (String key : bundle.keySet()) {
                allKeys.add(key);
            }
        }
        
        Set<String> usedKeys = new HashSet<>();
        Files.walk(Paths.get(projectDir))
            .filter(Files::isRegularFile)
            .forEach(file -> {
                try {
                    // The whole file is read into memory and decoded with the platform default
                    // charset.
                    String content = new String(Files.readAllBytes(file));
                    for (String key : allKeys) {
                        // Plain substring tests, so a key that appears inside a longer key's text
                        // also counts as used.
                        if (content.contains("" + key + "") || content.contains("" + key + "")) {
                            usedKeys.add(key);
                        }
                    }
                } catch (Exception e) {
                    // A file that cannot be read is reported and skipped, so keys found only in it
                    // are listed as unused.
                    e.printStackTrace();
                }
            });
        
        // Copies allKeys so that removing the used keys leaves the original set unchanged.
        Set<String> unusedKeys = new HashSet<>(allKeys);
        unusedKeys.removeAll(usedKeys);
        
        System.out.println(ReportText.decode((Object)""));
        unusedKeys.forEach(System.out::println);
    }
}
