/*
 * Command-line generator that scans an input directory for XML descriptors and runs each one
 * through an XSLT stylesheet picked by the descriptor's template name. Each descriptor produces
 * two outputs under package-shaped directories. The one under the generated root is rewritten on
 * every run; the one under the stub root is written only if it is missing, so an existing stub is
 * never overwritten. main checks the arguments, processTemplates scans files and builds paths, and
 * transform compiles and applies a stylesheet.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlTemplateTool {
   public static  void main(String[] args) throws Exception {
      // Loading this class by name runs its static setup before any work starts. If the class
      // cannot be found, main ends with ClassNotFoundException.
      Class.forName(com.drew.imaging.jpeg.AUx.l(""));
      // Exactly four arguments are needed: the input directory, stylesheet directory, generated
      // root and stub root. With any other count, only two usage lines are printed.
      if (args.length != 4) {
         System.out.println(ErrorMessages4.decode(""));
         System.out.println(com.drew.imaging.jpeg.AUx.l(""));
      } else {
         processTemplates(args[0], args[1], args[2], args[3]);
      }

   }

   private static void transform(File source, File output, File stylesheet) throws FileNotFoundException, TransformerException {
      StreamSource stylesheetSource = new StreamSource(new FileReader(stylesheet));
      TransformerFactory factory = TransformerFactory.newInstance();
      Transformer transformer;

      try {
         // A stylesheet that fails to compile is reported on standard error with its path, and the
         // exception is rethrown, which stops the whole run.
         transformer = factory.newTransformer(stylesheetSource);
      } catch (TransformerException e) {
         System.err.println(com.drew.imaging.jpeg.AUx.l("") + stylesheet);
         throw e;
      }

      Properties properties = new Properties();
      properties.setProperty(ErrorMessages4.decode(""), "");
      transformer.setOutputProperties(properties);
      Result result = new StreamResult(output);
      transformer.transform(new StreamSource(source), result);
   }

   private static void processTemplates(String inputDir, String stylesheetDir, String generatedRoot, String stubRoot) throws Exception {
      File input = new File(inputDir);

      // Files come in the order listFiles gives, which is not guaranteed. Only regular files
      // ending in one of two suffixes are processed.
      for(int i = 0; i < input.listFiles().length; ++i) {
         File file = input.listFiles()[i];
         if (file.isFile() && (file.getName().endsWith(ErrorMessages4.decode("")) || file.getName().endsWith(com.drew.imaging.jpeg.AUx.l("")))) {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            // With external entities turned off, parsing does not read other files or URLs named
            // inside a descriptor.
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(file);
            Element root = document.getDocumentElement();
            // Values come from the text of the first matching element and from attributes of the
            // root element. A missing element or attribute makes the DOM lookup return null, and
            // the run ends with NullPointerException.
            String templateName = root.getElementsByTagName(ErrorMessages4.decode("")).item(0).getFirstChild().getNodeValue();
            String typeName = root.getElementsByTagName(com.drew.imaging.jpeg.AUx.l("")).item(0).getFirstChild().getNodeValue();
            String prefix = root.getAttributes().getNamedItem(ErrorMessages4.decode("")).getNodeValue();
            String packagePath = root.getAttributes().getNamedItem(com.drew.imaging.jpeg.AUx.l("")).getNodeValue();
            // Dots become path separators, so a package value a.b.c becomes the directory a/b/c
            // under each root.
            packagePath = packagePath.replace('.', '/');
            String dirPath = generatedRoot + ErrorMessages4.decode("") + packagePath;
            File dir = new File(dirPath);
            dir.mkdirs();
            String outputPath = dirPath + com.drew.imaging.jpeg.AUx.l("") + prefix + typeName + ErrorMessages4.decode("");
            // The stylesheet path uses the lowercased template name, so template names that differ
            // only in case share one stylesheet.
            transform(file, new File(outputPath), new File(stylesheetDir + com.drew.imaging.jpeg.AUx.l("") + templateName.toLowerCase() + ErrorMessages4.decode("")));
            System.out.println(com.drew.imaging.jpeg.AUx.l("") + typeName + "" + outputPath);
            dirPath = stubRoot + ErrorMessages4.decode("") + packagePath;
            dir = new File(dirPath);
            dir.mkdirs();
            outputPath = dirPath + com.drew.imaging.jpeg.AUx.l("") + prefix + typeName + ErrorMessages4.decode("");
            File outputFile = new File(outputPath);
            // stub files are only generated when they do not exist yet
            if (!outputFile.exists()) {
               String stylesheetPath = stylesheetDir + com.drew.imaging.jpeg.AUx.l("") + templateName.toLowerCase() + ErrorMessages4.decode("");
               transform(file, new File(outputPath), new File(stylesheetPath));
               System.out.println(com.drew.imaging.jpeg.AUx.l("") + outputPath);
            } else {
               System.out.println(ErrorMessages4.decode("") + outputPath);
            }
         }
      }

   }

   /**
    * Characters are XORed with 28 at the last position and with 97 at the one before, stepping
    * back two positions each time; applying it twice restores the input.
    */
   public static String decryptString(Object obj) {
      char[] chars = ((String)obj).toCharArray();

      // decodes from the last character backwards, alternating two keys
      for(int i = chars.length - 1; i >= 0; i -= 2) {
         chars[i] ^= 28;
         if (i - 1 >= 0) {
            chars[i - 1] ^= 97;
         }
      }

      return new String(chars);
   }
}
