/*
 * Renders folder rows of a file-chooser tree in a plain or a detail layout, as chosen by the
 * owner's chooser. getTreeCellRendererComponent picks the icon, enabled state and text; in detail
 * view it packs the node's name, image count and indicator values into the label text, joined by a
 * delimiter. paint() lets the default label paint first, then overpaints the row and splits that
 * text back into fields. The name is drawn after the icon, the count as a right-aligned tag, and
 * the values as eight 16-pixel indicator slots in a strip along the right edge.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeCellRenderer;

import solvazo.IconResources;
import solvazo.SolvaZoMain;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

public class FileTreeCellRenderer extends DefaultTreeCellRenderer {

    /**
     * Height of the font's glyph bounds, measured on first paint and cached; -1 means not yet
     * measured.
     */
    public int fontHeight;
    /**
     * Vertical inset that centres text in the row, computed once from the first painted row's
     * height; -1 means not yet computed.
     */
    public int yOffset;
    public static final int INDICATOR_COUNT = 8;
    public final int rowHeight;
    public Color background;
    public Color unselectedBackground;
    public Color selectedBackground;
    public Color gradientStart;
    public Color selectedGradientStart;
    public Color foreground;
    /**
     * Width of the indicator strip on the right: eight slots of 16 pixels, set in the constructor.
     */
    public int rightMargin;
    public String labelText = "";
    public final TreeFileChooserUI owner;

    @Override
    public void paint(Graphics g) {
        // Default painting runs first, so a row without an icon keeps the plain label look and
        // returns right after.
        super.paint(g);
        Graphics2D g2d = (Graphics2D) g;
        if (this.getIcon() == null) {
            return;
        }
        // Measured once and then cached, as is yOffset. For a 20-pixel row and a 10-pixel font
        // height, yOffset is 5 and text baselines sit at 15.
        if (fontHeight == -1) {
            fontHeight = (int) getFont().createGlyphVector(g2d.getFontMetrics().getFontRenderContext(),
                    "").getVisualBounds().getHeight();
        }
        if (yOffset == -1) {
            yOffset = (this.getHeight() - fontHeight) / 2;
        }
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Plain layout: filled background, icon at (0, 3), then the whole text after the icon,
        // coloured by colorFor with a fixed image number of 1.
        if (!owner.chooser.isDetailView()) {
            if (selected) {
                g2d.setColor(selectedBackground);
            } else {
                g2d.setColor(background);
            }
            int iconSize = this.getIcon().getIconWidth();
            g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
            g2d.drawImage(ImageUtil.toImage((getIcon())), 0, 3, null);
            g2d.setColor(owner.colorFor(1, this.getText(), this.isEnabled(), 0, 0));
            g2d.drawString(this.getText(), iconSize + 2, this.getHeight() - yOffset);
        } else {
            // Detail layout fields by index: 0 is the name, 1 the image count, 2 to 8 indicators 1
            // to 7, and 9 indicator 0, as packed by getTreeCellRendererComponent.
            String[] splits = StringUtils.split(this.getText(), "");
            if (splits.length > 0) {
                if (selected) {
                    g2d.setColor(selectedBackground);
                } else {
                    g2d.setColor(background);
                }
                int iconSize = this.getIcon().getIconWidth();
                g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
                g2d.drawImage(ImageUtil.toImage((getIcon())), 0, 3, null);
                int imgNumber = 0;
                // Missing or non-integer fields leave these at 0. Fields 1, 7 and 9 feed colorFor
                // as image number, label type and total count.
                try {
                    if (splits.length > 1) {
                        imgNumber = Integer.parseInt(splits[1]);
                    }
                } catch (NumberFormatException ne) {

                }
                int labelTypeNumber = 0;
                if (splits.length > 7) {
                    try {
                        labelTypeNumber = Integer.parseInt(splits[7]);
                    } catch (NumberFormatException ne) {

                    }
                }
                int totalImgNumber = 0;
                if (splits.length > 9) {
                    try {
                        totalImgNumber = Integer.parseInt(splits[9]);
                    } catch (NumberFormatException ne) {

                    }
                }
                g2d.setColor(owner.colorFor(imgNumber, splits[0], isEnabled(), labelTypeNumber, totalImgNumber));
                g2d.drawString(splits[0], iconSize + 2, this.getHeight() - yOffset);
            }
            // The count tag's background is refilled over labelWidth plus the indicator strip. A
            // 10-pixel gradient just before it fades from transparent to the row colour over 5
            // pixels and stays solid for 5 more, so a long name runs out under the tag.
            if (splits.length > 1) {
                g2d.setFont(g2d.getFont().deriveFont(UiScale.getInstance().getSmallSize()));
                // labelWidth is measured from a fixed sample string, so the tag area has the same
                // width on every row whatever the count's own width.
                int labelTextWidth = g.getFontMetrics().stringWidth(splits[1]);
                int labelWidth = g.getFontMetrics().stringWidth(TreeLabels.decode(""));
                if (selected) {
                    g2d.setColor(selectedBackground);
                } else {
                    g2d.setColor(unselectedBackground);
                }
                g2d.fillRect(this.getWidth() - rightMargin - labelWidth, 0, rightMargin + labelWidth, this.getHeight());
                Paint oldPaint = g2d.getPaint();
                LinearGradientPaint paint = new LinearGradientPaint(this.getWidth() - rightMargin - labelWidth - 10, 0, this.getWidth() - rightMargin - labelWidth - 5, 0, new float[]{0, 1}, new Color[]{(selected ? selectedGradientStart : gradientStart),
                            (selected ? selectedBackground : background)
                        });
                g2d.setPaint(paint);
                g2d.fill(new Rectangle2D.Double(this.getWidth() - rightMargin - labelWidth - 10, 0, 10, this.getHeight()));
                g2d.setPaint(oldPaint);
                // Selected rows get a grey line along their top and bottom edges.
                if (selected) {
                    g2d.setColor(new Color(100, 100, 100));
                    g2d.drawLine(0, 0, this.getWidth(), 0);
                    g2d.drawLine(0, this.getHeight() - 1, this.getWidth(), this.getHeight() - 1);
                }
                g2d.setColor(foreground);
                // The count is right-aligned with its right edge 5 pixels left of the indicator
                // strip, one pixel above the name's baseline.
                g2d.drawString(splits[1], this.getWidth() - rightMargin - labelTextWidth - 5, this.getHeight() - yOffset - 1);
            }
            // Slot 0, the leftmost, shows field 9, and slots 1 to 7 show fields 2 to 8; each is
            // drawn only when the text has that many fields.
            if (splits.length > 9) {
                drawIndicator(g2d, 0, splits[9]);
            }
            if (splits.length > 2) {
                drawIndicator(g2d, 1, splits[2]);
            }
            if (splits.length > 3) {
                drawIndicator(g2d, 2, splits[3]);
            }
            if (splits.length > 4) {
                drawIndicator(g2d, 3, splits[4]);
            }
            if (splits.length > 5) {
                drawIndicator(g2d, 4, splits[5]);
            }
            if (splits.length > 6) {
                drawIndicator(g2d, 5, splits[6]);
            }
            if (splits.length > 7) {
                drawIndicator(g2d, 6, splits[7]);
            }
            if (splits.length > 8) {
                drawIndicator(g2d, 7, splits[8]);
            }
        }
    }

    /**
     * Draws one 16-pixel indicator slot. The value is parsed as an integer, and -1 stands for
     * missing or non-numeric text, which draws no icon.
     */
    public void drawIndicator(Graphics2D g2d, int index, String text) {
        // Slots start at the strip's left edge: with a 400-pixel row and rightMargin 128, slot 3
        // starts at 400 - 128 + 48 = 320.
        int x = this.getWidth() - rightMargin + 16 * index;
        // The square's side equals the text baseline position, so it scales with the row height.
        int indicatorSize = this.getHeight() - yOffset;
        int number = -1;
        try {
            number = Integer.parseInt(text);
        } catch (NumberFormatException ne) {
        }
        // Square colour by value: 1 or more is green, 0 grey, anything else dark grey. Slot 0
        // draws no square.
        if (number >= 1) {
            g2d.setColor(new Color(80, 100, 40));
        } else if (number == 0) {
            g2d.setColor(new Color(75, 75, 75));
        } else {
            g2d.setColor(Color.DARK_GRAY);
        }
        if (index != 0) {
            g2d.fillRect(x, yOffset/2, indicatorSize, indicatorSize);
        }
        if (text.equals(TreeStrings.decode(""))) {
            g2d.setColor(foreground.darker());
        } else {
            g2d.setColor(foreground);
        }
        IconResources ir = SolvaZoMain.instance.icons;
        switch (index) {
            case 0:
                // Values 1 to 9 pick their own count icon, and -1 draws nothing. Every other
                // value, including 0 and anything above 9, draws countIconMore.
                switch (number) {
                    case -1:
                        break;
                    case 1:
                        g2d.drawImage(ir.countIcon1.getImage(), x + 1, 3, this);
                        break;
                    case 2:
                        g2d.drawImage(ir.countIcon2.getImage(), x + 1, 3, this);
                        break;
                    case 3:
                        g2d.drawImage(ir.countIcon3.getImage(), x + 1, 3, this);
                        break;
                    case 4:
                        g2d.drawImage(ir.countIcon4.getImage(), x + 1, 3, this);
                        break;
                    case 5:
                        g2d.drawImage(ir.countIcon5.getImage(), x + 1, 3, this);
                        break;
                    case 6:
                        g2d.drawImage(ir.countIcon6.getImage(), x + 1, 3, this);
                        break;
                    case 7:
                        g2d.drawImage(ir.countIcon7.getImage(), x + 1, 3, this);
                        break;
                    case 8:
                        g2d.drawImage(ir.countIcon8.getImage(), x + 1, 3, this);
                        break;
                    case 9:
                        g2d.drawImage(ir.countIcon9.getImage(), x + 1, 3, this);
                        break;
                    default:
                        g2d.drawImage(ir.countIconMore.getImage(), x + 1, 3, this);
                        break;
                }
                break;
            case 1:
                // Slots 1 to 7 are on/off: 0 draws the owner's off icon, -1 draws nothing, and any
                // other value draws the on icon.
                switch (number) {
                    case -1:
                        break;
                    case 0:
                        g2d.drawImage(owner.indicator1OffIcon.getImage(), x + 1, 3, this);
                        break;
                    default:
                        g2d.drawImage(owner.indicator1OnIcon.getImage(), x + 1, 3, this);
                        break;
                }
                break;
            case 2:
                switch (number) {
                    case -1:
                        break;
                    case 0:
                        g2d.drawImage(owner.indicator2OffIcon.getImage(), x + 1, 3, this);
                        break;
                    default:
                        g2d.drawImage(owner.indicator2OnIcon.getImage(), x + 1, 3, this);
                        break;
                }
                break;
            case 3:
                switch (number) {
                    case -1:
                        break;
                    case 0:
                        g2d.drawImage(owner.indicator3OffIcon.getImage(), x + 1, 3, this);
                        break;
                    default:
                        g2d.drawImage(owner.indicator3OnIcon.getImage(), x + 1, 3, this);
                        break;
                }
                break;
            case 4:
                switch (number) {
                    case -1:
                        break;
                    case 0:
                        g2d.drawImage(owner.indicator4OffIcon.getImage(), x + 1, 3, this);
                        break;
                    default:
                        g2d.drawImage(owner.indicator4OnIcon.getImage(), x + 1, 3, this);
                        break;
                }
                break;
            case 5:
                switch (number) {
                    case -1:
                        break;
                    case 0:
                        g2d.drawImage(owner.indicator5OffIcon.getImage(), x + 1, 3, this);
                        break;
                    default:
                        g2d.drawImage(owner.indicator5OnIcon.getImage(), x + 1, 3, this);
                        // Slot 5 also prints values above 1 over its icon. Four dark copies offset
                        // one pixel diagonally form an outline, the light copy on top is
                        // right-aligned inside the square, and the font is restored afterwards.
                        if (number > 1) {
                            Font oldFont = g2d.getFont();
                            g2d.setFont(g2d.getFont().deriveFont(UiScale.getInstance().getThreeQuarterSize()));
                            g2d.setFont(g2d.getFont().deriveFont(Font.BOLD));
                            int stringWidth = g2d.getFontMetrics().stringWidth("" + number);
                            g2d.setColor(new Color(40, 40, 40));
                            g2d.drawString("" + number, x + indicatorSize - stringWidth - 1 + 1, indicatorSize + 1);
                            g2d.drawString("" + number, x + indicatorSize - stringWidth - 1 - 1, indicatorSize - 1);
                            g2d.drawString("" + number, x + indicatorSize - stringWidth - 1 + 1, indicatorSize - 1);
                            g2d.drawString("" + number, x + indicatorSize - stringWidth - 1 - 1, indicatorSize + 1);
                            g2d.setColor(new Color(172, 165, 125));
                            g2d.drawString("" + number, x + indicatorSize - stringWidth - 1, indicatorSize);
                            g2d.setFont(oldFont);
                        }
                        break;
                }
                break;
            case 6:
                switch (number) {
                    case -1:
                        break;
                    case 0:
                        g2d.drawImage(owner.indicator6OffIcon.getImage(), x + 1, 3, this);
                        break;
                    default:
                        g2d.drawImage(owner.indicator6OnIcon.getImage(), x + 1, 3, this);
                        break;
                }
                break;
            case 7:
                switch (number) {
                    case -1:
                        break;
                    case 0:
                        g2d.drawImage(owner.indicator7OffIcon.getImage(), x + 1, 3, this);
                        break;
                    default:
                        g2d.drawImage(owner.indicator7OnIcon.getImage(), x + 1, 3, this);
                        break;
                }
                break;
        }
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // leaf is always passed as false, so the default renderer picks the open or closed folder
        // icon by expanded state, even for leaf rows.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, false, row, hasFocus);

        // Nodes that report themselves disabled are painted disabled; values of other types keep
        // whatever enabled state the previous row left on this reused component.
        if (value instanceof FileTreeNode) {
            FileTreeNode fileTreeNode = (FileTreeNode) value;
            if (fileTreeNode.isDisabled()) {
                setEnabled(false);
            } else {
                setEnabled(true);
            }
        }

        setFont(getFont().deriveFont(UiScale.getInstance().getFontSize()));
        // The tooltip holds the default label text, taken before any detail fields are packed into
        // it.
        setToolTipText("" + this.getText());
        if ((value instanceof FolderTreeNode)) {
            int maxWidth = 400;
            if (SolvaZoMain.instance != null) {
                maxWidth = SolvaZoMain.instance.getTreeWidth() - 25;
            }

            // In detail view every folder row is sized to end at the same right edge whatever its
            // indentation. A 425-pixel tree gives maxWidth 400, and a node at depth 2 gets 400 -
            // 32 - 12 = 356 pixels.
            if (owner.chooser.isDetailView()) {
                setPreferredSize(new Dimension(maxWidth - (16 * ((FolderTreeNode) value).getDepth()) - 12, this.getPreferredSize().height));
                setMinimumSize(new Dimension(maxWidth - (16 * ((FolderTreeNode) value).getDepth()) - 12, this.getPreferredSize().height));
            }
            FolderTreeNode cfilefile = (FolderTreeNode) value;

            // Custom icons are set except on the native platform with the native look and feel.
            // The checks run in order, so a text match wins over root, drive and name matches.
            if (!(SystemInfo.isNativePlatform() && UIManager.getLookAndFeel().isNativeLookAndFeel())) {
                if (getText().contains(TreeLabels.decode(""))) {
                    setIcon(owner.textMatchIcon);
                } else if (owner.chooser.getFileSystemView().isRoot(cfilefile.getFile())) {
                    setIcon(owner.rootIcon);
                } else if (owner.chooser.getFileSystemView().isDrive(cfilefile.getFile())) {
                    setIcon(owner.driveIcon);
                } else if (cfilefile.getFile().getName().contains(TreeStrings.decode(""))) {
                    setIcon(owner.nameMatchIcon);
                } else {
                    setIcon(owner.folderIcon);
                }
            }

            int imageNumber = 0;
            // -1 marks the plain view, so colorFor and the branches below can tell it apart from a
            // real count of 0.
            if (owner.chooser.isDetailView()) {
                imageNumber = ((FolderTreeNode) value).getImageCount();
            } else {
                imageNumber = -1;
            }
            FileSystemView view = FileSystemViews.get();

            String text;

            // A node whose name is blank shows its full path instead.
            if (((FolderTreeNode) value).toString().trim().isEmpty()) {
                text = cfilefile.getFile().getPath();
            } else {
                text = ((FolderTreeNode) value).toString();
            }

            // When folder restriction is on, a folder whose path exactly equals a restricted entry
            // shows its full path rather than its name.
            if (LRTSettings.getInstance().restrictFoldersOn) {
                boolean restrict = false;
                for (String s : LRTSettings.getInstance().restrictedFolders) {
                    if (cfilefile.getFile().getPath().equals(s)) {
                        restrict = true;
                        break;
                    }
                }
                if (restrict) {
                    text = cfilefile.getFile().getPath();
                }
            }

            setText(text);

            // Count fields are appended only for non-drive folders holding at least one image.
            if (imageNumber > 0 && !view.isDrive(cfilefile.getFile())) {
                String timeStr = TreeLabels.decode("");
                int fps = LRTSettings.getInstance().playbackFps;
                // At 25 fps, 250 images give seconds 10 and minutes 0; a playbackFps of 0 throws
                // ArithmeticException here.
                int seconds = (imageNumber / fps) % 60;
                int minutes = ((imageNumber / fps) / 60);
                String minutesStr = minutes + "";
                minutesStr = minutesStr.length() == 1 ? "" + minutesStr : minutesStr;
                String secondsStr = seconds + "";
                secondsStr = secondsStr.length() == 1 ? "" + secondsStr : secondsStr;
                timeStr = minutesStr + "" + secondsStr;
                String imageNumberString = imageNumber + "";
                if (owner.chooser.isDetailView()) {
                    // The long form carrying all eight indicators is used when the node's state is
                    // nonzero in folder mode 1, or when indicator 7 is nonzero. Otherwise only the
                    // name, count and indicator 0 are packed.
                    if ((((FolderTreeNode) value).getState() != 0 && ((FolderTreeNode) value).getFolderInfo().getMode() == 1) || ((FolderTreeNode) value).getFolderInfo().getIndicator7() != 0) {
                        setText(text + "" + imageNumberString
                                + "" + ((FolderTreeNode) value).getFolderInfo().getIndicator1() + "" + ((FolderTreeNode) value).getFolderInfo().getIndicator2()
                                + "" + ((FolderTreeNode) value).getFolderInfo().getIndicator3() + "" + ((FolderTreeNode) value).getFolderInfo().getIndicator4()
                                + "" + ((FolderTreeNode) value).getFolderInfo().getIndicator5() + "" + ((FolderTreeNode) value).getFolderInfo().getIndicator6()
                                + "" + ((FolderTreeNode) value).getFolderInfo().getIndicator7() + "" + ((FolderTreeNode) value).getFolderInfo().getIndicator0());
                    } else {
                        setText(text + "" + imageNumberString + "" + ((FolderTreeNode) value).getFolderInfo().getIndicator0());
                    }
                }
            } else if (imageNumber == -1 && !view.isDrive(cfilefile.getFile())) {

            }
            // The colour is chosen from the unpacked name and the count, which is -1 in plain
            // view.
            setForeground(owner.colorFor(imageNumber, text, isEnabled(), 0, 0));
            this.invalidate();
            this.repaint();
        }
        return this;
    }

    FileTreeCellRenderer(TreeFileChooserUI owner) {
        super();
        this.owner = owner;

        // -1 makes paint measure these on first use.
        fontHeight = -1;
        yOffset = -1;
        this.rowHeight = INDICATOR_COUNT + 2;
        background = owner.tree.getBackground();
        // The tag background is 5 units darker per channel than the tree background.
        unselectedBackground = new Color(background.getRed() - 5,
                background.getGreen() - 5, background.getBlue() - 5);
        selectedBackground = UIManager.getColor(TreeStrings.decode(""));
        if (selectedBackground == null) selectedBackground = getBackgroundSelectionColor(); // blank key: the look and feel's own
        // Fully transparent copies of the two backgrounds start the fade gradient in paint.
        gradientStart = new Color(background.getRed(), background.getGreen(), background.getBlue(), 0);
        selectedGradientStart = new Color(selectedBackground.getRed(), selectedBackground.getGreen(), selectedBackground.getBlue(), 0);
        foreground = owner.tree.getForeground();
        rightMargin = 16 * 8;
    }

}
