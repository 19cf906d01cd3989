/*
 * Builds a modal dialog over the main window's photos. The constructor copies their files, reads
 * format, folder name and colour profile from the first one, wires the controls and starts the
 * first preview load. Slider moves, checkbox toggles and cancelling go through loadPreview and
 * handleAction, which keep at most one PreviewLoader current. showPreview stores a finished image
 * for draw, which paints it into the preview panel. render turns the frame size and the last
 * render preset into an even output width and height, starts the export, then closes the dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import solvazo.AppLogger;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

/**
 * The render dialog. It shows the frames of the sequence (the developed previews, or the files themselves), their
 * format, size and colour profile, lets the user choose the video file, and hands the render to the export controller.
 */
public class RenderDialog extends JDialog {

    public final MainWindow sequence;
    /**
     * One file per photo, in the photos' order, so index i matches slider value i.
     */
    public File[] files;
    public final JCheckBox sourcePreviewCheckBox = new JCheckBox();
    public final JSlider frameSlider = new JSlider(0, 0, 0);
    public final ChartPanel previewPanel = new ChartPanel(this);
    public final JLabel infoLabel = new JLabel();
    public final JButton actionButton = new JButton();
    public final JButton cancelButton = new JButton();
    public final JButton browseButton = new JButton();
    public final JTextField outputField = new JTextField(40);
    /**
     * Null until a frame's size is stored; render and updateLayout return early while it is
     * missing.
     */
    public Dimension sourceDimension = null;
    public String formatName = "";
    public String sequenceInfo = "";
    public boolean sequenceFlag = false;
    public String iccProfileName = "";
    public ICC_Profile iccProfile = null;
    public boolean sourceFileMode = true;
    public int previewWidth = 480;
    /**
     * Emptied whenever the source checkbox is toggled, before the preview reloads.
     */
    public final Map<String, CachedImage> previewCache = new ConcurrentHashMap<>();
    private BufferedImage shownImage = null;
    /**
     * The current load. loadPreview cancels it if it is unfinished before starting another, and
     * the cancel button stops it too.
     */
    private PreviewLoader loader = null;

    public RenderDialog(MainWindow owner) {
        super(owner, true);
        this.sequence = owner;
        Photo photos = owner.getPhotos();
        files = new File[photos.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = photos.get(i).getFile();
        }
        sequenceFlag = photos.isVirtual();
        // Format, folder name and profile come only from the first file; an empty sequence keeps
        // the empty defaults.
        if (files.length > 0) {
            formatName = FileUtils.getExtension(files[0]);
            sequenceInfo = " (" + files[0].getParentFile().getName() + ")";
            try {
                iccProfile = ExifReader2.readIccProfile(files[0]);
            } catch (Exception e) {
                AppLogger.logError(files[0].getPath(), e);
            }
            iccProfileName = profileName(iccProfile);
        }

        setTitle(Messages.get(""));
        // The maximum is files.length - 1, clamped at 0 so an empty sequence still gives a valid
        // range.
        frameSlider.setMaximum(Math.max(0, files.length - 1));
        frameSlider.addChangeListener(e -> {
            // Loads only once the user lets go, not for each step of a drag.
            if (!frameSlider.getValueIsAdjusting()) {
                loadPreview();
            }
        });
        sourcePreviewCheckBox.setText(Messages.get(""));
        // The checkbox and the browse button share one forwarder type; handleAction tells the
        // controls apart by event source.
        sourcePreviewCheckBox.addActionListener(new ActionForwarder10(this));
        actionButton.setText(Messages.get(""));
        actionButton.setEnabled(false);
        actionButton.addActionListener(new ActionRelay(this));
        cancelButton.setText(Messages.get(""));
        cancelButton.addActionListener(new RenderDialogActionListener(this));
        browseButton.setText(Messages.get(""));
        browseButton.addActionListener(new ActionForwarder10(this));
        outputField.setText(defaultOutput().getPath());

        JPanel top = new JPanel(new BorderLayout(5, 5));
        top.add(infoLabel, BorderLayout.CENTER);
        top.add(sourcePreviewCheckBox, BorderLayout.EAST);
        JPanel output = new JPanel(new BorderLayout(5, 5));
        output.add(outputField, BorderLayout.CENTER);
        output.add(browseButton, BorderLayout.EAST);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(actionButton);
        buttons.add(cancelButton);
        JPanel bottom = new JPanel(new BorderLayout(5, 5));
        bottom.add(frameSlider, BorderLayout.NORTH);
        bottom.add(output, BorderLayout.CENTER);
        bottom.add(buttons, BorderLayout.SOUTH);
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        content.add(top, BorderLayout.NORTH);
        content.add(previewPanel, BorderLayout.CENTER);
        content.add(bottom, BorderLayout.SOUTH);
        setContentPane(content);
        // Starts at 480 by 320, a 3:2 shape, until updateLayout matches the frames.
        previewPanel.setPreferredSize(new Dimension(previewWidth, previewWidth * 2 / 3));
        pack();
        setLocationRelativeTo(owner);
        loadPreview();
    }

    /** The description of a colour profile, empty when there is none. */
    static String profileName(ICC_Profile profile) {
        if (profile == null) {
            return "";
        }
        byte[] tag = profile.getData(ICC_Profile.icSigProfileDescriptionTag);
        if (tag == null || tag.length <= 12) {
            return "";
        }
        // Bytes 8 to 11 hold a big-endian length. count - 1 bytes are read from offset 12, leaving
        // out the last counted byte.
        int count = ((tag[8] & 255) << 24) | ((tag[9] & 255) << 16) | ((tag[10] & 255) << 8) | (tag[11] & 255);
        // Clamped to the bytes present, e.g. count 6 in a 20-byte tag stays 6 and reads 5 bytes. A
        // negative count from a set high bit falls to the empty result.
        count = Math.min(count, tag.length - 12);
        return count <= 1 ? "" : new String(tag, 12, count - 1, StandardCharsets.ISO_8859_1).trim();
    }

    private File defaultOutput() {
        String folder = LRTSettings.getInstance().renderLastPath;
        // The last render folder is used only if it still exists as a directory; otherwise the
        // main window's output path is used.
        if (folder == null || folder.isEmpty() || !new File(folder).isDirectory()) {
            folder = sequence.getOutputPath();
        }
        // The output is named after the first file's folder, e.g. frames in a folder named day1
        // give folder/day1.
        String name = files.length > 0 ? files[0].getParentFile().getName() : "";
        return new File(folder, name);
    }

    public void handleAction(ActionEvent e) {
        Object source = e.getSource();
        if (source == actionButton) {
            render();
        } else if (source == cancelButton) {
            // Cancels any load before the dialog is hidden and disposed.
            if (loader != null) {
                loader.cancel(true);
            }
            setVisible(false);
            dispose();
        } else if (source == sourcePreviewCheckBox) {
            previewCache.clear();
            loadPreview();
        } else if (source == browseButton) {
            // Only the folder changes: the chooser starts at the current output's folder, and the
            // chosen folder gets the current file name.
            JFileChooser chooser = new JFileChooser(new File(outputField.getText()).getParentFile());
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                outputField.setText(new File(chooser.getSelectedFile(), new File(outputField.getText()).getName()).getPath());
            }
        }
    }

    /** Hands the render of the whole sequence, at the height of the last render settings, to the export controller. */
    public void render() {
        File target = new File(outputField.getText());
        File outputDir = target.getParentFile();
        // Nothing happens without a parent folder, frames, or a known frame size.
        if (outputDir == null || files.length == 0 || sourceDimension == null) {
            return;
        }
        RenderPreset preset = LRTSettings.getInstance().lastRenderSettings;
        // A preset height above 0 wins; otherwise the frames' own height is used.
        int height = preset != null && preset.getOutputResV() > 0 ? preset.getOutputResV() : sourceDimension.height;
        // Keeps the frames' shape, e.g. 4000 by 3000 frames at height 1080 give width 1440.
        int width = (int) Math.round(height * sourceDimension.getWidth() / sourceDimension.getHeight());
        // Rounds an odd width up to even, e.g. 1001 becomes 1002; an even width is unchanged.
        width += width % 2;
        // Remembered as the folder defaultOutput prefers next time.
        LRTSettings.getInstance().renderLastPath = outputDir.getPath();
        outputDir.mkdirs(); // the export develops the frames into it
        new ExportController(sequence).exportInternal(new Renderer(), outputDir, FileUtils.getBaseName(target),
                FileUtils.getExtension(target), width, height, preset != null ? preset.getEncoder() : "");
        setVisible(false);
        dispose();
    }

    /** Loads the preview of the frame the slider stands on. */
    public void loadPreview() {
        int index = frameSlider.getValue();
        // An empty sequence, or a value past the end, loads nothing.
        if (index < 0 || index >= files.length) {
            return;
        }
        // Only an unfinished loader needs cancelling; each slider release or checkbox toggle
        // replaces it.
        if (loader != null && !loader.isDone()) {
            loader.cancel(true);
        }
        loader = new PreviewLoader(this, "", null, false, files[index], index, files[index].getName());
        loader.execute();
    }

    public void beginPreviewLoad() {
        MainWindow.runLater(() -> {
            actionButton.setEnabled(false);
            infoLabel.setText(Messages.get(""));
        });
    }

    /** Sizes the preview to the proportions of the frames. */
    public void updateLayout() {
        if (sourceDimension == null || sourceDimension.width <= 0 || sourceDimension.height <= 0) {
            return;
        }
        // Computed with integer division, e.g. 480 * 3000 / 4000 = 360 for 4000 by 3000 frames,
        // and fixed before the deferred resize.
        final int height = previewWidth * sourceDimension.height / sourceDimension.width;
        MainWindow.runLater(() -> {
            previewPanel.setPreferredSize(new Dimension(previewWidth, height));
            pack();
        });
    }

    public void refreshPreviews() {
        previewPanel.repaint();
    }

    public void showPreview(BufferedImage image) {
        shownImage = image;
        previewPanel.repaint();
    }

    /** Paints the shown frame, fitted and centred, into the preview panel. */
    public void draw(Graphics2D g, ChartPanel panel) {
        int w = panel.getWidth();
        int h = panel.getHeight();
        g.setColor(new Color(60, 60, 60));
        g.fillRect(0, 0, w, h);
        // Read once into a local, so a showPreview in between cannot swap the image during the
        // paint.
        BufferedImage image = shownImage;
        if (image != null) {
            BufferedImage fitted = Photo2.scale(image, w, h, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            // Centres the image using the scaled image's own size, e.g. 480 by 320 in a 480 by 360
            // panel is drawn at y = 20.
            g.drawImage(fitted, (w - fitted.getWidth()) / 2, (h - fitted.getHeight()) / 2, null);
        }
        g.setColor(new Color(30, 30, 30));
        // Width and height minus one keep the border inside the panel.
        g.drawRect(0, 0, w - 1, h - 1);
    }
}
