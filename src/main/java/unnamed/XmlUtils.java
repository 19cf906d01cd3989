/*
 * Helpers for DOM trees: printing an element, finding a node by name, merging two metadata
 * documents, and stripping prefixed elements and attributes. The merge and strip paths share one
 * round trip. Each MetadataDocument is serialized to text by MetadataFactory and parsed by
 * XmlLoader into a namespace-aware, non-validating DOM. That DOM is edited in place, written back
 * to bytes by a Transformer and parsed into a new MetadataDocument. mergeDocuments finds its nodes
 * with findNode and leaves the swap itself to replaceNode.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {
    public static void dumpElement(Element element) {
        System.out.println("List attributes for node: " + element.getNodeName());
        NamedNodeMap attributes = element.getAttributes();
        int j = attributes.getLength();
        for (int i = 0; i < j; i++) {
            Attr attribute = (Attr) attributes.item(i);
            String attributeName = attribute.getNodeName();
            String attributeValue = attribute.getNodeValue();
            System.out.println("Found attribute: " + attributeName + " with value: " + attributeValue);
        }
        System.out.println("List children for node: " + element.getNodeName());
        Node child = element.getFirstChild();
        while (child.getNextSibling() != null) {
            child = child.getNextSibling();
            // Only element nodes, DOM type 1, are printed.
            if (child.getNodeType() != 1)
                continue;
            Element childElement = (Element) child;
            System.out.println(childElement.getNodeName());
        }
    }

    /**
     * Searches the children in document order and, when recursive is set, each child's subtree
     * before moving on to the next child, then the parent's own attributes unless skipAttributes
     * is set. Example: looking for b in <a><x><b/></x><b/></a> returns the b inside x, not the
     * later direct child.
     */
    public static Node findNode(Node parent, String name, boolean recursive, boolean skipAttributes) {
        Node found;
        // A node with no children returns null at once, so its attributes are not searched either.
        if (!parent.hasChildNodes())
            found = null;
        else {
            Node node = null;

            String nodeName = null;

            found = null;

            NodeList children = parent.getChildNodes();

            int i = children.getLength();
            // The found == null test stops the scan as soon as a recursive call has produced a
            // match.
            for (int j = 0; (j < i) && (found == null); j++) {
                node = children.item(j);
                nodeName = node.getNodeName();
                if (nodeName != null & nodeName.equals(name))
                    return node;
                if (!recursive)
                    continue;
                found = findNode(node, name, recursive, skipAttributes);
            }

            // The attribute pass does work only if nothing was found among the children, because
            // its loop also requires found to be null.
            if (!skipAttributes) {
                NamedNodeMap attributes = parent.getAttributes();

                i = attributes.getLength();
                for (int j = 0; (j < i) && (found == null); j++) {
                    node = attributes.item(j);
                    nodeName = node.getNodeName();
                    if (nodeName != null & nodeName.equals(name))
                        return node;
                }
            }
        }
        return found;
    }

    private static void mergeDocuments(Document source, Document target)
            throws Exception {
        // Each document is searched first for one element name and, if that is absent, for a
        // second one; both documents use the same two names.
        Element sourceElement = (Element) findNode(source.getDocumentElement(), BaseMethodTable.decode(""), true, false);
        if (sourceElement == null)
            sourceElement = (Element) findNode(source.getDocumentElement(), NodeEdges.xorDecode(""), true, false);
        Element targetElement = (Element) findNode(target.getDocumentElement(), BaseMethodTable.decode(""), true, false);
        if (targetElement == null)
            targetElement = (Element) findNode(target.getDocumentElement(), NodeEdges.xorDecode(""), true, false);
        // The parents of the found elements are swapped, not the elements themselves; if either
        // lookup fails, the merge stops with an exception.
        if ((sourceElement != null) && (targetElement != null))
            replaceNode((Element) sourceElement.getParentNode(), (Element) targetElement.getParentNode(), target);
        else
            throw new Exception(BaseMethodTable.decode(""));
    }

    private static void replaceNode(Element replacement, Element replaced, Document document)
            throws Exception {
        Node parent = null;
        try {
            parent = replaced.getParentNode();
            // The old node is removed before the copy is appended, so the copy goes to the end of
            // the parent's children rather than to the old position.
            parent.removeChild(replaced);
            // importNode with deep set copies the whole subtree into the target document, which is
            // required before the copy can be attached there.
            Node imported = document.importNode(replacement, true);

            parent.appendChild(imported);
        } catch (Throwable error) {
            // Any failure, including a replaced node that has no parent, is wrapped in a checked
            // Exception.
            throw new Exception(error);
        }
    }

    public static MetadataDocument stripElements(MetadataDocument content, String prefix)
            throws Exception {
        IndentSettings indentSettings = new IndentSettings();
        // The edits below act on a DOM parsed from this text, and the method returns a newly
        // parsed document.
        String text = MetadataFactory.serializeToString(content, indentSettings);

        LoadOptions options = new LoadOptions();
        // Namespace awareness is what lets attribute getPrefix in removePrefixedElements return a
        // prefix; without it, DOM reports null.
        options.setNamespaceAware(true);
        options.setValidating(false);

        Document document = XmlLoader.parseString(text, options);

        removePrefixedElements(document.getDocumentElement(), prefix);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        DOMSource domSource = new DOMSource(document);
        StreamResult streamResult = new StreamResult(outputStream);
        transformer.transform(domSource, streamResult);

        content = MetadataFactory.parseBuffer(outputStream.toByteArray());
        return content;
    }

    public static final void printDocument(Document document)
            throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // Three output properties are set before the document is written to a string and printed
        // to standard output.
        transformer.setOutputProperty(NodeEdges.xorDecode(""), BaseMethodTable.decode(""));
        transformer.setOutputProperty(NodeEdges.xorDecode(""), "UTF-8");
        transformer.setOutputProperty(BaseMethodTable.decode(""), NodeEdges.xorDecode(""));

        Writer writer = new StringWriter();
        transformer.transform(new DOMSource(document), new StreamResult(writer));

        System.out.println(writer.toString());
    }

    public static MetadataDocument mergeXml(MetadataDocument source, MetadataDocument target)
            throws Exception {
        IndentSettings indentSettings = new IndentSettings();
        String sourceText = MetadataFactory.serializeToString(source, indentSettings);

        String targetText = MetadataFactory.serializeToString(target, indentSettings);

        LoadOptions options = new LoadOptions();
        options.setNamespaceAware(true);
        options.setValidating(false);

        Document sourceDocument = XmlLoader.parseString(sourceText, options);
        Document targetDocument = XmlLoader.parseString(targetText, options);

        // Only the target DOM is changed and serialized; the source just supplies the copied
        // subtree.
        mergeDocuments(sourceDocument, targetDocument);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        DOMSource domSource = new DOMSource(targetDocument);
        StreamResult streamResult = new StreamResult(outputStream);
        transformer.transform(domSource, streamResult);

        target = MetadataFactory.parseBuffer(outputStream.toByteArray());
        return target;
    }

    private static void removePrefixedElements(Element element, String prefix) {
        NodeList children = element.getChildNodes();
        // The NodeList from getChildNodes is live, so removing a child shifts the later ones down,
        // and i-- makes the next pass check the same index again. Example: with children [p:a, b]
        // and prefix p, removing p:a moves b to index 0, which is checked next.
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (!(child instanceof Element))
                continue;
            Element childElement = (Element) child;
            String childName = childElement.getNodeName();
            // The lower-cased qualified name is tested with a plain startsWith against the prefix
            // as given, so prefix x matches both x:a and xyz.
            if (childName.toLowerCase().startsWith(prefix)) {
                element.removeChild(child);

                i--;
            } else {
                // A matching child is removed along with its whole subtree, so recursion only goes
                // into children that stay.
                removePrefixedElements(childElement, prefix);
            }

        }

        NamedNodeMap attributes = element.getAttributes();
        // The attribute map is live as well, hence the same j-- step; unlike elements, attributes
        // are matched on their namespace prefix alone, ignoring case.
        for (int j = 0; j < attributes.getLength(); j++) {
            Node attribute = attributes.item(j);
            String attributePrefix = attribute.getPrefix();
            if (attributePrefix != null && attributePrefix.equalsIgnoreCase(prefix)) {
                element.removeAttributeNode((Attr) attribute);

                j--;
            }
        }
    }
}
